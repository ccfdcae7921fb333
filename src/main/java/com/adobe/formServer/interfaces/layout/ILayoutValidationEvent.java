/*
 * Validation event pairing a mandatory setting, a script test and a format test with their
 * messages.
 */
package com.adobe.formServer.interfaces.layout;

public interface ILayoutValidationEvent extends ILayoutEvent
{
	public abstract String getMandatory();
	public abstract String getMandatoryMessage();
	public abstract String getScriptTest();
	public abstract String getScriptMessage();
	public abstract String getFormatTest();
	public abstract String getFormatMessage();
}
