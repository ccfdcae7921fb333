package com.adobe.formServer.mbean;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 *	Generated from IDL interface "FormServerConfig"
 */

public abstract class _FormServerConfigImplBase
	extends ObjectImpl
	implements FormServerConfig, InvokeHandler
{
	// Operation name to dispatch index

	private static Hashtable _methods = new Hashtable();
	/**
	 * Each index must match a case label in _invoke. A new operation needs both an entry here and
	 * a matching case, or calls to it fail with BAD_OPERATION.
	 */
	static
	{
		_methods.put("getSpecificationVersion", new Integer(0));
		_methods.put("getImplementationVersion", new Integer(1));
		_methods.put("getFSWebRoot", new Integer(2));
		_methods.put("setFSWebRoot", new Integer(3));
		_methods.put("getContentRootURI", new Integer(4));
		_methods.put("setContentRootURI", new Integer(5));
		_methods.put("getBaseURL", new Integer(6));
		_methods.put("setBaseURL", new Integer(7));
		_methods.put("getValidationUI", new Integer(8));
		_methods.put("setValidationUI", new Integer(9));
		_methods.put("getValidationReporting", new Integer(10));
		_methods.put("setValidationReporting", new Integer(11));
		_methods.put("getValidationBorder", new Integer(12));
		_methods.put("setValidationBorder", new Integer(13));
		_methods.put("getOutputType", new Integer(14));
		_methods.put("setOutputType", new Integer(15));
		_methods.put("getLocale", new Integer(16));
		_methods.put("setLocale", new Integer(17));
		_methods.put("getCharset", new Integer(18));
		_methods.put("setCharset", new Integer(19));
		_methods.put("isCacheEnabled", new Integer(20));
		_methods.put("setCacheEnabled", new Integer(21));
		_methods.put("getPersistentPath", new Integer(22));
		_methods.put("getFontMappings", new Integer(23));
		_methods.put("getFontMapURI", new Integer(24));
		_methods.put("setFontMapURI", new Integer(25));
		_methods.put("getPaXciURI", new Integer(26));
		_methods.put("setPaXciURI", new Integer(27));
		_methods.put("getRenderAtClient", new Integer(28));
		_methods.put("setRenderAtClient", new Integer(29));
		_methods.put("getSeedPDF", new Integer(30));
		_methods.put("setSeedPDF", new Integer(31));
		_methods.put("getOptionsString", new Integer(32));
	}

	// Repository ids

	private static String[] __ids = {
		"IDL:com/adobe/formServer/mbean/FormServerConfig:1.0"
	}
	;

	// DSI Dispatch call

	public OutputStream _invoke (
		String method,
		InputStream in,
		ResponseHandler handler)
	{
		// quickly get the method operation.
		OutputStream out = null;
		// Operation names are matched exactly, including case. An unknown name throws
		// BAD_OPERATION before anything is read from the request stream.
		Integer __method = (Integer)_methods.get(method);
		if ( __method == null )
			throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		switch (__method.intValue())
		{

			// read getSpecificationVersion
			case 0:
				{
					// String results are marshalled as IDL wstring, and IDL strings have no null
					// value, so the implementation has to return a non-null string.
					String result = null;

     				// compute the result
					result = this.getSpecificationVersion();
					// prepare reply
					out = handler.createReply();

					// write results on out
					out.write_wstring(result);
				}
				break;

			// read getImplementationVersion
			case 1:
				{
					String result = null;

     				// compute the result
					result = this.getImplementationVersion();
					// prepare reply
					out = handler.createReply();

					// write results on out
					out.write_wstring(result);
				}
				break;

			// read getFSWebRoot
			case 2:
				{
					String result = null;

     				// compute the result
					result = this.getFSWebRoot();
					// prepare reply
					out = handler.createReply();

					// write results on out
					out.write_wstring(result);
				}
				break;

			// read setFSWebRoot
			case 3:
				{
					// Setters read their argument, run the setter, and only then create the reply.
					// If the setter throws, no reply is built here and the exception goes to the
					// ORB.
					String value = in.read_wstring();

     				// compute the result
					this.setFSWebRoot(value);
					// prepare reply
					out = handler.createReply();

				}
				break;

			// read getContentRootURI
			case 4:
				{
					String result = null;

     				// compute the result
					result = this.getContentRootURI();
					// prepare reply
					out = handler.createReply();

					// write results on out
					out.write_wstring(result);
				}
				break;

			// read setContentRootURI
			case 5:
				{
					String value = in.read_wstring();

     				// compute the result
					this.setContentRootURI(value);
					// prepare reply
					out = handler.createReply();

				}
				break;

			// read getBaseURL
			case 6:
				{
					String result = null;

     				// compute the result
					result = this.getBaseURL();
					// prepare reply
					out = handler.createReply();

					// write results on out
					out.write_wstring(result);
				}
				break;

			// read setBaseURL
			case 7:
				{
					String value = in.read_wstring();

     				// compute the result
					this.setBaseURL(value);
					// prepare reply
					out = handler.createReply();

				}
				break;

			// read getValidationUI
			case 8:
				{
					// Java int is marshalled as IDL long, which is 32 bits, so the full int range
					// crosses unchanged.
					int result = (int)0;

     				// compute the result
					result = this.getValidationUI();
					// prepare reply
					out = handler.createReply();

					// write results on out
					out.write_long(result);
				}
				break;

			// read setValidationUI
			case 9:
				{
					int value = in.read_long();

     				// compute the result
					this.setValidationUI(value);
					// prepare reply
					out = handler.createReply();

				}
				break;

			// read getValidationReporting
			case 10:
				{
					int result = (int)0;

     				// compute the result
					result = this.getValidationReporting();
					// prepare reply
					out = handler.createReply();

					// write results on out
					out.write_long(result);
				}
				break;

			// read setValidationReporting
			case 11:
				{
					int value = in.read_long();

     				// compute the result
					this.setValidationReporting(value);
					// prepare reply
					out = handler.createReply();

				}
				break;

			// read getValidationBorder
			case 12:
				{
					int result = (int)0;

     				// compute the result
					result = this.getValidationBorder();
					// prepare reply
					out = handler.createReply();

					// write results on out
					out.write_long(result);
				}
				break;

			// read setValidationBorder
			case 13:
				{
					int value = in.read_long();

     				// compute the result
					this.setValidationBorder(value);
					// prepare reply
					out = handler.createReply();

				}
				break;

			// read getOutputType
			case 14:
				{
					int result = (int)0;

     				// compute the result
					result = this.getOutputType();
					// prepare reply
					out = handler.createReply();

					// write results on out
					out.write_long(result);
				}
				break;

			// read setOutputType
			case 15:
				{
					int value = in.read_long();

     				// compute the result
					this.setOutputType(value);
					// prepare reply
					out = handler.createReply();

				}
				break;

			// read getLocale
			case 16:
				{
					String result = null;

     				// compute the result
					result = this.getLocale();
					// prepare reply
					out = handler.createReply();

					// write results on out
					out.write_wstring(result);
				}
				break;

			// read setLocale
			case 17:
				{
					String value = in.read_wstring();

     				// compute the result
					this.setLocale(value);
					// prepare reply
					out = handler.createReply();

				}
				break;

			// read getCharset
			case 18:
				{
					String result = null;

     				// compute the result
					result = this.getCharset();
					// prepare reply
					out = handler.createReply();

					// write results on out
					out.write_wstring(result);
				}
				break;

			// read setCharset
			case 19:
				{
					String value = in.read_wstring();

     				// compute the result
					this.setCharset(value);
					// prepare reply
					out = handler.createReply();

				}
				break;

			// read isCacheEnabled
			case 20:
				{
					// Booleans go over the wire with read_boolean and write_boolean, with no
					// mapping of their own.
					boolean result = (boolean)false;

     				// compute the result
					result = this.isCacheEnabled();
					// prepare reply
					out = handler.createReply();

					// write results on out
					out.write_boolean(result);
				}
				break;

			// read setCacheEnabled
			case 21:
				{
					boolean value = in.read_boolean();

     				// compute the result
					this.setCacheEnabled(value);
					// prepare reply
					out = handler.createReply();

				}
				break;

			// read getPersistentPath
			case 22:
				{
					String result = null;

     				// compute the result
					result = this.getPersistentPath();
					// prepare reply
					out = handler.createReply();

					// write results on out
					out.write_wstring(result);
				}
				break;

			// read getFontMappings
			case 23:
				{
					// The only operation that both takes an argument and returns a value; the
					// argument is read before the call, in the order the client wrote it.
					String baseFont = in.read_wstring();

					String result = null;

     				// compute the result
					result = this.getFontMappings(baseFont);
					// prepare reply
					out = handler.createReply();

					// write results on out
					out.write_wstring(result);
				}
				break;

			// read getFontMapURI
			case 24:
				{
					String result = null;

     				// compute the result
					result = this.getFontMapURI();
					// prepare reply
					out = handler.createReply();

					// write results on out
					out.write_wstring(result);
				}
				break;

			// read setFontMapURI
			case 25:
				{
					String value = in.read_wstring();

     				// compute the result
					this.setFontMapURI(value);
					// prepare reply
					out = handler.createReply();

				}
				break;

			// read getPaXciURI
			case 26:
				{
					String result = null;

     				// compute the result
					result = this.getPaXciURI();
					// prepare reply
					out = handler.createReply();

					// write results on out
					out.write_wstring(result);
				}
				break;

			// read setPaXciURI
			case 27:
				{
					String value = in.read_wstring();

     				// compute the result
					this.setPaXciURI(value);
					// prepare reply
					out = handler.createReply();

				}
				break;

			// read getRenderAtClient
			case 28:
				{
					String result = null;

     				// compute the result
					result = this.getRenderAtClient();
					// prepare reply
					out = handler.createReply();

					// write results on out
					out.write_wstring(result);
				}
				break;

			// read setRenderAtClient
			case 29:
				{
					String value = in.read_wstring();

     				// compute the result
					this.setRenderAtClient(value);
					// prepare reply
					out = handler.createReply();

				}
				break;

			// read getSeedPDF
			case 30:
				{
					String result = null;

     				// compute the result
					result = this.getSeedPDF();
					// prepare reply
					out = handler.createReply();

					// write results on out
					out.write_wstring(result);
				}
				break;

			// read setSeedPDF
			case 31:
				{
					String value = in.read_wstring();

     				// compute the result
					this.setSeedPDF(value);
					// prepare reply
					out = handler.createReply();

				}
				break;

			// read getOptionsString
			case 32:
				{
					String result = null;

     				// compute the result
					result = this.getOptionsString();
					// prepare reply
					out = handler.createReply();

					// write results on out
					out.write_wstring(result);
				}
				break;

			// Reached only if _methods holds an index that has no case here.
			default:
				throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		}
		// For setters this is an empty reply with no body; it is never null once a case has run.
		return out;
	}

	// Type-specific CORBA::Object operations

	public String[] _ids()
	{
		// Returns a copy so callers cannot change the shared static repository id array.
		return (String[])__ids.clone();
	}

}
