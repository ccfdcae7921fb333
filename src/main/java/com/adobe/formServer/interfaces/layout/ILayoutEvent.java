/*
 * Scripted event on a layout item: the activity name plus the script's language and text. The
 * ACTIVITY_ constants list the activity names, covering lifecycle, submit, focus, click, mouse and
 * change actions.
 */
package com.adobe.formServer.interfaces.layout;

public interface ILayoutEvent
{
	// Values related to events
	public final String ACTIVITY_INITIALIZE = "initialize";
	public final String ACTIVITY_CALCULATE = "calculate";
	public final String ACTIVITY_VALIDATE = "validate";
	public final String ACTIVITY_SUBMIT = "submit";
	public final String ACTIVITY_ENTER = "enter";
	public final String ACTIVITY_EXIT = "exit";
	public final String ACTIVITY_CLICK = "click";
	/**
	 * Several names are camel-cased (mouseUp, mouseDown, preSubmit), so string comparisons must
	 * keep their exact case.
	 */
	public final String ACTIVITY_MOUSEUP = "mouseUp";
	public final String ACTIVITY_MOUSEDOWN = "mouseDown";
	public final String ACTIVITY_CHANGE = "change";
	public final String ACTIVITY_PRESUBMIT = "preSubmit";

	public String getActivity();
	public String getScriptLanguage();
	public String getScriptText();
}
