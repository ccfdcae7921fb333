/*
 * Button layout field that adds no members of its own.
 */
package com.adobe.formServer.interfaces.layout;

public interface ILayoutButton extends ILayoutField
{
}
