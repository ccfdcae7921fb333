/*
 * Remote CORBA object type exposing the configuration operations as an IDL entity.
 */
package com.adobe.formServer.mbean;

import org.omg.CORBA.portable.IDLEntity;

public interface FormServerConfig
	extends FormServerConfigOperations, org.omg.CORBA.Object, IDLEntity
{
}
