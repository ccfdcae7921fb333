package com.adobe.formServer.client;

import com.adobe.formServer.ejb.IFormServerHome;
import com.adobe.formServer.ejb.IFormServerLocal;
import com.adobe.formServer.ejb.IFormServerLocalHome;
import com.adobe.formServer.interfaces.IFormServer;
import com.adobe.formServer.interfaces.IOutputContext;
import com.adobe.formServer.interfaces.ProcessFormSubmissionException;
import com.adobe.formServer.interfaces.RenderFormException;
import com.adobe.formServer.utils.ClientServletUtil;
import com.adobe.idp.Context;
import com.adobe.idp.Document;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

// This Java class is used to specify a connection to a Form Server EJB.
public class EJBClient implements IFormServer {

    // EJB types when connecting to FS.
    public static final int EJB_TYPE_HOME		= 0;	// Home
    /**
     * Any type value other than EJB_TYPE_LOCALHOME is handled as EJB_TYPE_HOME by every switch
     * below.
     */
    public static final int EJB_TYPE_LOCALHOME  = 1;	// Local Home
    
    /**
     * Set only by the constructors and setJNDIName. Because setJNDIName also clears the cache, the
     * cached bean always matches this type.
     */
    private int		m_iEJBType;
    private String	m_sJNDIName;
    private InitialContext m_oInitialContext = null; //java.naming.InitialContext object
    /**
     * Holds either the remote bean or the local bean, depending on m_iEJBType, in one shared slot.
     */
    private Object  m_oCachedEJB = null;
    private Object	m_oInvContext = null;	// Invocation context
    /**
     * Decides whether getCachedEJB may replace the initial context after a failed cast.
     */
    private boolean	m_bCtxPassed = false;	// True if initial context was passed by user
    
    /** Creates a IFormServer connection object using a hashtable of properties.
        Note: Does not initialize the EJB-cache.
    
        @param props	Properties containing the properties to use to configure this 
						client. 
        @return the newly created object.
        @see #setInitialContext(InitialContext)
        @see #setJNDIName(String, int)
        @see #setInvocationContext(Context)
        @see #initCache()
    */
    public static IFormServer create(Properties props) {
        String jndiName = null;
        String ejbType = null;
        InitialContext oIC = null;
        Object oInvContext = null;

        //Pull out values from Properties object, if one has been passed in
        if (props != null) {
            // Absent keys leave the constructor defaults in place. The initialContext value must
            // be an InitialContext, or the cast throws ClassCastException.
            jndiName  = props.getProperty("com.adobe.formServer.client.jndiName");
            ejbType	  = props.getProperty("com.adobe.formServer.client.ejbType");
            oIC		  = (InitialContext)props.get("com.adobe.formServer.client.initialContext");
            oInvContext	  = props.get("com.adobe.formServer.client.invocationContext");
        }

        //Initialize oClient based on whether an InitialContext has been supplied
        EJBClient oClient = (oIC == null)? new EJBClient() : new EJBClient(oIC);

        //Only set jndi name if it has been specified
        if ((jndiName != null) && (jndiName.length() > 0)) {
            //Default to Home if ejb type not specified
            if ((ejbType == null) || (ejbType.length() == 0)) {
                // "0" is EJB_TYPE_HOME. Non-numeric text makes parseInt throw
                // NumberFormatException, and no range check is made.
                ejbType = "0";
            }
            oClient.setJNDIName(jndiName, Integer.parseInt(ejbType));
        }
        
        // This value must be a com.adobe.idp.Context, or the cast throws ClassCastException.
        if (oInvContext != null)
        	oClient.setInvocationContext((Context) oInvContext);
        
        return oClient;
    }

    /**
    Sets the given JNDI name for the IFormServer EJB connection.
    @param sJNDIName	String JNDI name of the IFormServer EJB
    @param ejb_type		int specifying the EJB type of this connection. Acceptable values are EJB_TYPE_HOME and
                        EJB_TYPE_LOCALHOME
    */
    public void setJNDIName(String sJNDIName, int ejb_type) {
        m_sJNDIName = sJNDIName;
        m_iEJBType = ejb_type;
        // Cleared so that the next call looks up and creates the bean under the new name and type.
        m_oCachedEJB = null;
    }
    
    public String getJNDIName() {
        return m_sJNDIName;
    }

    public int getEJBType() {
        return m_iEJBType;
    }

    public EJBClient() {
        // Default JNDI name, using the remote home interface.
        m_sJNDIName = "ejb/com/adobe/formServer/FormServer";
        m_iEJBType	= EJB_TYPE_HOME;
        
        //Initialize the java.naming.InitialContext here
        try {
        	m_oInitialContext = new InitialContext();
        } catch (NamingException e) {
        	//Ignored; the initial context stays null
        }
    }

    public EJBClient(InitialContext o) {
        m_sJNDIName = "ejb/com/adobe/formServer/FormServer";
        m_iEJBType	= EJB_TYPE_HOME;
        // Going through setInitialContext marks the context as caller-supplied, so getCachedEJB
        // never swaps it out.
        setInitialContext(o);
        
        //DO NOT initialize the java.naming.InitialContext here; It should be contained within o.
    }
    
    /**
    Sets the initial context to use to initialize the IFormServer EJB cache
    @param o		The initial context to use
    @see #initCache()
    */
    public void setInitialContext(InitialContext o) {
        // Does not clear the cache, so a new context only takes effect after setJNDIName. The
        // context counts as caller-supplied even when it is null.
        m_oInitialContext = o;
        m_bCtxPassed = true;
    }

    public InitialContext getInitialContext() {
        return m_oInitialContext;
    }
    
    /**
    Initializes the EJB cache for the IFormServer.
    @throws NamingException		An error occurred looking up the ejb
    @throws CreateException		An error occurred creating the ejb
    @throws RemoteException		An error occurred creating the ejb
    @see #setInitialContext(InitialContext)
    */
    public void initCache() throws NamingException, CreateException, RemoteException {
        // Does the lookup and create eagerly, so naming or creation failures surface here instead
        // of on the first form call.
        switch (getEJBType()) {
        case EJB_TYPE_LOCALHOME:
            //Create a cached interface to the Local EJB
            getCachedLocalEJB();
            break;
        case EJB_TYPE_HOME:
        default:
            //Create a cached interface to the Home EJB
            getCachedEJB();
            break;
        }
    } 
    
    public void setInvocationContext(Context oCtx) {
        m_oInvContext = oCtx;
    }

    public Context getInvocationContext() {
        return (Context)m_oInvContext;
    }
    
    private com.adobe.formServer.ejb.IFormServer getCachedEJB() throws NamingException, CreateException, RemoteException {
    	// A ClassCastException from the narrow or the cast triggers one retry, using a new context
    	// with java.naming.provider.url set to localhost. The new context is kept for later
    	// lookups, and a second failure propagates. Caller-supplied contexts are never replaced.
    	try {
    		return doGetCachedEJB();
    	} catch (ClassCastException e) {
    		// Unless the initial context was supplied by the caller, retry the lookup
    		// with a new initial context that has java.naming.provider.url set.
    		if (!m_bCtxPassed) {
	    		Hashtable tb = new Hashtable();
	    		tb.put("java.naming.provider.url", "localhost");
	    		 m_oInitialContext = new InitialContext(tb);
	    		return doGetCachedEJB();
    		} else {
    			throw e;
    		}
    	}
    }
    
    private com.adobe.formServer.ejb.IFormServer doGetCachedEJB() throws NamingException, CreateException, RemoteException {
        // Looks up and creates the bean only when nothing is cached. After that, every call
        // returns the same bean.
        if (m_oCachedEJB == null)
        {
            InitialContext initCtx = getInitialContext();
            // The remote reference is narrowed to the home class before use.
            Object oEJBRef = initCtx.lookup(getJNDIName());

            //Cast to correct class
            IFormServerHome oFSHome = (IFormServerHome)PortableRemoteObject.narrow(oEJBRef, IFormServerHome.class);

            //Set cached EJB
            m_oCachedEJB = oFSHome.create();
        }

        return (com.adobe.formServer.ejb.IFormServer) m_oCachedEJB;
    }
        
    private IFormServerLocal getCachedLocalEJB() throws NamingException, CreateException {
        if (m_oCachedEJB == null)
        {
            InitialContext initCtx = getInitialContext();
            // A local home reference is cast directly, without narrowing.
            Object oEJBRef = initCtx.lookup(getJNDIName());

            //Cast to correct class
            IFormServerLocalHome oFSLocalHome = (IFormServerLocalHome)oEJBRef;

            //Set cached EJB
            this.m_oCachedEJB = oFSLocalHome.create();
        }

        return (IFormServerLocal) m_oCachedEJB;
    }

    public IOutputContext renderForm(String sFormQuery, String sFormPreference, byte[] cXMLData, String sOptions, String sUserAgent, String sApplicationWebRoot, String sTargetURL, String sContentRootURI, String sBaseURL)
            throws RenderFormException {
        // Checked exceptions from lookup, create or the remote call, and runtime exceptions, are
        // wrapped in RenderFormException. fillInStackTrace replaces the stack trace with the one
        // at this point.
        try {
            return doRenderForm(sFormQuery, sFormPreference, cXMLData, sOptions, sUserAgent, sApplicationWebRoot, sTargetURL, sContentRootURI, sBaseURL);
        } catch (RenderFormException e) {
            throw (RenderFormException)e.fillInStackTrace();
        } catch (Exception e) {
            throw new RenderFormException((Exception)e.fillInStackTrace());
        }
    }
    public IOutputContext renderForm(String sFormQuery, String sFormPreference, Document oInputData, String sOptions, String sUserAgent, String sApplicationWebRoot, String sTargetURL, String sContentRootURI, String sBaseURL)
            throws RenderFormException {
        try {
            return doRenderForm(sFormQuery, sFormPreference, oInputData, sOptions, sUserAgent, sApplicationWebRoot, sTargetURL, sContentRootURI, sBaseURL);
        } catch (RenderFormException e) {
            throw (RenderFormException)e.fillInStackTrace();
        } catch (Exception e) {
            throw new RenderFormException((Exception)e.fillInStackTrace());
        }
    }
    
    public IOutputContext processFormSubmission(Document oInputData, String sEnvironmentBuffer, String sUserAgent, String sOptions)
    throws ProcessFormSubmissionException {
        try {
            return doProcessFormSubmission(oInputData, sEnvironmentBuffer, sUserAgent, sOptions);
        } catch (ProcessFormSubmissionException e) {
            throw (ProcessFormSubmissionException)e.fillInStackTrace();
        } catch (Exception e) {
            throw new ProcessFormSubmissionException((Exception)e.fillInStackTrace());
        }
    }
    
    public IOutputContext processFormSubmission(byte[] cRequestBuffer, String sEnvironmentBuffer, String sUserAgent, String sOptions)
            throws ProcessFormSubmissionException {
        try {
            return doProcessFormSubmission(cRequestBuffer, sEnvironmentBuffer, sUserAgent, sOptions);
        } catch (ProcessFormSubmissionException e) {
            throw (ProcessFormSubmissionException)e.fillInStackTrace();
        } catch (Exception e) {
            throw new ProcessFormSubmissionException((Exception)e.fillInStackTrace());
        }
    }
    
    public IOutputContext processFormSubmission(Object request, String sOptions)
            throws ProcessFormSubmissionException {
        try {
            return doProcessFormSubmission(request, sOptions);
        } catch (ProcessFormSubmissionException e) {
            throw (ProcessFormSubmissionException)e.fillInStackTrace();
        } catch (Exception e) {
            throw new ProcessFormSubmissionException((Exception)e.fillInStackTrace());
        }
    }

    private IOutputContext doRenderForm(String sFormQuery, String sFormPreference, byte[] cXMLData, String sOptions, String sUserAgent, String sApplicationWebRoot, String sTargetURL, String sContentRootURI, String sBaseURL)
            throws NamingException, CreateException, RemoteException, RenderFormException {
        // ctx stays null when no invocation context is set. Otherwise the context is serialized on
        // each call, so changes made to it before a call are sent with that call.
        byte[] ctx = null;
        
        //Depending on the EJB type, call the local or the remote interface
        switch (getEJBType()) {
        case EJB_TYPE_LOCALHOME:
            IFormServerLocal oLocal = this.getCachedLocalEJB();
            if (this.m_oInvContext != null)
            	 ctx = ((Context)this.m_oInvContext).toByteArray();
            return oLocal.renderForm(sFormQuery, sFormPreference, cXMLData, sOptions, sUserAgent, sApplicationWebRoot, sTargetURL, sContentRootURI, sBaseURL, ctx);
        case EJB_TYPE_HOME:
        default:
            com.adobe.formServer.ejb.IFormServer o = this.getCachedEJB();
            if (this.m_oInvContext != null)
            	 ctx = ((Context)this.m_oInvContext).toByteArray();
            return o.renderForm(sFormQuery, sFormPreference, cXMLData, sOptions, sUserAgent, sApplicationWebRoot, sTargetURL, sContentRootURI, sBaseURL, ctx);
        }
    }
    
    private IOutputContext doRenderForm(String sFormQuery, String sFormPreference, Document oData, String sOptions, String sUserAgent, String sApplicationWebRoot, String sTargetURL, String sContentRootURI, String sBaseURL)
            throws NamingException, CreateException, RemoteException, RenderFormException {
        byte[] ctx = null;
               
        //Depending on the EJB type, call the local or the remote interface
        switch (getEJBType()) {
        case EJB_TYPE_LOCALHOME:
            IFormServerLocal oLocal = this.getCachedLocalEJB();
            if (this.m_oInvContext != null)
            	 ctx = ((Context)this.m_oInvContext).toByteArray();
            return oLocal.renderForm(sFormQuery, sFormPreference, oData, sOptions, sUserAgent, sApplicationWebRoot, sTargetURL, sContentRootURI, sBaseURL, ctx);
        case EJB_TYPE_HOME:
        default:
            com.adobe.formServer.ejb.IFormServer o = this.getCachedEJB();
            if (this.m_oInvContext != null)
            	 ctx = ((Context)this.m_oInvContext).toByteArray();
            return o.renderForm(sFormQuery, sFormPreference, oData, sOptions, sUserAgent, sApplicationWebRoot, sTargetURL, sContentRootURI, sBaseURL, ctx);
        }
    }
    
    private IOutputContext doProcessFormSubmission(byte[] cRequestBuffer, String sEnvironmentBuffer, String sUserAgent, String sOptions)
            throws NamingException, CreateException, RemoteException, ProcessFormSubmissionException {
        byte[] ctx = null;
        switch (getEJBType()) {
        case EJB_TYPE_LOCALHOME:
            IFormServerLocal oLocal = this.getCachedLocalEJB();
            if (this.m_oInvContext != null)
            	 ctx = ((Context)this.m_oInvContext).toByteArray();
            return oLocal.processFormSubmission(cRequestBuffer, sEnvironmentBuffer, sUserAgent, sOptions, ctx);
        case EJB_TYPE_HOME:
        default:
            com.adobe.formServer.ejb.IFormServer o = this.getCachedEJB();
            if (this.m_oInvContext != null)
            	 ctx = ((Context)this.m_oInvContext).toByteArray();
            return o.processFormSubmission(cRequestBuffer, sEnvironmentBuffer, sUserAgent, sOptions, ctx);
        }
    }
    
    private IOutputContext doProcessFormSubmission(Document oInputData, String sEnvironmentBuffer, String sUserAgent, String sOptions)
            throws NamingException, CreateException, RemoteException, ProcessFormSubmissionException {
        byte[] ctx = null;
        switch (getEJBType()) {
        case EJB_TYPE_LOCALHOME:
            IFormServerLocal oLocal = this.getCachedLocalEJB();
            if (this.m_oInvContext != null)
            	 ctx = ((Context)this.m_oInvContext).toByteArray();
            return oLocal.processFormSubmission(oInputData, sEnvironmentBuffer, sUserAgent, sOptions, ctx);
        case EJB_TYPE_HOME:
        default:
            com.adobe.formServer.ejb.IFormServer o = this.getCachedEJB();
            if (this.m_oInvContext != null)
            	 ctx = ((Context)this.m_oInvContext).toByteArray();
            return o.processFormSubmission(oInputData, sEnvironmentBuffer, sUserAgent, sOptions, ctx);
        }
    }
    
    /**
     * The request type is checked before any lookup. The local bean receives the request object
     * itself. The remote bean receives the body, the environment buffer and the User-Agent header
     * extracted from it.
     */
    private IOutputContext doProcessFormSubmission(Object request, String sOptions)
            throws NamingException, CreateException, RemoteException, ServletException, IOException, ProcessFormSubmissionException
    {
        //Make sure object is HttpServletRequest
        if((request instanceof HttpServletRequest) == false)
            throw new ProcessFormSubmissionException("Object must implement HttpServletRequest");
        
        byte[] ctx = null;
        switch (getEJBType()) 
        {
        case EJB_TYPE_LOCALHOME:
            IFormServerLocal oLocal = this.getCachedLocalEJB();
            if (this.m_oInvContext != null)
            	 ctx = ((Context)this.m_oInvContext).toByteArray();
            return oLocal.processFormSubmission(request, sOptions, ctx);
        case EJB_TYPE_HOME:
        default:
            com.adobe.formServer.ejb.IFormServer o = this.getCachedEJB();

            HttpServletRequest oReq = (HttpServletRequest)request;

            //Extract data from buffer
            byte[] cReqBytes = ClientServletUtil.getRequestBuffer(oReq);
            String sEnvironBuffer = ClientServletUtil.getEnvironBuffer(oReq);

            if (this.m_oInvContext != null)
            	 ctx = ((Context)this.m_oInvContext).toByteArray();
            
            return o.processFormSubmission(cReqBytes, sEnvironBuffer, oReq.getHeader("User-Agent"), sOptions, ctx);
        }
    }

}
