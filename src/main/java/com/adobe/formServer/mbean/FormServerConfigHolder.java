/*
 * Mutable holder that lets a FormServerConfig reference serve as a CORBA out or inout argument;
 * _read and _write pass the public value field through FormServerConfigHelper, which also supplies
 * the TypeCode.
 */
package com.adobe.formServer.mbean;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FormServerConfigHolder
	implements Streamable
{
	public FormServerConfig value = null;

	public FormServerConfigHolder()
	{
	}

	public FormServerConfigHolder(FormServerConfig initialValue)
	{
		value = initialValue;
	}

	public void _read(InputStream istream)
	{
		value = FormServerConfigHelper.read(istream);
	}

	public void _write(OutputStream ostream)
	{
		FormServerConfigHelper.write(ostream, value);
	}

	public TypeCode _type()
	{
		return FormServerConfigHelper.type();
	}
}
