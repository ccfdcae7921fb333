package com.adobe.formServer.interfaces;

import com.adobe.idp.Document;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

/**
 * Extends Serializable, so every field of an implementation must be serializable or transient, or
 * writing the context out fails at runtime. It carries the rendered output together with the
 * content type and charset fixed at render time. getOutputContent and saveOutputContent declare
 * UnsupportedEncodingException because they turn the output into bytes in that charset, and the
 * charset may not be supported. getOption reads a single entry of the same options returned whole
 * by getOptions.
 */
public interface IOutputContext extends Serializable
{

	/**
	 * Used to get the rendered output.
	 * @return byte[] - the form template rendered as a document in the content-type set at IOutputContext at the time
	 * of render. The charset is set for IOutputContext again at the time of render.
	 * @throws UnsupportedEncodingException
	 */
	public byte[] getOutputContent() throws UnsupportedEncodingException;


	/**
	 * Used to get Content-Type of the rendered output.
	 * @return String - the MIME type for the form template is returned
	 */
	public String getContentType();


	/**
	 * Used to get the character set in which the output is rendered.
	 * @return String - the character set in which the content-type is rendered.
	 */
	public String getCharSet();


	/**
	 * Used to get the name of the button that triggers a communication to the server when the form submits.
	 * @return String - the name of the button that triggers a communication to the server when the form is submitted.
	 */
	public String getClickedBtn();


	/**
	 * Used to get the rendered output as a String.
	 * @return String - the rendered form template converted as a String.
	 */
	public String getOutputString();


	/**
	 * @return String representing the output XML in this outputcontext obj
	 */
	public String getOutputXML();


	/**
	 * Sets the output XML of this outputcontext obj.
	 */
	public void setOutputXML(String xmlStr);


	/**
	 * Get the validation error document as an array of bytes
	 * @return a byte array representing the xml document
	 */
	public byte[] getValidationErrorsList();


	/**
	 * Get the FormServer action at the time the form was submitted.
	 * @return short representing the form server action
	 */
	public short getFSAction();


	/**
	 * @return String the transformation id associated with this output context
	 */
	public String getTransformationID();


	/**
	 * @return String containing the options which were set at the time of FormServer action
	 */
	public String getOptions();


	/**
	 * @return String containing the value of the given option
	 * @param key name of the option
	 */
	public String getOption(String key);


	/**
	 * @return byte[] of the initial XML that was used to create this outputcontext
	 */
	public byte[] getXMLData();


	/**
	 * @return String of the form query that was used/returned with this outputcontext
	 */
	public String getFormQuery();


	/**
	 * @return number representing the page number to which the data corresponds
	 */
	public long getPageNumber();


	/**
	 * @return number of pages in the document
	 */
	public long getPageCount();


	/**
	 * Used to get the rendered output.
	 * @return Document - the form template rendered as a Document in the content-type set at IOutputContext at the time
	 * of render. The charset is set for IOutputContext again at the time of render.
	 * @throws UnsupportedEncodingException
	 */
	public Document saveOutputContent() throws UnsupportedEncodingException;

}
