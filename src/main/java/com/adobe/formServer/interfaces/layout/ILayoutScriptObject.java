/*
 * Boilerplate item that carries script text and the script's language.
 */
package com.adobe.formServer.interfaces.layout;

public interface ILayoutScriptObject extends ILayoutBoilerPlate
{
	public abstract String getScriptText();
	public abstract String getScriptLanguage();
}
