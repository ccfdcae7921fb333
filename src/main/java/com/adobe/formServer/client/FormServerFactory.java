/*
 * Picks an IFormServer implementation from a Properties set and builds it through that class's
 * static create(Properties) method. The two built-in client classes are called directly, while any
 * other class name is loaded and its create method is invoked by reflection. Every failure is
 * wrapped in FormServerException, including a result that is not an IFormServer.
 */
package com.adobe.formServer.client;

import com.adobe.formServer.interfaces.FormServerException;
import com.adobe.formServer.interfaces.IFormServer;

import java.lang.reflect.Method;
import java.util.Properties;

public class FormServerFactory {
	/**
	 * Names the class to build; when present it wins over the endpoint and EJB properties, which
	 * are only consulted if it is absent.
	 */
	public static final String CLASSNAME_PROP="com.adobe.formServer.client.formServerFactory";
	public static final String INVCONTEXT_PROP="com.adobe.formServer.client.invocationContext";
	public static final String USERNAME_PROP = "com.adobe.formServer.client.userName";
	public static final String PASSWORD_PROP = "com.adobe.formServer.client.password";
	public static final String ENDPOINT_PROP = "com.adobe.formServer.client.endPoint";
	public static final String INITCONTEXT_PROP = "com.adobe.formServer.client.initialContext";
	public static final String EJBTYPE_PROP = "com.adobe.formServer.client.ejbType";
	public static final String JNDINAME_PROP = "com.adobe.formServer.client.jndiName";
	
	public static IFormServer create( Properties props ) throws FormServerException {
		try {
			String implName=null;
			// A null set gives nothing to read, so the EJB client is used.
			if( props == null ) {
				implName="com.adobe.formServer.client.EJBClient";
			} else {
				implName = props.getProperty(CLASSNAME_PROP);
			}
			if( implName == null ) {
				//Type wasn't explicitly specified, so use properties to determine type.
				if( props.getProperty(ENDPOINT_PROP) != null ) {
					// The endpoint is tested first, so it selects SOAP even when EJB properties
					// are also present.
					implName = "com.adobe.formServer.client.SOAPClient";
				} else if( props.getProperty(INITCONTEXT_PROP) != null || 
						   props.getProperty(EJBTYPE_PROP) != null ||
						   props.getProperty(JNDINAME_PROP) != null ) {
					// This branch and the fallback below both end at the EJB client, so without an
					// explicit class name or an endpoint the EJB client is always chosen.
					implName = "com.adobe.formServer.client.EJBClient";
				} else {
					implName="com.adobe.formServer.client.EJBClient";
				}
			}		
			
			Object oImpl=null;
			// Exact matches on the two built-in names call their create methods directly without
			// reflection.
			if( implName.equals("com.adobe.formServer.client.EJBClient") ) {
				oImpl=EJBClient.create(props);
			} else if( implName.equals("com.adobe.formServer.client.SOAPClient") ) {
				oImpl=SOAPClient.create(props);
			} else {
				//based on Factory pattern, call static factory method "create" passing in Properties
				Class implClass = Class.forName(implName);
				// Any other class must have a public static create(Properties). The receiver
				// passed to invoke is ignored for a static method.
				Method createMethod = implClass.getMethod("create", Properties.class);
				oImpl=createMethod.invoke(implClass, props);
			}
			return (IFormServer) oImpl;
		} catch( Exception e ) {
			e.getStackTrace();
			// Reaches here for an unknown class, a missing create method, an exception thrown by
			// create (wrapped in InvocationTargetException on the reflection path) or a failed
			// cast to IFormServer.
			throw new FormServerException(e);
		}
	}
	
}
