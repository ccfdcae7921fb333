package com.adobe.formServer.interfaces;

import com.adobe.formServer.utils.LogUtils;

/**
 * Represents an exception thrown by FormServer. All FormServer exceptions should be a subclass of this class.
 */
public class FormServerException extends		java.lang.Exception

{
	/**
	 * Fixed so that serialized instances stay readable after the class is recompiled; changing it
	 * makes previously serialized exceptions fail to deserialize.
	 */
	static final long serialVersionUID = 8099645365886491781L;

	/**
	 * Construct a new exception with no message.
	 */
	public FormServerException()
	{
		super();
	}

	/**
	 * Construct a new exception with the given reason.
	 *
	 * @param reason - String representation of the reason for the exception
	 */
	public FormServerException (String reason)
	{
		super(reason);
	}

	/**
	 * Parameterized Constructor.
	 *
	 * @param reason - Exception object represneting the reason for the exception.
	 */
	public FormServerException(Exception reason)
	{
		super(reason);
	}

	/**
	 * Parameterized Constructor.
	 *
	 * @param s - String representation of the reason for the exception.
	 * @param reason - Exception object represneting the reason for the exception.
	 */
	public FormServerException(String s, Throwable reason)
	{
		super(s, reason);
	}


	/**
	 * Parameterized Constructor used to create an Exception object with a message obtained from resource.
	 * @param resourceID - id of the resource
	 * @param logSeverity - Severity of the log message
	 * @param forceLogging - forces logging of the message.
	 */
	public FormServerException(String resourceID, int logSeverity, boolean forceLogging){

		// The message is looked up before logging because the superclass call must come first; the
		// looked-up text becomes getMessage().
		super(LogUtils.getResourceString(resourceID));

		//the message is logged only when forceLogging is set
		if( forceLogging )
		{
			// getClass() gives the runtime subclass, so a RenderFormException logs under its own
			// class rather than this one.
			LogUtils.logMessage(getClass(), logSeverity, resourceID);
		}
	}


	/**
	 * Parameterized Constructor used to create an Exception object with a message obtained from resource.
	 * @param resourceID - id of the resource
	 * @param messageArgs - contains parameters for the string message
	 * @param logSeverity - Severity of the log message
	 * @param forceLogging - forces logging of the message.
	 */
	public FormServerException(String resourceID, String messageArgs[], int logSeverity, boolean forceLogging){

		super(LogUtils.getResourceString(resourceID, messageArgs));

		//the message is logged only when forceLogging is set
		if( forceLogging )
		{
			// The same ID and arguments are logged as were formatted into the message, so the log
			// and getMessage() agree.
			LogUtils.logMessage(getClass(), logSeverity, resourceID, messageArgs);
		}
	}

}
