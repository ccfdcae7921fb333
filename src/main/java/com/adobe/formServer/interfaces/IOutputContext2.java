package com.adobe.formServer.interfaces;

/**
 * Extension to IOutputContext that provides generic access 
 * to output context state.
 */
public interface IOutputContext2
{
	/**
	 * Sets the output content from the given bytes using the given encoding.
	 * 
	 * @param contentAsBytes the content
	 * @param encoding the encoding to apply
	 * @throws Exception
	 */
	public void setOutputContent(byte[] contentAsBytes, String encoding) throws Exception;


}
