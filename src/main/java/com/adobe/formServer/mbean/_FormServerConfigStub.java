/*
 * Lets a caller read and change configuration values held by a remote CORBA object, with one
 * remote call per Java call. Every method takes the same steps: open a request named after the
 * method, write at most one argument, invoke, read at most one result, and release the reply.
 * Apart from the repository ID list the stub keeps no state of its own, so nothing is cached and
 * each getter asks the remote object again. Getters write nothing and setters read nothing back;
 * getFontMappings alone both writes an argument and reads a result. Calls go through the delegate
 * that ObjectImpl holds, which must be set before any call.
 */
package com.adobe.formServer.mbean;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Client stub of FormServerConfig: each operation is sent under its own name with its argument
 * and result marshalled as FormServerConfigPOA._invoke and _FormServerConfigImplBase._invoke read
 * and write them (strings as wstring, ints as long, booleans as boolean). A request the ORB asks
 * to remarshal is sent again; the interface declares no user exception, so one in the reply is
 * reported as UNKNOWN.
 */
public class _FormServerConfigStub
	extends ObjectImpl
	implements FormServerConfig
{
	/**
	 * This is the one repository ID the object claims; ObjectImpl's _is_a checks a requested type
	 * against the list _ids returns, so an is-a check for this ID succeeds.
	 */
	private static String[] __ids = {
		"IDL:com/adobe/formServer/mbean/FormServerConfig:1.0"
	};

	public String[] _ids()
	{
		// Returns a copy, so a caller that writes into the array cannot change the static list
		// that every instance shares.
		return (String[]) __ids.clone();
	}

	public String getSpecificationVersion()
	{
		// Each pass builds a fresh request; the loop ends only by returning the result or by an
		// exception other than RemarshalException.
		while (true)
		{
			// Declared outside the try so the finally clause can hand the reply to _releaseReply;
			// it is still null there if _request or _invoke throws.
			InputStream in = null;
			try
			{
				// The second argument asks for a response, so _invoke blocks until the reply
				// arrives and returns its input stream.
				OutputStream out = _request("getSpecificationVersion", true);
				in = _invoke(out);
				// The wstring is read before the finally clause releases the reply, so the
				// returned String no longer depends on the stream.
				return in.read_wstring();
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				// UNKNOWN is an unchecked CORBA system exception, so callers see it without a
				// throws clause; the message carries getId, the repository ID found in the reply.
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				// This runs on return, on a thrown exception and before each retry, so a reply
				// stream is never carried into the next pass.
				_releaseReply(in);
			}
		}
	}

	public String getImplementationVersion()
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				// The operation name is the only thing on the wire that picks the server-side
				// method, so it must match the name the skeleton dispatches on, letter for letter.
				OutputStream out = _request("getImplementationVersion", true);
				in = _invoke(out);
				return in.read_wstring();
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	/**
	 * Pairs with setFSWebRoot; the stub does not remember what it set, so this always asks the
	 * remote object.
	 */
	public String getFSWebRoot()
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("getFSWebRoot", true);
				in = _invoke(out);
				return in.read_wstring();
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	public void setFSWebRoot(String value)
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("setFSWebRoot", true);
				// The argument is written after _request and before _invoke; the server must read
				// values in the same order and types as they are written here, wstring for a
				// String.
				out.write_wstring(value);
				in = _invoke(out);
				// A setter returns nothing, yet it still waited for the reply inside _invoke, so a
				// failure reported in the reply is thrown here rather than lost.
				return;
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	/**
	 * Each call is a separate round trip, so reading several settings costs one request per value.
	 */
	public String getContentRootURI()
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("getContentRootURI", true);
				in = _invoke(out);
				return in.read_wstring();
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	/**
	 * The stub does not check value; what write_wstring does with it, null included, decides the
	 * outcome.
	 */
	public void setContentRootURI(String value)
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("setContentRootURI", true);
				out.write_wstring(value);
				in = _invoke(out);
				return;
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	public String getBaseURL()
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("getBaseURL", true);
				in = _invoke(out);
				return in.read_wstring();
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	public void setBaseURL(String value)
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("setBaseURL", true);
				out.write_wstring(value);
				in = _invoke(out);
				return;
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	public int getValidationUI()
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("getValidationUI", true);
				in = _invoke(out);
				// IDL long is 32 bits, the same width as Java int, so read_long returns the full
				// value with no narrowing.
				return in.read_long();
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	public void setValidationUI(int value)
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("setValidationUI", true);
				// write_long sends the int as it is; the stub places no range on the values.
				out.write_long(value);
				in = _invoke(out);
				return;
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	/**
	 * Read and set as an int like the other validation settings; any meaning of the numbers lies
	 * with the server.
	 */
	public int getValidationReporting()
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("getValidationReporting", true);
				in = _invoke(out);
				return in.read_long();
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	public void setValidationReporting(int value)
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("setValidationReporting", true);
				out.write_long(value);
				in = _invoke(out);
				return;
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	public int getValidationBorder()
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("getValidationBorder", true);
				in = _invoke(out);
				return in.read_long();
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	public void setValidationBorder(int value)
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("setValidationBorder", true);
				out.write_long(value);
				in = _invoke(out);
				return;
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	/**
	 * Same marshalling as getValidationUI: one long is read back and nothing is written.
	 */
	public int getOutputType()
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("getOutputType", true);
				in = _invoke(out);
				return in.read_long();
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	public void setOutputType(int value)
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("setOutputType", true);
				out.write_long(value);
				in = _invoke(out);
				return;
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	/**
	 * The locale text is sent as a wstring; the stub makes no check of its format.
	 */
	public void setLocale(String value)
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("setLocale", true);
				out.write_wstring(value);
				in = _invoke(out);
				return;
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	public String getLocale()
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("getLocale", true);
				in = _invoke(out);
				return in.read_wstring();
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	/**
	 * Same shape as setLocale: the charset name is sent as given.
	 */
	public void setCharset(String value)
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("setCharset", true);
				out.write_wstring(value);
				in = _invoke(out);
				return;
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	public String getCharset()
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("getCharset", true);
				in = _invoke(out);
				return in.read_wstring();
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	public boolean isCacheEnabled()
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("isCacheEnabled", true);
				in = _invoke(out);
				// read_boolean matches the write_boolean that setCacheEnabled uses, and IDL
				// boolean maps one to one onto Java boolean.
				return in.read_boolean();
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	public void setCacheEnabled(boolean value)
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("setCacheEnabled", true);
				out.write_boolean(value);
				in = _invoke(out);
				return;
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	/**
	 * There is no setPersistentPath here; through this stub the value can only be read.
	 */
	public String getPersistentPath()
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("getPersistentPath", true);
				in = _invoke(out);
				return in.read_wstring();
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	public String getFontMappings(String baseFont)
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("getFontMappings", true);
				// This is the only operation that both writes and reads: the base font name goes
				// out first, then the mappings come back as one wstring in the same reply.
				out.write_wstring(baseFont);
				in = _invoke(out);
				return in.read_wstring();
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	public String getFontMapURI()
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("getFontMapURI", true);
				in = _invoke(out);
				return in.read_wstring();
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	public void setFontMapURI(String value)
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("setFontMapURI", true);
				out.write_wstring(value);
				in = _invoke(out);
				return;
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	/**
	 * Pairs with setPaXciURI below; both carry the value as a wstring.
	 */
	public String getPaXciURI()
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("getPaXciURI", true);
				in = _invoke(out);
				return in.read_wstring();
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	public void setPaXciURI(String value)
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("setPaXciURI", true);
				out.write_wstring(value);
				in = _invoke(out);
				return;
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	/**
	 * This setting travels as a wstring rather than a boolean, so the stub passes on whatever text
	 * the server holds.
	 */
	public String getRenderAtClient()
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("getRenderAtClient", true);
				in = _invoke(out);
				return in.read_wstring();
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	public void setRenderAtClient(String value)
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("setRenderAtClient", true);
				out.write_wstring(value);
				in = _invoke(out);
				return;
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	public String getSeedPDF()
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("getSeedPDF", true);
				in = _invoke(out);
				return in.read_wstring();
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	/**
	 * The value sent is only the string itself, like the URI settings; the stub sends no file
	 * contents.
	 */
	public void setSeedPDF(String value)
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("setSeedPDF", true);
				out.write_wstring(value);
				in = _invoke(out);
				return;
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}

	/**
	 * Read-only like getPersistentPath: the stub has no setter for the options string.
	 */
	public String getOptionsString()
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request("getOptionsString", true);
				in = _invoke(out);
				// The whole options string comes back in one wstring; splitting it into separate
				// options is left to the caller.
				return in.read_wstring();
			}
			catch (RemarshalException e)
			{
				// send the request again
			}
			catch (ApplicationException e)
			{
				throw new UNKNOWN("Unexpected user exception: " + e.getId());
			}
			finally
			{
				_releaseReply(in);
			}
		}
	}
}
