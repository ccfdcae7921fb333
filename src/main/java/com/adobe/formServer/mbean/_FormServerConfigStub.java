package com.adobe.formServer.mbean;

import java.util.function.Consumer;
import java.util.function.Function;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Client stub of FormServerConfig: each operation is sent under its own name with its argument
 * and result marshalled as FormServerConfigPOA._invoke and _FormServerConfigImplBase._invoke read
 * and write them (strings as wstring, ints as long, booleans as boolean).
 */
public class _FormServerConfigStub
	extends ObjectImpl
	implements FormServerConfig
{
	private static String[] __ids = {
		"IDL:com/adobe/formServer/mbean/FormServerConfig:1.0"
	};

	private static final Consumer<OutputStream> NO_ARGS = out -> { };
	private static final Function<InputStream, Void> NO_RESULT = in -> null;
	private static final Function<InputStream, String> READ_WSTRING = InputStream::read_wstring;
	private static final Function<InputStream, Integer> READ_LONG = InputStream::read_long;
	private static final Function<InputStream, Boolean> READ_BOOLEAN = InputStream::read_boolean;

	public String[] _ids()
	{
		return (String[]) __ids.clone();
	}

	/**
	 * Sends one request and reads its reply. A request the ORB asks to remarshal is sent again; the
	 * interface declares no user exception, so one in the reply is reported as UNKNOWN.
	 */
	private <T> T invoke(String operation, Consumer<OutputStream> args, Function<InputStream, T> result)
	{
		while (true)
		{
			InputStream in = null;
			try
			{
				OutputStream out = _request(operation, true);
				args.accept(out);
				in = _invoke(out);
				return result.apply(in);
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

	public String getSpecificationVersion()
	{
		return invoke("getSpecificationVersion", NO_ARGS, READ_WSTRING);
	}

	public String getImplementationVersion()
	{
		return invoke("getImplementationVersion", NO_ARGS, READ_WSTRING);
	}

	public String getFSWebRoot()
	{
		return invoke("getFSWebRoot", NO_ARGS, READ_WSTRING);
	}

	public void setFSWebRoot(String value)
	{
		invoke("setFSWebRoot", out -> out.write_wstring(value), NO_RESULT);
	}

	public String getContentRootURI()
	{
		return invoke("getContentRootURI", NO_ARGS, READ_WSTRING);
	}

	public void setContentRootURI(String value)
	{
		invoke("setContentRootURI", out -> out.write_wstring(value), NO_RESULT);
	}

	public String getBaseURL()
	{
		return invoke("getBaseURL", NO_ARGS, READ_WSTRING);
	}

	public void setBaseURL(String value)
	{
		invoke("setBaseURL", out -> out.write_wstring(value), NO_RESULT);
	}

	public int getValidationUI()
	{
		return invoke("getValidationUI", NO_ARGS, READ_LONG);
	}

	public void setValidationUI(int value)
	{
		invoke("setValidationUI", out -> out.write_long(value), NO_RESULT);
	}

	public int getValidationReporting()
	{
		return invoke("getValidationReporting", NO_ARGS, READ_LONG);
	}

	public void setValidationReporting(int value)
	{
		invoke("setValidationReporting", out -> out.write_long(value), NO_RESULT);
	}

	public int getValidationBorder()
	{
		return invoke("getValidationBorder", NO_ARGS, READ_LONG);
	}

	public void setValidationBorder(int value)
	{
		invoke("setValidationBorder", out -> out.write_long(value), NO_RESULT);
	}

	public int getOutputType()
	{
		return invoke("getOutputType", NO_ARGS, READ_LONG);
	}

	public void setOutputType(int value)
	{
		invoke("setOutputType", out -> out.write_long(value), NO_RESULT);
	}

	public void setLocale(String value)
	{
		invoke("setLocale", out -> out.write_wstring(value), NO_RESULT);
	}

	public String getLocale()
	{
		return invoke("getLocale", NO_ARGS, READ_WSTRING);
	}

	public void setCharset(String value)
	{
		invoke("setCharset", out -> out.write_wstring(value), NO_RESULT);
	}

	public String getCharset()
	{
		return invoke("getCharset", NO_ARGS, READ_WSTRING);
	}

	public boolean isCacheEnabled()
	{
		return invoke("isCacheEnabled", NO_ARGS, READ_BOOLEAN);
	}

	public void setCacheEnabled(boolean value)
	{
		invoke("setCacheEnabled", out -> out.write_boolean(value), NO_RESULT);
	}

	public String getPersistentPath()
	{
		return invoke("getPersistentPath", NO_ARGS, READ_WSTRING);
	}

	public String getFontMappings(String baseFont)
	{
		return invoke("getFontMappings", out -> out.write_wstring(baseFont), READ_WSTRING);
	}

	public String getFontMapURI()
	{
		return invoke("getFontMapURI", NO_ARGS, READ_WSTRING);
	}

	public void setFontMapURI(String value)
	{
		invoke("setFontMapURI", out -> out.write_wstring(value), NO_RESULT);
	}

	public String getPaXciURI()
	{
		return invoke("getPaXciURI", NO_ARGS, READ_WSTRING);
	}

	public void setPaXciURI(String value)
	{
		invoke("setPaXciURI", out -> out.write_wstring(value), NO_RESULT);
	}

	public String getRenderAtClient()
	{
		return invoke("getRenderAtClient", NO_ARGS, READ_WSTRING);
	}

	public void setRenderAtClient(String value)
	{
		invoke("setRenderAtClient", out -> out.write_wstring(value), NO_RESULT);
	}

	public String getSeedPDF()
	{
		return invoke("getSeedPDF", NO_ARGS, READ_WSTRING);
	}

	public void setSeedPDF(String value)
	{
		invoke("setSeedPDF", out -> out.write_wstring(value), NO_RESULT);
	}

	public String getOptionsString()
	{
		return invoke("getOptionsString", NO_ARGS, READ_WSTRING);
	}
}
