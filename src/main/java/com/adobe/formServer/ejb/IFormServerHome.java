package com.adobe.formServer.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the Form Server bean, bound under JNDI_NAME. Over IIOP the lookup yields a stub,
 * so narrow it with PortableRemoteObject before casting.
 */
public interface IFormServerHome extends EJBHome {

///////////////////////////////////////////////////////////////////////////////
//
//	Constants
//
////////////////////////////////////////////////////////////////////////////

	/**
		Name of this EJB in JNDI
	*/

	public static final String JNDI_NAME = "ejb/com/adobe/formServer/FormServer";

///////////////////////////////////////////////////////////////////////////////
//
//	Methods
//
///////////////////////////////////////////////////////////////////////////////

	/**
		Create an instance of the Form Server Session Bean Remote interface

		@throw RemoteException
		@throw CreateException 
	*/

	public IFormServer create ()
	throws RemoteException, CreateException ;
}
