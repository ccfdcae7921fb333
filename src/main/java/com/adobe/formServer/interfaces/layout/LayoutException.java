package com.adobe.formServer.interfaces.layout;

import com.adobe.formServer.interfaces.FormServerException;

/**
 * Represents an exception in FormServer that has to do
 * with the layout.
 */
public class LayoutException extends FormServerException

{

	/**
	 * Construct a new exception with no message.
	 */
	public LayoutException()
	{
		super();
	}

	/**
	 * Construct a new exception with the given reason.
	 *
	 * @param reason String representation of the reason for the exception
	 */
	public LayoutException (String reason)
	{
		super(reason);
	}


	/**
	 * Parameterized constructor.
	 *
	 * @param reason String representation of the reason for the exception
	 * @param e the cause
	 */
	public LayoutException(String reason, Throwable e)
	{
		// This keeps both a custom message and the cause. The Exception-only constructor takes its
		// message from the cause's toString().
		super(reason, e);
	}

	/**
	 * Parameterized Constructor.
	 *
	 * @param reason - Exception object represneting the reason for the exception.
	 */
	public LayoutException(Exception reason)
	{
		super(reason);
	}

	/**
	 * Parameterized Constructor used to create an Exception object with a message obtained from resource.
	 * @param resourceID - id of the resource
	 * @param logSeverity - Severity of the log message
	 * @param forceLogging - forces logging of the message.
	 */
	public LayoutException(String resourceID, int logSeverity, boolean forceLogging){

		// Resource lookup and optional logging happen in FormServerException, and the entry is
		// logged under LayoutException because getClass() gives the runtime class.
		super(resourceID, logSeverity, forceLogging);
	}

	/**
	 * Parameterized Constructor used to create an Exception object with a message obtained from resource.
	 * @param resourceID - id of the resource
	 * @param messageArgs - contains parameters for the string message
	 * @param logSeverity - Severity of the log message
	 * @param forceLogging - forces logging of the message.
	 */
	public LayoutException(String resourceID, String messageArgs[], int logSeverity, boolean forceLogging){

		super(resourceID, messageArgs, logSeverity, forceLogging);
	}
}
