/*
 * Form store covering configuration, form retrieval, path mapping, caching of transformed output,
 * and publishing, listing and removal of forms, files and dependencies. Web root, repository
 * directory, cache root, the cache switch and a runtime context are set and read back through
 * paired accessors. Only getForm declares a checked exception; the other methods report their
 * outcome through return values.
 */
package com.adobe.formServer.interfaces;

import java.io.IOException;

public interface IFormRepository
{
	// Property configuration methods
	public void setRepositoryWebRoot(String repositoryWeb);
	public String getRepositoryWebRoot();
	public void setRepositoryDirectory(String repositoryDirectory);
	public String getRepositoryDirectory();
	public void setCacheRoot(String cacheRoot);
	public String getCacheRoot();
	public void setCacheEnabled(boolean cacheEnable);
	public boolean getCacheEnabled();
	public void setRunTimeContext(IRunTimeContext runtimeContext);
	public IRunTimeContext getRunTimeContext();

	// Content methods
	public byte[] getForm(String formName, String transformationId, String action) throws IOException;

	// Path methods
	public String getPath(String fileName);
	public String getWebPath(String fileName);
	public String getFormWebPath(String formName);
	public String getFormPath(String formName);
	/**
	 * Page numbers are passed as short here and in the cache methods below.
	 */
	public String getFormBackgroundWebPath(String extension, short pageNum);
	public String getFormBackgroundPath(String extension, short page);

	// Cache methods
	public byte[] getCachedTransformation(String formName, String transformationId, short pageNum);
	/**
	 * Cache entries are addressed by form name, transformation ID and page number, the same triple
	 * that getCachedTransformation and isCachedTransformationNewer take.
	 */
	public boolean setCachedTransformation(String formName, String transformId, short pageNum, byte[] formData);
	public boolean isCachedTransformationNewer(String formName,String transformId, short pageNum);

	// Directory methods
	public boolean initializeCache(String formName, String transformId);
	public String publish(String formName, byte[] formData, String formExtension);
	public byte[] listForms(String dirName, String extension);
	public boolean publishDependency(String location, String dirName, byte[] fileData);
	public String synchronize();
	public byte[] listDependencies(String location, String dirName);
	/**
	 * The modification time is a double, the same type getDependency takes alongside its
	 * compareDates flag.
	 */
	public boolean writeFile(String dirName, double modified, byte[] fileData);
	public byte[] readFile(String dirName);
	public boolean removeFile(String dirName);
	public byte[] getDependency(String location, String dirName, double modified, boolean compareDates);
	public boolean removeDependency(String location, String dirName);
	public boolean removeTemplate(String formName);
	
}
