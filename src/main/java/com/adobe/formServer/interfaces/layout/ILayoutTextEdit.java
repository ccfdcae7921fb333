/*
 * Text edit field that adds a maximum character count as a long.
 */
package com.adobe.formServer.interfaces.layout;

public interface ILayoutTextEdit extends ILayoutEditField
{
	public abstract long getMaxChars();
}
