/*
 * Password edit field with no members beyond the edit-field contract.
 */
package com.adobe.formServer.interfaces.layout;

public interface ILayoutPasswordEdit extends ILayoutEditField
{
}
