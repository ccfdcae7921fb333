/*
 * Talks to a form server over SOAP. Each call packs its arguments into an FSXMLConfig request,
 * gzips and Base64-encodes it, and sends it as the single string parameter of an RPC call. It then
 * decodes, unzips and parses the reply into an output context. Overloads taking a Document or an
 * HttpServletRequest first turn their input into bytes and delegate to the byte-array versions.
 * The endpoint, credentials and optional invocation context live on the instance, and a configured
 * Call is cached until the endpoint, user name or password changes.
 */
package com.adobe.formServer.client;

import com.adobe.formServer.OutputContext;
import com.adobe.formServer.interfaces.IFormServer;
import com.adobe.formServer.interfaces.IOutputContext;
import com.adobe.formServer.interfaces.ProcessFormSubmissionException;
import com.adobe.formServer.interfaces.RenderFormException;
import com.adobe.formServer.utils.Base64;
import com.adobe.formServer.utils.ClientServletUtil;
import com.adobe.formServer.utils.StringUtils;
import com.adobe.formServer.utils.GZip;
import com.adobe.formServer.xmlapi.FSXMLConfig;
import com.adobe.idp.Context;
import com.adobe.idp.Document;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.ServiceFactory;

public class SOAPClient implements IFormServer{

	private String msSoapEndPoint=null;
	private String msUserName=null;
	private String msPassword=null;
	/**
	 * Built lazily by getCall and reused for every request until one of the setters clears it.
	 */
	private Call m_oCall=null;

	/**
	 * Held as Object and cast to Context wherever it is read; when set, it is serialized and
	 * Base64-encoded into each request body.
	 */
	private Object m_oInvContext=null;

	/**
	 * Missing properties leave the matching fields null; the context is read with get because it
	 * is an object rather than a string, and a value that is not a Context makes the cast throw
	 * ClassCastException.
	 */
	public static IFormServer create( Properties props ) {
		String user=null;
		String pass=null;
		String endPoint=null;
		Object oInvContext=null;
		if( props != null ) {
			user = props.getProperty(FormServerFactory.USERNAME_PROP);
			pass = props.getProperty(FormServerFactory.PASSWORD_PROP);
			endPoint = props.getProperty(FormServerFactory.ENDPOINT_PROP);
			oInvContext = props.get(FormServerFactory.INVCONTEXT_PROP);
		}
		SOAPClient oClient = new SOAPClient();
		oClient.setSoapEndPoint(endPoint);
		oClient.setUserName(user);
		oClient.setPassword(pass);
		if( oInvContext != null ) {
			oClient.setInvocationContext((Context)oInvContext);
		}
		return oClient;
	}
		
	
	
	public void setSoapEndPoint(String sEndPoint) {
		this.msSoapEndPoint = sEndPoint;
		// The endpoint is only copied into the Call when it is built, so the cache must be dropped
		// for the new address to take effect.
		this.m_oCall = null;
	}
	
	public String getSoapEndPoint() {
		return this.msSoapEndPoint;
	}
	
	public void setUserName(String sUserName) {
		this.msUserName = sUserName;
		// Credentials are also applied only when the Call is built, hence the same reset.
		this.m_oCall = null;
	}
	
	public void setPassword(String sPassword) {
		msPassword = sPassword;
		this.m_oCall = null;
	}

	public SOAPClient() {
	}

	public SOAPClient(String sEndPoint) {
		this.setSoapEndPoint(sEndPoint);
	}

	/**
	 * Render a form
	 */
	public IOutputContext renderForm( String sFormQuery,
									  String sFormPreference,
									  byte[] cXMLData,
									  String sOptions,
									  String sUserAgent,
									  String sApplicationWebRoot,
									  String sTargetURL,
									  String sContentRootURI,
									  String sBaseURL ) throws RenderFormException {
		try {
			FSXMLConfig oFSXMLConfig = new FSXMLConfig();
			oFSXMLConfig.msQuery = sFormQuery;
			oFSXMLConfig.msPreference = sFormPreference;
			if( cXMLData != null ) {
				// The data bytes are read as UTF-8 text; null data leaves the field unset.
				oFSXMLConfig.msInputData = new String(cXMLData,"UTF8");
			}
			oFSXMLConfig.msUserAgent = sUserAgent;
			oFSXMLConfig.msTargetURL = sTargetURL;
			oFSXMLConfig.msOptions = sOptions;
			oFSXMLConfig.msRepositoryWebRoot = sApplicationWebRoot;
			oFSXMLConfig.msRepositoryDirectory = sContentRootURI;
			oFSXMLConfig.msBaseURL = sBaseURL;
			if( m_oInvContext!= null ) {
				// we serialize our context object to byte array then base 64 encode it
				byte[] cCtx = Base64.encode(((Context)m_oInvContext).toByteArray());
				oFSXMLConfig.msInvContext = new String(cCtx, "UTF8");
			}
			// getForm names the request inside the XML, while XMLGetForm names the SOAP operation
			// that FormServerRequest checks.
			byte[] vRequest = oFSXMLConfig.CreateRequest("getForm");
			return this.fillContext(FormServerRequest("XMLGetForm",vRequest));
		} catch( Exception e ) {
			// Encoding, SOAP and parse errors from the whole round trip all end up wrapped here.
			throw new RenderFormException(e);
		}
	}
	
	public IOutputContext renderForm( String sFormQuery,
									   String sFormPreference,
									   Document oInputData,
									   String sOptions,
									   String sUserAgent,
									   String sApplicationWebRoot,
									   String sTargetURL,
									   String sContentRootURI,
									   String sBaseURL ) throws RenderFormException {
		byte[] cData=null;
		try {
			// Reads the whole document stream into memory before delegating to the byte-array
			// overload.
			cData=StringUtils.inputStreamToBytes(oInputData.getInputStream(),32);
		} catch( Exception oException ) {
			throw new RenderFormException(oException);
		}
		return this.renderForm(sFormQuery, sFormPreference, cData, sOptions, 
						   sUserAgent, sApplicationWebRoot, sTargetURL, 
						   sContentRootURI, sBaseURL);		
	}

	public IOutputContext processFormSubmission( byte[] cRequestBuffer,
												  String sEnvironmentBuffer,
												  String sUserAgent,
												  String sOptions ) throws ProcessFormSubmissionException  {
		try {
			FSXMLConfig oFSXMLConfig = new FSXMLConfig();
			//TODO: Is this already encoded or should we encode it?
			if( cRequestBuffer != null && cRequestBuffer.length > 0 ) {
				oFSXMLConfig.msRequestBuffer = new String(Base64.encode(cRequestBuffer), "UTF8");
			}
			oFSXMLConfig.msEnvironmentBuffer = sEnvironmentBuffer;
			oFSXMLConfig.msUserAgent = sUserAgent;
			oFSXMLConfig.msOptions = sOptions;
			if( m_oInvContext!= null ) {
				// we serialize our context object to byte array then base 64 encode it
				byte[] cCtx = Base64.encode(((Context)m_oInvContext).toByteArray());
				oFSXMLConfig.msInvContext = new String(cCtx, "UTF8");
			}
			byte[] vRequest = oFSXMLConfig.CreateRequest("processHTTPRequest");
			return this.fillContext(FormServerRequest("XMLProcessHTTPRequest",vRequest));
		} catch( Exception e ) {
			throw new ProcessFormSubmissionException(e);
		}
	}

	public IOutputContext processFormSubmission( Document oInputData,
			  									  String sEnvironmentBuffer,
			  									  String sUserAgent,
			  									  String sOptions ) throws ProcessFormSubmissionException {
		byte[] cData=null;
		try {
			cData = StringUtils.inputStreamToBytes(oInputData.getInputStream(),32);
		} catch( Exception oException ) {
			throw new ProcessFormSubmissionException(oException);
		}
		return this.processFormSubmission(cData, sEnvironmentBuffer, sUserAgent, sOptions);
	}

	/**
	 * Non-servlet objects are rejected before anything is read, because both buffers are pulled
	 * from the servlet request.
	 */
	public IOutputContext processFormSubmission( Object request, String sOptions ) throws ProcessFormSubmissionException {
		//Object must implement HttpServletRequest
		if( !(request instanceof HttpServletRequest) ) {
			throw new ProcessFormSubmissionException("Object must implement HttpServletRequest");
		}
		HttpServletRequest req = (HttpServletRequest)request;
		byte[] cRequestBuffer = new byte[0];
		String sEnvironmentBuffer=null;
		try {
			cRequestBuffer = ClientServletUtil.getRequestBuffer(req);
			sEnvironmentBuffer = ClientServletUtil.getEnvironBuffer(req);
		} catch( Exception e ) {
			throw new ProcessFormSubmissionException(e);
		}
    	// The user agent is passed as null; only the body and environment buffers come from the
    	// request.
    	return this.processFormSubmission(cRequestBuffer,sEnvironmentBuffer,null,sOptions);
	}

	/**
	 * Builds an output context from the parsed server response.
	 */
	private IOutputContext fillContext(FSXMLConfig oCfg) throws Exception {
		// Each encoded field that is null or empty yields an empty byte array instead of being
		// decoded, so output content, validation errors and XML data are never null here.
		OutputContext o = new OutputContext();
		byte[] cOutputContent = new byte[0];
		byte[] cXMLData = new byte[0];
		byte[] cValidationErrors = new byte[0];
		short nFSAction = 0;
		//Output Content
		if( oCfg.msOutputContent != null && oCfg.msOutputContent.length()>0 ) {
			cOutputContent = GZip.ungzip(Base64.decode(oCfg.msOutputContent.getBytes("UTF8")));
		}
		//FSAction
		if( oCfg.msFSAction != null && oCfg.msFSAction.length()>0 ) {
			// A numeric string is parsed and narrowed to short, e.g. "3" gives 3 but "70000" wraps
			// to 4464; a non-numeric value throws NumberFormatException, which the public callers
			// wrap.
			nFSAction = (short)Integer.valueOf(oCfg.msFSAction).intValue();
		} else {
			nFSAction = 0;
		}
		//Validation Errors
		if( oCfg.msValidationErrorsList != null && oCfg.msValidationErrorsList.length()>0 ) {
			cValidationErrors = GZip.ungzip(Base64.decode(oCfg.msValidationErrorsList.getBytes("UTF8")));
		}
		//XMLData
		if( oCfg.msXMLData != null && oCfg.msXMLData.length()>0 ) {
			cXMLData = GZip.ungzip(Base64.decode(oCfg.msXMLData.getBytes("UTF8")));
		}
		
		//Set The Context
		o.setFSAction(nFSAction);
		o.setOptions(oCfg.msOptions);
		o.setTransformationID(oCfg.msTransformationID);
		o.setValidationErrorsList(cValidationErrors);
		o.setXMLData(cXMLData);
		o.setFormQuery(oCfg.msQuery);
		o.setPageNumber(oCfg.mnPageNo);
		o.setPageCount(oCfg.mnPageCnt);
		o.setClickedBtn(oCfg.msClickedBtn);
		o.setOutputContent(cOutputContent, oCfg.msContentType);
		return o;
	}

	private String Base64EncodeAsString( String sInput ) throws Exception {
		byte[] bOutput = Base64.encode(sInput.getBytes("UTF8"));
		return new String(bOutput,"UTF8");
	}

	private FSXMLConfig FormServerRequest( String method, byte vRequest[] ) throws Exception {
		// The URL is built and discarded, so an endpoint it cannot parse makes this throw before
		// any request is sent.
		new URL(this.getSoapEndPoint());
		// Only the two operation names used in this class are accepted, compared without regard to
		// case.
		if( !method.equalsIgnoreCase("XMLGetForm") && !method.equalsIgnoreCase("XMLProcessHTTPRequest") ) {
			throw new Exception("Unknown request: " + method + ".");
		}
		String endPoint = this.getSoapEndPoint();
		if( endPoint == null || endPoint.length() == 0 ) {
			throw new Exception("Must specify FormServer SoapEndPoint.");
		}
		// Gzip then Base64 turns the binary request into text for the string parameter; the reply
		// is undone in reverse order, Base64 decode then ungzip.
		byte[] bEncodedBuffer = Base64.encode( GZip.gzip(vRequest) );
		String sRequest=new String(bEncodedBuffer,"UTF8");
		String sResponse = MakeRequest(endPoint, method, sRequest);
		if( sResponse == null ) throw new Exception( "Null response from: " + method + " request." );
		FSXMLConfig oFSXMLConfig = new FSXMLConfig();
		byte[] cExtracted = GZip.ungzip(Base64.decode(sResponse.getBytes("UTF8")));
		oFSXMLConfig.ParseResponse(cExtracted);
		return oFSXMLConfig;
	}

	private String MakeRequest( String endPoint, String soapMethod, String sRequest ) throws ServiceException, RemoteException
	{
		Call call = getCall(endPoint);
		// The operation name is set on every call because the one cached Call serves both
		// operations.
		call.setOperationName(new QName("urn:AdobeFSService", soapMethod));
		Object inParams[] = new Object[] {sRequest};
		return (String) call.invoke( inParams );
	}

	/**
	 * The endPoint argument only matters when a new Call is built; once cached, the stored address
	 * is reused until a setter clears the cache.
	 */
	private Call getCall( String endPoint ) throws ServiceException {
		if( m_oCall == null ) {
			Service aService = ServiceFactory.newInstance().createService(new QName("urn:AdobeFSService", "AdobeFSService"));
			m_oCall = aService.createCall();
			m_oCall.setTargetEndpointAddress(endPoint);
			m_oCall.setProperty("javax.xml.rpc.soap.operation.style", "rpc");
			m_oCall.addParameter("body", new QName( "http://www.w3.org/2001/XMLSchema", "string"), ParameterMode.IN);
			m_oCall.setReturnType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
			// The password is applied only together with a user name, so a password alone is never
			// set on the Call.
			if( msUserName != null ) {
				m_oCall.setProperty(Call.USERNAME_PROPERTY, msUserName);
				if( msPassword != null ) {
					m_oCall.setProperty(Call.PASSWORD_PROPERTY, msPassword);
				}
			}
		}
		return m_oCall;
	}

	/**
	 * Unlike the other setters this keeps the cached Call, since the context travels inside each
	 * request body rather than in the Call.
	 */
	public void setInvocationContext(Context oCtx) {
		this.m_oInvContext=oCtx;
	}
	
	public Context getInvocationContext() {
		return (Context)this.m_oInvContext;
	}
}
