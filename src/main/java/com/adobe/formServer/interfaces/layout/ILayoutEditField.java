/*
 * Editable layout field that adds only a check for multi-line input.
 */
package com.adobe.formServer.interfaces.layout;

public interface ILayoutEditField extends ILayoutField
{
	public boolean isMultiLine();

}
