package com.adobe.formServer.interfaces;

/**
 * Represents an exception thrown by FormServer while rendering a form.
 */
public class RenderFormException extends		FormServerException

{
	/**
	 * Each serializable class declares its own ID, independent of the one in FormServerException.
	 */
	static final long serialVersionUID = -4110911491721878290L;

	/**
	 * Construct a new exception with no message.
	 */
	public RenderFormException()
	{
		super();
	}

	/**
	 * Construct a new exception with the given reason.
	 *
	 * @param reason - String representation of the reason for the exception
	 */
	public RenderFormException (String reason)
	{
		super(reason);
	}

	/**
	 * Parameterized Constructor.
	 *
	 * @param reason - Exception object represneting the reason for the exception.
	 */
	public RenderFormException(Exception reason)
	{
		super(reason);
	}

	/**
	 * Parameterized Constructor.
	 * @param resourceID - id of the resource
	 * @param logSeverity - Severity of the log message
	 * @param forceLogging - forces logging of the message.
	 */
	public RenderFormException(String resourceID, int logSeverity, boolean forceLogging){

		// Resource lookup and optional logging are done by FormServerException, and getClass()
		// there logs under RenderFormException.
		super(resourceID, logSeverity, forceLogging);
	}

	/**
	 * Parameterized Constructor used to create an Exception object with a message obtained from resource.
	 * @param resourceID - id of the resource
	 * @param messageArgs - contains parameters for the string message
	 * @param logSeverity - Severity of the log message
	 * @param forceLogging - forces logging of the message.
	 */
	public RenderFormException(String resourceID, String messageArgs[], int logSeverity, boolean forceLogging){

		super(resourceID, messageArgs, logSeverity, forceLogging);
	}
}
