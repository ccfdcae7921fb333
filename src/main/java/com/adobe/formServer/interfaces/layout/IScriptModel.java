package com.adobe.formServer.interfaces.layout;

import org.w3c.dom.Element;

public interface IScriptModel
{
	/**
	 * Adds a script or event action for the given field and activity.
	 * @param field the layout field which will be scripted (at the layout level)
	 * @param fieldElement a reference to the field node (at the target level)
	 * @param activity the code for the action wanted
	 * @param missingMessage a localized message
	 * @return the result of adding the event
	 */
	public boolean addFieldEvent(ILayoutField field, Element fieldElement, String activity, String missingMessage);

	/**
	 * Adds the initialization script for a field.
	 * @param layoutField the layout field
	 * @param fieldElement the current field element to work with for any script
	 */
	public void addFieldInit(ILayoutField layoutField, Element fieldElement);
	/**
	 * Each layout-level object is paired with its target-level DOM element, as in addFieldInit.
	 */
	public void addSubFormInit(ILayoutSubform layoutSubform, Element subformElement);
	/**
	 * Takes only the target root element, with no layout object.
	 */
	public void addScriptModel(Element rootElement);

}
