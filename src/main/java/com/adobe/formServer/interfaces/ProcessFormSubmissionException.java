package com.adobe.formServer.interfaces;

/**
 * Represents an exception thrown by FormServer while processing a form submission.
 */
public class ProcessFormSubmissionException extends		FormServerException

{
	/**
	 * Each serializable class declares its own ID, independent of the one in FormServerException.
	 */
	static final long serialVersionUID = -2661482609121645995L;

	/**
	 * Construct a new exception with no message.
	 */
	public ProcessFormSubmissionException()
	{
		super();
	}

	/**
	 * Construct a new exception with the given reason.
	 *
	 * @param reason - String representation of the reason for the exception
	 */
	public ProcessFormSubmissionException (String reason)
	{
		super(reason);
	}

	/**
	 * Parameterized Constructor.
	 *
	 * @param reason - Exception object represneting the reason for the exception.
	 */
	public ProcessFormSubmissionException(Exception reason)
	{
		super(reason);
	}

	/**
	 * Parameterized Constructor.
	 * @param resourceID - id of the resource
	 * @param logSeverity - Severity of the log message
	 * @param forceLogging - forces logging of the message.
	 */
	public ProcessFormSubmissionException(String resourceID, int logSeverity, boolean forceLogging){

		// Resource lookup and optional logging stay in FormServerException, and the log entry is
		// made under this subclass. There is no (String, Throwable) constructor here, so a message
		// and a cause cannot be given together.
		super(resourceID, logSeverity, forceLogging);
	}

	/**
	 * Parameterized Constructor used to create an Exception object with a message obtained from resource.
	 * @param resourceID - id of the resource
	 * @param messageArgs - contains parameters for the string message
	 * @param logSeverity - Severity of the log message
	 * @param forceLogging - forces logging of the message.
	 */
	public ProcessFormSubmissionException(String resourceID, String messageArgs[], int logSeverity, boolean forceLogging){

		super(resourceID, messageArgs, logSeverity, forceLogging);
	}
}
