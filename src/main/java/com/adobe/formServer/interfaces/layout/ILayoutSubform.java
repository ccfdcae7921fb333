/*
 * Subform container that adds a border rectangle to the container contract.
 */
package com.adobe.formServer.interfaces.layout;

public interface ILayoutSubform extends ILayoutContainer
{
	public ILayoutRectangle getBorderRect();
}
