/*
 * Transformer from a layout tree into a DOM. A whole form goes through transformLayout into a
 * Document, or through transformLayoutToElement under a given parent element. Pages, subforms,
 * content areas, each field kind, each boilerplate kind and script objects have their own method,
 * which takes the layout object and a target element and returns an Element. runTransformation
 * turns either source bytes or a layout root into output bytes. A runtime context, a scripting
 * model, and XML content with its character set are held as settable state.
 */
package com.adobe.formServer.interfaces.layout;

import com.adobe.formServer.interfaces.IRunTimeContext;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface ITransformLayout
{

	public void setRunTimeContext(IRunTimeContext runtimeContext);
	public IRunTimeContext getRunTimeContext();
	public void setScriptingModel(IScriptModel scriptModel); 
	public Document transformLayout(ILayoutRoot layoutRoot, Document parentDoc) throws Exception;
	public Element transformLayoutToElement(ILayoutRoot layoutRoot, Element parent) throws Exception;

	public Element transformPage(ILayoutPage layoutContainer, Element parentNode) throws Exception;
	public Element transformSubform(ILayoutSubform layoutContainer, Element parentNode) throws Exception;
	public Element transformContentArea(ILayoutContentArea contentArea, Element parentNode) throws Exception;

	/**
	 * transformField is the general field entry, and the methods after it take a specific field
	 * kind with its target field element.
	 */
	public Element transformField(ILayoutField layoutObject, Element element) throws Exception;
	public Element transformCheckButton(ILayoutCheckButton checkButton, Element field) throws Exception;
	public Element transformBarcode(ILayoutBarcode barcode, Element field) throws Exception;
	public Element transformButton(ILayoutButton button, Element field) throws Exception;
	public Element transformChoiceList(ILayoutChoiceList choiceList, Element field) throws Exception;
	public Element transformDateTime(ILayoutDateTime dateTime, Element field) throws Exception;
	public Element transformNumericEdit(ILayoutNumericEdit numericEdit, Element field) throws Exception;
	public Element transformPasswordEdit(ILayoutPasswordEdit password, Element field) throws Exception;
	public Element transformTextEdit(ILayoutTextEdit textEdit, Element field) throws Exception;
	public Element transformEditField(ILayoutEditField editField, Element editElement) throws Exception;

	// Specific element for image field
	public Element transformImageField(ILayoutImageField layoutObject, Element element) throws Exception;

	public Element transformBoilerPlate(ILayoutBoilerPlate boilerPlate, Element parentElement) throws Exception;
	public Element transformGraphic(ILayoutGraphic graphic, Element graphicElement) throws Exception;
	public Element transformText(ILayoutText text, Element textElement) throws Exception;
	public Element transformArc(ILayoutArc arc, Element arcElement) throws Exception;
	public Element transformLine(ILayoutLine line, Element lineElement) throws Exception;
	public Element transformRectangle(ILayoutRectangle rectangle, Element rectElement) throws Exception;

	// Specific methods for handling script objects
	public Element transformScriptObject(ILayoutScriptObject scriptObject, Element parent) throws Exception;

	/**
	 * The two overloads differ in input: raw source bytes or an already built layout root. Both
	 * receive a runtime context on each call, separate from the one stored by setRunTimeContext.
	 */
	public byte[] runTransformation(byte[] oSrc, IRunTimeContext runtimeContext) throws Exception;
	public byte[] runTransformation(ILayoutRoot layoutRoot, IRunTimeContext runtimeContext) throws Exception;

	// Context helpers
	public boolean isCacheEnabled();
	/**
	 * These share their names with the IRunTimeContext getters for the web root, base URL and
	 * target URL.
	 */
	public String getFSWebRoot();
	public String getBaseURL();
	public String getTargetURL();

	// XML content accessors
	public String getXMLContent();
	public void setXMLContent(String newContent);
	/**
	 * The character set is held apart from the XML content string and has its own setter, so the
	 * two can change independently.
	 */
	public String getXMLCharSet();
	public void setXMLCharSet(String charSet);

}
