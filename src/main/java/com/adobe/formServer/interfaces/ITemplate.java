/*
 * Form template whose initialize method receives the runtime context. The other methods report its
 * bytes, length, timestamps, identifier and cacheability, whether it comes from a file or a URL,
 * and its format (PDF, layout, template, XDP).
 */
package com.adobe.formServer.interfaces;

public interface ITemplate
{
	public void initialize(IRunTimeContext runtimeContext) throws Exception;

	// Processing methods
	public String getFormQuery();
	public String getTimeStamp();
	public long getEpochTimeStamp();
	public String getUniqueIdentifier();
	public boolean isCacheable();
	public byte[] getBytes();
	public long getLength();
	public boolean isPDF();
	public boolean isLayout();
	public boolean isTemplate();
	public boolean isXDPTemplate();
	public boolean isXDPPDF();
	/**
	 * @return a <code>byte[]</code> which is PDF content
	 * @throws Exception
	 */
	public byte[] getPDFBytes() throws Exception;
	public boolean isFile();
	public boolean isURL();

}
