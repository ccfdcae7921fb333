/*
 * Text boilerplate that adds a text style and a vertical alignment.
 */
package com.adobe.formServer.interfaces.layout;

public interface ILayoutText extends ILayoutBoilerPlate
{
	public abstract String getTextStyle();
	public abstract String getVerticalAlign();
}
