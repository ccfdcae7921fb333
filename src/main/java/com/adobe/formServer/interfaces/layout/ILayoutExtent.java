/*
 * Width, height, top and left of a layout item, as strings.
 */
package com.adobe.formServer.interfaces.layout;

public interface ILayoutExtent
{
	public abstract String getWidth();
	public abstract String getHeight();
	public abstract String getTop();
	public abstract String getLeft();
}
