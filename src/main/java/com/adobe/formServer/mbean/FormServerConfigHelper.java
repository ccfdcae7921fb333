/*
 * Static helpers that move FormServerConfig references through CORBA: they write them to and read
 * them from streams, pack them into and unpack them from Any values, supply the interface TypeCode
 * and repository ID, and narrow generic references to the typed interface. insert and extract are
 * built on write and read, and read relies on narrow, so every path checks the same repository ID.
 */
package com.adobe.formServer.mbean;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

abstract public class FormServerConfigHelper
{
	private static String _id = "IDL:com/adobe/formServer/mbean/FormServerConfig:1.0";

	public static void insert(Any a, FormServerConfig that)
	{
		OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static FormServerConfig extract(Any a)
	{
		return read(a.create_input_stream());
	}

	/**
	 * Built lazily under the class lock, so concurrent callers share one TypeCode.
	 */
	private static TypeCode __typeCode = null;
	synchronized public static TypeCode type()
	{
		if (__typeCode == null)
		{
			__typeCode = ORB.init().create_interface_tc(  id(), "FormServerConfig" );
		}
		return __typeCode;
	}

	public static String id()
	{
		return _id;
	}

	public static FormServerConfig read(InputStream istream)
	{
		return narrow(istream.read_Object(_FormServerConfigStub.class));
	}

	public static void write(OutputStream ostream, FormServerConfig value)
	{
		ostream.write_Object((org.omg.CORBA.Object)value);
	}

	public static FormServerConfig narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof FormServerConfig)
			return (FormServerConfig)obj;
		else if (!obj._is_a(id()))
			throw new BAD_PARAM();
		else
		{
			// The reference passed the remote _is_a check but is not a local FormServerConfig, so
			// its delegate is moved onto a new stub that forwards calls.
			Delegate delegate = ((ObjectImpl)obj)._get_delegate();
			_FormServerConfigStub stub = new _FormServerConfigStub();
			stub._set_delegate(delegate);
			return(FormServerConfig)stub;
		}
	}
}
