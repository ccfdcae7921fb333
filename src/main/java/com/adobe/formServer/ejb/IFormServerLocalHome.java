package com.adobe.formServer.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home, bound under JNDI_NAME. The lookup result can be cast directly without narrowing, and
 * create reports failure only through CreateException.
 */
public  interface IFormServerLocalHome extends EJBLocalHome {

///////////////////////////////////////////////////////////////////////////////
//
//  Constants
//
////////////////////////////////////////////////////////////////////////////

    /**
        Name of this EJB in JNDI
    */

    public static final String JNDI_NAME = "ejb/com/adobe/formServer/FormServerLocal";

///////////////////////////////////////////////////////////////////////////////
//
//  Methods
//
///////////////////////////////////////////////////////////////////////////////

    /**
        Create an instance of the Form Server Session Bean Local interface

        @throw CreateException 
    */

    public IFormServerLocal create ()
    throws CreateException ;

 }
