/*
 * Tie servant that answers CORBA requests by forwarding every configuration operation to a
 * separate FormServerConfigOperations object, so the implementing class need not extend the
 * skeleton. FormServerConfigPOA's _invoke decodes each request and calls the methods here, which
 * pass arguments and results through unchanged to _impl. An optional POA supplied at construction
 * overrides the default POA.
 */
package com.adobe.formServer.mbean;

import org.omg.PortableServer.POA;

public class FormServerConfigPOATie
	extends FormServerConfigPOA
{
	/**
	 * Target of every forwarded call; it can be replaced at run time through _delegate, and while
	 * it is null each operation throws NullPointerException.
	 */
	private FormServerConfigOperations _impl;
	/**
	 * Stays null when the one-argument constructor is used, which makes _default_POA fall back to
	 * the inherited default.
	 */
	private POA _poa;

	public FormServerConfigPOATie(FormServerConfigOperations delegate)
	{
		this._impl = delegate;
	}

	public FormServerConfigPOATie(FormServerConfigOperations delegate, POA poa)
	{
		this._impl = delegate;
		this._poa = poa;
	}

	public FormServerConfigOperations _delegate()
	{
		return this._impl;
	}

	/**
	 * Swaps the target; requests that arrive after this call go to the new object.
	 */
	public void _delegate(FormServerConfigOperations delegate)
	{
		this._impl = delegate;
	}

	@Override
	public POA _default_POA()
	{
		// Example: built with a delegate and a poa, this returns that poa; built with the delegate
		// alone, it returns the inherited Servant default, which is the ORB's root POA.
		if (this._poa != null)
			return this._poa;
		else
			return super._default_POA();
	}

	public String getSpecificationVersion()
	{
		return this._impl.getSpecificationVersion( );
	}

	public String getImplementationVersion()
	{
		return this._impl.getImplementationVersion( );
	}

	public String getFSWebRoot()
	{
		return this._impl.getFSWebRoot( );
	}

	public void setFSWebRoot(String value)
	{
		this._impl.setFSWebRoot( value );
	}

	public String getContentRootURI()
	{
		return this._impl.getContentRootURI( );
	}

	public void setContentRootURI(String value)
	{
		this._impl.setContentRootURI( value );
	}

	public String getBaseURL()
	{
		return this._impl.getBaseURL( );
	}

	public void setBaseURL(String value)
	{
		this._impl.setBaseURL( value );
	}

	public int getValidationUI()
	{
		return this._impl.getValidationUI( );
	}

	public void setValidationUI(int value)
	{
		this._impl.setValidationUI( value );
	}

	public int getValidationReporting()
	{
		return this._impl.getValidationReporting( );
	}

	public void setValidationReporting(int value)
	{
		this._impl.setValidationReporting( value );
	}

	public int getValidationBorder()
	{
		return this._impl.getValidationBorder( );
	}

	public void setValidationBorder(int value)
	{
		this._impl.setValidationBorder( value );
	}

	public int getOutputType()
	{
		return this._impl.getOutputType( );
	}

	public void setOutputType(int value)
	{
		this._impl.setOutputType( value );
	}

	public String getLocale()
	{
		return this._impl.getLocale( );
	}

	public void setLocale(String value)
	{
		this._impl.setLocale( value );
	}

	public String getCharset()
	{
		return this._impl.getCharset( );
	}

	public void setCharset(String value)
	{
		this._impl.setCharset( value );
	}

	public boolean isCacheEnabled()
	{
		return this._impl.isCacheEnabled( );
	}

	public void setCacheEnabled(boolean value)
	{
		this._impl.setCacheEnabled( value );
	}

	public String getPersistentPath()
	{
		return this._impl.getPersistentPath( );
	}

	/**
	 * Passes the base font name straight through; how an empty or unknown name is treated is
	 * decided by the delegate.
	 */
	public String getFontMappings(String baseFont)
	{
		return this._impl.getFontMappings(baseFont);
	}

	public String getFontMapURI()
	{
		return this._impl.getFontMapURI( );
	}

	public void setFontMapURI(String value)
	{
		this._impl.setFontMapURI( value );
	}

	public String getPaXciURI()
	{
		return this._impl.getPaXciURI( );
	}

	public void setPaXciURI(String value)
	{
		this._impl.setPaXciURI( value );
	}

	public String getRenderAtClient()
	{
		return this._impl.getRenderAtClient( );
	}

	public void setRenderAtClient(String value)
	{
		this._impl.setRenderAtClient( value );
	}

	public String getSeedPDF()
	{
		return this._impl.getSeedPDF( );
	}

	public void setSeedPDF(String value)
	{
		this._impl.setSeedPDF( value );
	}

	/**
	 * Like every forwarder here, this adds no checks or conversions, so any exception from the
	 * delegate reaches _invoke unchanged.
	 */
	public String getOptionsString()
	{
		return this._impl.getOptionsString( );
	}

}
