package com.adobe.formServer.interfaces;

import com.adobe.formServer.interfaces.layout.ILayoutRoot;

public interface IFormGeneratorSnapIn
{
	// Query methods
	public String getContentType();
	public String getXDCName();

	// Snapin methods
	public boolean supportsLayout(IRunTimeContext runtimeContext);
	/**
	 * This check declares Exception, so a failed cache lookup reaches the caller as an exception
	 * rather than as false.
	 */
	public boolean cachedRenderAvailable(IRunTimeContext runtimeContext) throws Exception;
	public byte[] renderFromCache(final byte[] formData, IRunTimeContext runtimeContext) throws Exception;
	public byte[] translateLayout(ILayoutRoot xdfRoot, IRunTimeContext runtimeContext) throws Exception;
	public IXCI updateXCI(IXCI xci, IRunTimeContext runtimeContext) throws Exception;
	/**
	 * This overloads Object.finalize() and does not override it, so the garbage collector never
	 * calls it. Callers must invoke it explicitly with the form data.
	 */
	public void finalize(final byte[] formData, IRunTimeContext runtimeContext) throws Exception;
	public void renderToCache(byte[] formData, IRunTimeContext runtimeContext) throws Exception;
	public boolean cacheEnabled(IRunTimeContext runtimeContext);
	
	// Native render extensions
	/** @return <code>true</code> if the XDC supports native rendering, <code>false</code> if not. */
	public boolean supportsNativeRender(IRunTimeContext runtimeContext) throws Exception;
	/** @return a <code>byte[]</code> if the extension has rendered itself to a stream, <code>null</code> if not. */
	public byte[] nativeRender(IRunTimeContext runtimeContext) throws Exception;
	
}
