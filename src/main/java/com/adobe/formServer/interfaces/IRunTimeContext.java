package com.adobe.formServer.interfaces;

import java.io.IOException;

import org.w3c.dom.Node;

public interface IRunTimeContext
{
	/**
	 * The PROP_BROWSER_ keys name properties for getBrowserProperty. Interface fields are
	 * implicitly public static final.
	 */
	public final String PROP_BROWSER_NAME       = "Name";
	public final String PROP_BROWSER_PLATFORM   = "Platform";
	public final String PROP_BROWSER_VERSION    = "Version";
	public final String PROP_TRANS_ID           = "TransformationID";
	/**
	 * Log levels run from 0 (fatal) to 7 (debug), so a lower number means a more severe message.
	 */
	public final int    LOG_FATAL               = 0;
	public final int    LOG_ALERT               = 1;
	public final int    LOG_CRITICAL            = 2;
	public final int    LOG_ERROR               = 3;
	public final int    LOG_WARN                = 4;
	public final int    LOG_NOTICE              = 5;
	public final int    LOG_INFO                = 6;
	public final int    LOG_DEBUG               = 7;
    public final String TRACE_AREA_FORMSERVER   = "formServer";
	/**
	 * Trace levels are longs from 0 (none) to 3 (full). getTraceLevel returns an int, so
	 * comparisons widen that int to long.
	 */
	public final long   TRACE_FULL              = 3;
	public final long   TRACE_MEDIUM            = 2;
	public final long   TRACE_LOW               = 1;
	public final long   TRACE_NONE              = 0;
	/**
	 * This has the same value as TRACE_LOW, so the two cannot be told apart by value.
	 */
	public final long   TRACE_PERFORMANCE       = 1;
	/**
	 * This is an alias for LOG_NOTICE (5), so performance messages share that level instead of
	 * having their own.
	 */
	public final int    LOG_PERFORMANCE         = LOG_NOTICE;

	// Query methods
	/** @return the FS action code for this request */
	public short getFSAction();
	public String getClickedBtn();
	public String getContentType();
	
	/**
	 * Gets the URI of the Web application's base content folder.
	 * @return the URI of the Web application's base content folder
	 */
	public String getContentRootURI();
	public String getApplicationWebRoot();
	public String getFSWebRoot();
	public String getFieldWithFocus();
	public String getFormQuery();
	public String getFormPreference();
	public String getOption(final String key);
	public String getOptions();

	/**
	 * Reports the application's base URL (file: or http:)
	 * @return the application's base URL
	 */
	public String getBaseURL();
	public String getBrowserProperty(final String propertyName);
	/**
	 * Retrieves the target URL or file URL of the generated form.
	 * @return the target URL or file URL
	 */
	public String getTargetURL();
	public String getTemplateURI();
	/**
	 * Unlike the other getters, this one declares Exception, so fetching the transformation id can
	 * fail.
	 */
	public String getTransID() throws Exception;
	public byte[] getXMLData();
	/**
	 * The page number and count are longs, but IFormRepository takes pages as short. Values above
	 * 32767 need a range check before they are passed on.
	 */
	public long getPageNo();
	public long getPageCnt();
	public String getInitialized();
	public boolean getValidationsEnabled();
	public Node getValidationErrorsList();

	// Support methods to behave like servlet infrastructure
	public void setFieldWithFocus(String fieldRef);
	public void setInitialized(String value);
	public void setPageNo(long value);
	public void setContentType(String value);
	public void setXMLData(byte[] xmlData);

	// Resource related information
	public String getResourceString(final String resourceId);
	public String getResourceString(final String resourceId, final String[] replacementVals);

	// Log message processing
	public void logMessage(Class loggerClass, int level, String message);
	public void logMessage(Class loggerClass, int level, String messageId, String[] messageArgs);

	// Template related methods
	public ITemplate getTemplate() throws Exception;
	public String getTemplateLinkURL(final String linkId, final String additionalParams);

	/** @return <code>true</code> if debugging is enabled. */
	public boolean isDebug();

	/** Writes a debug file with the given name and data. */
	public void writeDebugFile(String name, byte[] data) throws IOException;

	/**
	 * Trace level for the given area.<br>
	 * Standard areas start with {@link IRunTimeContext#TRACE_AREA_FORMSERVER}.
	 * @param area The "area" queried.
	 * @return the trace level for the area
	 */
	public int getTraceLevel(final String area);
	/**
	 * Gets the areas of trace which are defined.
	 * @return an array which represents the areas of trace interest
	 */
	public Object[] getTraceAreas();

	public String getApplicationData() throws IOException;

}
