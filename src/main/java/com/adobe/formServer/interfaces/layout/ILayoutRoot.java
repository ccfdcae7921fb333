/*
 * Top-level layout container that also reports the name of its form.
 */
package com.adobe.formServer.interfaces.layout;

public interface ILayoutRoot extends ILayoutContainer
{
	public abstract String getFormName();
}
