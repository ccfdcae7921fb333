/*
 * Widget node with a border rectangle and its own layout text.
 */
package com.adobe.formServer.interfaces.layout;

public interface ILayoutWidget extends ILayoutNode
{
	public ILayoutRectangle getBorderRect();
	public ILayoutText getLayoutText();
}
