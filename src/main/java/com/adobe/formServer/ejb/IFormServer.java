package com.adobe.formServer.ejb;

import com.adobe.formServer.interfaces.IOutputContext;
import com.adobe.formServer.interfaces.ProcessFormSubmissionException;
import com.adobe.formServer.interfaces.RenderFormException;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface IFormServer extends EJBObject {

///////////////////////////////////////////////////////////////////////////////
//
//  Methods
//
///////////////////////////////////////////////////////////////////////////////

	/**
		Request a rendered form from this instance of Form Server
	
		@param requestId* native id for this transaction, intended for traceability
		@param formName* the key to identify an entry in formDescriptorContent
		@param javaDocument*, an input Document object to render the form with
			if a Document is provided, contextInteger is ignored
		@param outputFormat, as specified in OutputFormat.xsd - if empty, "application/pdf" is assumed
		@param outputOptions, as specified in OutputOptions.xsd - if empty, defaults are assumed
			(this XML must be Base64-encoded in the file system location modelled by FormDescriptor for the given formName)
		@param userId, a string to identify the current user for logging, security, etc.
		@param projectId*, an identifier for the current project, intended for use with the formDescriptorContent
		@param contentVersion, allows the caller to specify a version for the input document -
			if the version is not null, formName will be interpreted as a form family name
			and the formDescriptorContent.xml will be used to resolve that to a formName appropriate for the given
			version based on a version map in the formDescriptor
		@param contextInteger, a key for a Context Integer slot usable as additional input when rendering the given form
		@param formDescriptorContent*, a Base64-encoded copy of FormDescriptorContent.xsd
		@return an instance of IOutputContext that gives the byte[] of the rendered form
		@throw RemoteException
		@throw RenderFormException
	*/
	public IOutputContext renderForm 				    (String requestId , String formName , byte[] javaDocument , String outputFormat , String outputOptions , String userId ,         String projectId ,         String contentVersion ,         String contextInteger ,         byte[] formDescriptorContent) throws RemoteException, RenderFormException ;

	/**
		Request a rendered form from this instance of Form Server
	
		@param requestId* native id for this transaction, intended for traceability
		@param formName* the key to identify an entry in formDescriptorContent
		@param paramset*, an input ParamSet object to render the form with
			if a Document is provided, contextInteger is ignored
		@param outputFormat, as specified in OutputFormat.xsd - if empty, "application/pdf" is assumed
		@param outputOptions, as specified in OutputOptions.xsd - if empty, defaults are assumed
			(this XML must be Base64-encoded in the file system location modelled by FormDescriptor for the given formName)
		@param userId, a string to identify the current user for logging, security, etc.
		@param projectId*, an identifier for the current project, intended for use with the formDescriptorContent
		@param contentVersion, allows the caller to specify a version for the input document -
			if the version is not null, formName will be interpreted as a form family name
			and the formDescriptorContent.xml will be used to resolve that to a formName appropriate for the given
			version based on a version map in the formDescriptor
		@param contextInteger, a key for a Context Integer slot usable as additional input when rendering the given form
		@param formDescriptorContent*, a Base64-encoded copy of FormDescriptorContent.xsd
		@return an instance of IOutputContext that gives the byte[] of the rendered form
		@throw RemoteException
		@throw RenderFormException
	*/
	public IOutputContext renderForm 				   (String  requestId , String formName , Serializable paramset , String outputFormat , String outputOptions , String userId ,         String projectId ,         String contentVersion ,         String contextInteger ,         byte[] formDescriptorContent) throws RemoteException, RenderFormException ;

	/**
		Process a form data set 
	
		@param requestId*, native id for this transaction, intended for traceability
		@param formName*, the key to identify an entry in formDescriptorContent
		@param formData*, the form data and associated metadata
		@param userId, a string to identify the current user for logging, security, etc.
		@param formDescriptorContent*, a Base64-encoded copy of FormDescriptorContent.xsd
		@return an instance of IOutputContext that gives access to the byte[] output and associated metadata
		@throw RemoteException
		@throw ProcessFormSubmissionException
	*/
	public IOutputContext processFormSubmission 				(byte[] formData, String requestId, String formName, String userId, byte[] formDescriptorContent) throws RemoteException, ProcessFormSubmissionException;
	
	/**
		Process a form data set 
	
		@param requestId*, native id for this transaction, intended for traceability
		@param formName*, the key to identify an entry in formDescriptorContent
		@param formData*, the form data and associated metadata
		@param userId, a string to identify the current user for logging, security, etc.
		@param formDescriptorContent*, a Base64-encoded copy of FormDescriptorContent.xsd
		@return an instance of IOutputContext that gives access to the byte[] output and associated metadata
		@throw RemoteException
		@throw ProcessFormSubmissionException
	*/
	public IOutputContext processFormSubmission 			    (Serializable formData, String requestId, String formName, String userId, byte[] formDescriptorContent) throws RemoteException, ProcessFormSubmissionException;
	
	/**
	Request a rendered form from this instance of Form Server
	
		@param requestId* native id for this transaction, intended for traceability
		@param formName* the key to identify an entry in formDescriptorContent
		@param javaDocument*, an input ValueObject object to render the form with
			if a ValueObject is provided, contextInteger is ignored
		@param outputFormat, as specified in OutputFormat.xsd - if empty, "application/pdf" is assumed
		@param outputOptions, as specified in OutputOptions.xsd - if empty, defaults are assumed
			(this XML must be Base64-encoded in the file system location modelled by FormDescriptor for the given formName)
		@param userId, a string to identify the current user for logging, security, etc.
		@param projectId*, an identifier for the current project, intended for use with the formDescriptorContent
		@param contentVersion, allows the caller to specify a version for the input document -
			if the version is not null, formName will be interpreted as a form family name
			and the formDescriptorContent.xml will be used to resolve that to a formName appropriate for the given
			version based on a version map in the formDescriptor
		@param formDescriptorContent*, a Base64-encoded copy of FormDescriptorContent.xsd
		@return an instance of IOutputContext that gives the byte[] of the rendered form
		@throw RemoteException
		@throw RenderFormException
	*/
	public IOutputContext renderForm 					    (String  requestId , String formName , byte[] ValueObject, String  outputFormat , String  outputOptions , String userId ,         String  projectId ,         String  contentVersion ,         String  formDescriptorContent)
         throws RemoteException,         RenderFormException ;
	
	/**
		Process a form data set 
	
		@param requestId*, native id for this transaction, intended for traceability
		@param formName*, the key to identify an entry in formDescriptorContent
		@param formData*, the form data and associated metadata
		@param userId, a string to identify the current user for logging, security, etc.
		@return an instance of IOutputContext that gives access to the byte[] output and associated metadata
		@throw RemoteException
		@throw ProcessFormSubmissionException
	*/
    public IOutputContext processFormSubmission 				(byte[] formData, String requestId, String formName, String userId)
	throws RemoteException, ProcessFormSubmissionException;
}
