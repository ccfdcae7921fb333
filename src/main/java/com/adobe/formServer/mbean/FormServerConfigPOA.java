/*
 * Server-side skeleton that turns incoming CORBA requests into calls on the configuration
 * operations, which a subclass implements. The ORB calls _invoke with an operation name, and the
 * static _methods table maps that name to a case number. The matching case reads any argument from
 * the request stream, calls the operation on this servant, then creates the reply and writes the
 * result. Getters reply with a value and setters reply with an empty body. _all_interfaces and
 * _this report and narrow the servant's single repository ID through FormServerConfigHelper.
 */
package com.adobe.formServer.mbean;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class FormServerConfigPOA
		extends Servant
		implements FormServerConfigOperations, InvokeHandler
{
	/**
	 * Maps each operation name to the case index used by the switch in _invoke. Names and indices
	 * must stay in step with the case labels, or a request would reach the wrong operation or
	 * fail. The table is filled once when the class loads and is only read afterwards.
	 */
	private static Hashtable _methods = new Hashtable();
	static
	{
		_methods.put("getSpecificationVersion", new java.lang.Integer(0));
		_methods.put("getImplementationVersion", new java.lang.Integer(1));
		_methods.put("getFSWebRoot", new java.lang.Integer(2));
		_methods.put("setFSWebRoot", new java.lang.Integer(3));
		_methods.put("getContentRootURI", new java.lang.Integer(4));
		_methods.put("setContentRootURI", new java.lang.Integer(5));
		_methods.put("getBaseURL", new java.lang.Integer(6));
		_methods.put("setBaseURL", new java.lang.Integer(7));
		_methods.put("getValidationUI", new java.lang.Integer(8));
		_methods.put("setValidationUI", new java.lang.Integer(9));
		_methods.put("getValidationReporting", new java.lang.Integer(10));
		_methods.put("setValidationReporting", new java.lang.Integer(11));
		_methods.put("getValidationBorder", new java.lang.Integer(12));
		_methods.put("setValidationBorder", new java.lang.Integer(13));
		_methods.put("getOutputType", new java.lang.Integer(14));
		_methods.put("setOutputType", new java.lang.Integer(15));
		_methods.put("getLocale", new java.lang.Integer(16));
		_methods.put("setLocale", new java.lang.Integer(17));
		_methods.put("getCharset", new java.lang.Integer(18));
		_methods.put("setCharset", new java.lang.Integer(19));
		_methods.put("isCacheEnabled", new java.lang.Integer(20));
		_methods.put("setCacheEnabled", new java.lang.Integer(21));
		_methods.put("getPersistentPath", new java.lang.Integer(22));
		_methods.put("getFontMappings", new java.lang.Integer(23));
		_methods.put("getFontMapURI", new java.lang.Integer(24));
		_methods.put("setFontMapURI", new java.lang.Integer(25));
		_methods.put("getPaXciURI", new java.lang.Integer(26));
		_methods.put("setPaXciURI", new java.lang.Integer(27));
		_methods.put("getRenderAtClient", new java.lang.Integer(28));
		_methods.put("setRenderAtClient", new java.lang.Integer(29));
		_methods.put("getSeedPDF", new java.lang.Integer(30));
		_methods.put("setSeedPDF", new java.lang.Integer(31));
		_methods.put("getOptionsString", new java.lang.Integer(32));
	}

	/**
	 * Dispatches one request by name and returns the reply stream for the ORB to send back. An
	 * unknown name throws BAD_OPERATION before anything is read from the input, and
	 * COMPLETED_MAYBE tells the caller it cannot be known whether the operation ran.
	 */
	public OutputStream _invoke(String method, InputStream _input, ResponseHandler handler)
	{
		OutputStream out = null;
		java.lang.Integer __method = (java.lang.Integer)_methods.get(method);
		if (__method == null)
			throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);

		// Example: a request named setCharset looks up 19, reads one wide string argument, passes
		// it to setCharset and answers with an empty reply.
		switch(__method.intValue())
		{

			case 0: // getSpecificationVersion
			{
				// String results go out as IDL wide strings, so the client must read each getter's
				// reply with read_wstring.
				String __result = null;
				__result = this.getSpecificationVersion();
				// The reply is created only after the operation returns, so an exception thrown by
				// the operation leaves _invoke before any reply is built.
				out = handler.createReply();
				out.write_wstring(__result);
				break;
			}

			case 1: // getImplementationVersion
			{
				String __result = null;
				__result = this.getImplementationVersion();
				out = handler.createReply();
				out.write_wstring(__result);
				break;
			}

			case 2: // getFSWebRoot
			{
				String __result = null;
				__result = this.getFSWebRoot();
				out = handler.createReply();
				out.write_wstring(__result);
				break;
			}

			case 3: // setFSWebRoot
			{
				// Setters read their argument before calling the operation and send back a reply
				// with no body, because the operation returns void.
				String value = _input.read_wstring();
				this.setFSWebRoot(value);
				out = handler.createReply();
				break;
			}

			case 4: // getContentRootURI
			{
				String __result = null;
				__result = this.getContentRootURI();
				out = handler.createReply();
				out.write_wstring(__result);
				break;
			}

			case 5: // setContentRootURI
			{
				String value = _input.read_wstring();
				this.setContentRootURI(value);
				out = handler.createReply();
				break;
			}

			case 6: // getBaseURL
			{
				String __result = null;
				__result = this.getBaseURL();
				out = handler.createReply();
				out.write_wstring(__result);
				break;
			}

			case 7: // setBaseURL
			{
				String value = _input.read_wstring();
				this.setBaseURL(value);
				out = handler.createReply();
				break;
			}

			case 8: // getValidationUI
			{
				// Integer settings travel as IDL long, the 32-bit type that maps to Java int, in
				// both getters and setters.
				int __result = 0;
				__result = this.getValidationUI();
				out = handler.createReply();
				out.write_long(__result);
				break;
			}

			case 9: // setValidationUI
			{
				int value = _input.read_long();
				this.setValidationUI(value);
				out = handler.createReply();
				break;
			}

			case 10: // getValidationReporting
			{
				int __result = 0;
				__result = this.getValidationReporting();
				out = handler.createReply();
				out.write_long(__result);
				break;
			}

			case 11: // setValidationReporting
			{
				int value = _input.read_long();
				this.setValidationReporting(value);
				out = handler.createReply();
				break;
			}

			case 12: // getValidationBorder
			{
				int __result = 0;
				__result = this.getValidationBorder();
				out = handler.createReply();
				out.write_long(__result);
				break;
			}

			case 13: // setValidationBorder
			{
				int value = _input.read_long();
				this.setValidationBorder(value);
				out = handler.createReply();
				break;
			}

			case 14: // getOutputType
			{
				int __result = 0;
				__result = this.getOutputType();
				out = handler.createReply();
				out.write_long(__result);
				break;
			}

			case 15: // setOutputType
			{
				int value = _input.read_long();
				this.setOutputType(value);
				out = handler.createReply();
				break;
			}

			case 16: // getLocale
			{
				String __result = null;
				__result = this.getLocale();
				out = handler.createReply();
				out.write_wstring(__result);
				break;
			}

			case 17: // setLocale
			{
				String value = _input.read_wstring();
				this.setLocale(value);
				out = handler.createReply();
				break;
			}

			case 18: // getCharset
			{
				String __result = null;
				__result = this.getCharset();
				out = handler.createReply();
				out.write_wstring(__result);
				break;
			}

			case 19: // setCharset
			{
				String value = _input.read_wstring();
				this.setCharset(value);
				out = handler.createReply();
				break;
			}

			case 20: // isCacheEnabled
			{
				// Boolean values use the IDL boolean encoding through write_boolean here and
				// read_boolean in setCacheEnabled.
				boolean __result = false;
				__result = this.isCacheEnabled();
				out = handler.createReply();
				out.write_boolean(__result);
				break;
			}

			case 21: // setCacheEnabled
			{
				boolean value = _input.read_boolean();
				this.setCacheEnabled(value);
				out = handler.createReply();
				break;
			}

			case 22: // getPersistentPath
			{
				String __result = null;
				__result = this.getPersistentPath();
				out = handler.createReply();
				out.write_wstring(__result);
				break;
			}

			case 23: // getFontMappings
			{
				// This is the only getter with an argument: the base font name is read from the
				// request before the call, and the mapping string is returned.
				String baseFont = _input.read_wstring();
				String __result = null;
				__result = this.getFontMappings(baseFont);
				out = handler.createReply();
				out.write_wstring(__result);
				break;
			}

			case 24: // getFontMapURI
			{
				String __result = null;
				__result = this.getFontMapURI();
				out = handler.createReply();
				out.write_wstring(__result);
				break;
			}

			case 25: // setFontMapURI
			{
				String value = _input.read_wstring();
				this.setFontMapURI(value);
				out = handler.createReply();
				break;
			}

			case 26: // getPaXciURI
			{
				String __result = null;
				__result = this.getPaXciURI();
				out = handler.createReply();
				out.write_wstring(__result);
				break;
			}

			case 27: // setPaXciURI
			{
				String value = _input.read_wstring();
				this.setPaXciURI(value);
				out = handler.createReply();
				break;
			}

			case 28: // getRenderAtClient
			{
				String __result = null;
				__result = this.getRenderAtClient();
				out = handler.createReply();
				out.write_wstring(__result);
				break;
			}

			case 29: // setRenderAtClient
			{
				String value = _input.read_wstring();
				this.setRenderAtClient(value);
				out = handler.createReply();
				break;
			}

			case 30: // getSeedPDF
			{
				String __result = null;
				__result = this.getSeedPDF();
				out = handler.createReply();
				out.write_wstring(__result);
				break;
			}

			case 31: // setSeedPDF
			{
				String value = _input.read_wstring();
				this.setSeedPDF(value);
				out = handler.createReply();
				break;
			}

			case 32: // getOptionsString
			{
				String __result = null;
				__result = this.getOptionsString();
				out = handler.createReply();
				out.write_wstring(__result);
				break;
			}

			// Reached only if _methods holds an index that has no case here; the null check above
			// already rejects unknown names.
			default:
				throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		}

		return out;
	} // _invoke

	/**
	 * The single repository ID this servant supports; it matches the ID used by
	 * FormServerConfigHelper.
	 */
	private static String[] ids =
	{
		"IDL:com/adobe/formServer/mbean/FormServerConfig:1.0"
	};

	public String[] _all_interfaces( POA poa, byte[] objectId )
	{
		// A clone is returned so a caller that changes the array cannot alter the shared static
		// list.
		return(String[])ids.clone();
	}

	public com.adobe.formServer.mbean.FormServerConfig _this()
	{
		// Gets an object reference for this servant from the ORB it is activated with and narrows
		// it to the typed interface.
		return FormServerConfigHelper.narrow(_this_object());
	}

	public com.adobe.formServer.mbean.FormServerConfig _this(ORB orb)
	{
		// Same as above, but resolves the reference through the given ORB.
		return FormServerConfigHelper.narrow(_this_object(orb));
	}

}
