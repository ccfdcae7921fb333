package com.adobe.formServer.interfaces;

import com.adobe.idp.Context;
import com.adobe.idp.Document;

/**
 * Public interface that contains all the methods for all the operations that are provided by formservice. All
 * implementations of the service will thus provide these operations.
 */
public interface IFormServer
{

	/**
	 * Renders a form using the given template and data.
	 * @param tName
	 * @param dataSrc
	 * @param xciDoc
	 * @param locale
	 * @param trace
	 * @param outputType
	 * @param options
	 * @param charSet
	 * @param transformationID
	 * @return IOutputContext
	 * @throws RenderFormException
	 */
	public IOutputContext renderForm(String tName, String dataSrc, byte[] xciDoc,
	                                 String locale, String trace, String outputType, String options,
	                                 String charSet, String transformationID) throws RenderFormException;


	/**
	 * Renders a form using the given template and data.
	 * @param tName
	 * @param dataSrc
	 * @param xciDoc
	 * @param locale
	 * @param trace
	 * @param outputType
	 * @param options
	 * @param charset
	 * @param transformationID
	 * @return IOutputContext
	 * @throws RenderFormException
	 */
	public IOutputContext renderForm(String tName, String dataSrc, Document xciDoc,
	                                 String locale, String trace, String outputType, String options,
	                                 String charset, String transformationID) throws RenderFormException;


	/**
	 * Processes a form submission.
	 * @param xciDoc
	 * @param outputType
	 * @param charSet
	 * @param options
	 * @return IOutputContext
	 * @throws ProcessFormSubmissionException
	 */
	public IOutputContext processFormSubmission(byte[] xciDoc, String outputType,
	                                            String charSet, String options) throws ProcessFormSubmissionException;


	/**
	 * Processes a form submission.
	 * @param xciDoc
	 * @param outputType
	 * @param charSet
	 * @param options
	 * @return IOutputContext
	 * @throws ProcessFormSubmissionException
	 */
	public IOutputContext processFormSubmission(Document xciDoc, String outputType,
	                                            String charSet, String options) throws ProcessFormSubmissionException;


	/**
	 * Processes a form submission.
	 * @param inputXML
	 * @param locale
	 * @return IOutputContext
	 * @throws ProcessFormSubmissionException
	 */
	public IOutputContext processFormSubmission(Object inputXML, String locale) throws ProcessFormSubmissionException;


	/**
	 * Sets the invocation context
	 * @param ctx
	 */
	public void setInvocationContext(Context ctx);

}
