/*
 * Image field that exposes its picture as a layout graphic.
 */
package com.adobe.formServer.interfaces.layout;

public interface ILayoutImageField extends ILayoutField
{
	public ILayoutGraphic getGraphic();
}
