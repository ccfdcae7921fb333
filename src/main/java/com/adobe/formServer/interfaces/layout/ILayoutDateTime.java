/*
 * Date-time edit field with no members beyond the edit-field contract.
 */
package com.adobe.formServer.interfaces.layout;

public interface ILayoutDateTime extends ILayoutEditField
{
}
