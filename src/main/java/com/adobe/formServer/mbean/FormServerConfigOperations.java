package com.adobe.formServer.mbean;

/**
 * Shared by the stub and the servant. A method added here also needs an entry in
 * FormServerConfigPOA._methods, a matching case in _invoke, and a forwarding method in
 * FormServerConfigPOATie. Strings cross the wire as IDL wstrings, ints as 32-bit IDL longs and
 * booleans as IDL booleans. getSpecificationVersion, getImplementationVersion, getPersistentPath,
 * getFontMappings and getOptionsString have no setter, so remote clients can only read them.
 */
public interface FormServerConfigOperations
{

	/**
	 * Returns the specification version that this FormServer runtime is implementing
	 */
	String getSpecificationVersion();

	/**
	 * Returns the implementation version of the FormServer runtime
	 */
	String getImplementationVersion();

	/**
	 * Returns the webapp root which is used in-process i.e. in the same JVM.
	 */
	String getFSWebRoot();

	/**
	 * Sets the webapp root which must be the full path.
	 */
	void setFSWebRoot(String sWebRoot);
		
	/**	 
	 * Returns the content root URI for content such as templates.
	 */
	String getContentRootURI();
	
	/**
	 * Sets the content root for FormServer.
	 * @see FormServerConfig#getContentRootURI()
	 */
	void setContentRootURI(String sContentRoot);

	/**
	 * Gets the fully qualified context URL under which FormServer is deployed. 
	 */
	String getBaseURL();

	/**
	 * Sets the fully qualified context path under which FormServer is deployed. 
	 */
	void setBaseURL(String sBaseUrl);

	/**
	 * Returns if validation issues (if any) should be reported in the output UI as 
	 * an inline text.
	 */
	int getValidationUI();

	/**
	 * Sets if validation issues (if any) should be reported in the output UI as 
	 * an inline text.
	 */
	void setValidationUI(int nValidationUI);

	/**
	 * Returns the validation reporting setting.
	 */
	int getValidationReporting();

	/**
	 * Sets the validation reporting setting.
	 */
	void setValidationReporting(int nValidationReporting);

	/**
	 * Returns the validation border setting.
	 */
	int getValidationBorder();

	/**
	 * Sets the validation border setting.
	 */
	void setValidationBorder(int nValidationBorder);

	/**
	 * Returns the output type of FormServer.
	 */
	int getOutputType();
	/**
	 * Takes the same int values that getOutputType returns.
	 */
	void setOutputType(int outType);

	/**
	 * To set the locale used to render the final output
	 */
	void setLocale(String locale);

	/**
	 * To get the locale used to render the final output
	 */
	String getLocale();

	/**
	 * To set the charset used to render the final output
	 */
	void setCharset(String charset);

	/**
	 * To get the charset used to render the final output
	 */
	String getCharset();

	/**
	 * Returns whether caching is enabled.
	 */
	boolean isCacheEnabled();
	/**
	 * Setter paired with isCacheEnabled and sent as an IDL boolean.
	 */
	void setCacheEnabled(boolean cacheEnabled);

	/**
	 * Returns the path of the persist directory
	 */
	String getPersistentPath();

	/**
	 * Returns the font mappings for the given base font
	 */
	String getFontMappings(String baseFont);
	
	/**	 
	 * Returns the URI of the font map.
	 */
	String getFontMapURI();
	
	/**
	 * Sets the URI of the font map.
	 */
	void setFontMapURI(String sFontMapURI);

	/**	 
	 * Returns the URI of the PAXCI Substitution file
	 */
	String getPaXciURI();
	
	/**
	 * Sets the URI of the PAXCI Substitution file
	 * @param sPAXCIFile - the PAXCI File URI
	 */
	void setPaXciURI(String sPAXCIFile);

	/**	 
	 * Returns client-execution mode of the renderer as a boolean string.
	 */
	String getRenderAtClient();
	
	/**
	 * Sets the client-execution mode of the renderer.
	 * @param sRenderAtClient - the boolean string representation
	 */
	void setRenderAtClient(String sRenderAtClient);

	/**	 
	 * Returns the URI of the Seed PDF document.
	 */
	String getSeedPDF();
	
	/**	 
	 * Sets the URI of the Seed PDF document.
	 * @param sSeedPDF - the Seed PDF URI string
	 */
	void setSeedPDF(String sSeedPDF);

	/**	 
	 * Returns the option string that was used to initialize the FormServer
	 */
	String getOptionsString();

}
