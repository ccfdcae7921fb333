/*
 * Stand-in for the form server's session bean and its homes (the EJB container is part of the
 * host, not rebuilt here). One bean class serves as the remote bean (ejb/IFormServer) and the local
 * bean (ejb/IFormServerLocal); RemoteHome and LocalHome make it, and the remote home and its beans
 * are served over RMI-IIOP. Each call answers through StandInForms, as the SOAP endpoint does.
 * Arguments are taken in the order EJBClient passes them: form query, preference, data, options,
 * user agent, web root, target URL, content root, base URL and invocation context for a render;
 * body, environment, user agent, options and invocation context for a submission.
 */
package com.adobe.formServer.standin;

import com.adobe.formServer.ejb.IFormServer;
import com.adobe.formServer.ejb.IFormServerHome;
import com.adobe.formServer.ejb.IFormServerLocal;
import com.adobe.formServer.ejb.IFormServerLocalHome;
import com.adobe.formServer.interfaces.IOutputContext;
import com.adobe.formServer.interfaces.ProcessFormSubmissionException;
import com.adobe.formServer.interfaces.RenderFormException;
import com.adobe.formServer.utils.ClientServletUtil;
import com.adobe.idp.Document;

import java.io.IOException;
import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.servlet.http.HttpServletRequest;

public class StandInFormServerBean implements IFormServer, IFormServerLocal {

    private static final String NOT_SERVED = "not served by the stand-in's EJB container";

    public IOutputContext renderForm(String sFormQuery, String sFormPreference, byte[] cXMLData, String sOptions,
            String sUserAgent, String sApplicationWebRoot, String sTargetURL, String sContentRootURI, String sBaseURL,
            byte[] cInvContext) throws RenderFormException {
        try {
            return StandInForms.render(sFormQuery, sOptions, cXMLData, cInvContext);
        } catch (Exception e) {
            throw new RenderFormException(e);
        }
    }

    public IOutputContext renderForm(String sFormQuery, String sFormPreference, Serializable oData, String sOptions,
            String sUserAgent, String sApplicationWebRoot, String sTargetURL, String sContentRootURI, String sBaseURL,
            byte[] cInvContext) throws RenderFormException {
        try {
            return renderForm(sFormQuery, sFormPreference, bytes(oData), sOptions, sUserAgent, sApplicationWebRoot,
                    sTargetURL, sContentRootURI, sBaseURL, cInvContext);
        } catch (IOException e) {
            throw new RenderFormException(e);
        }
    }

    /** The same render without an invocation context. */
    public IOutputContext renderForm(String sFormQuery, String sFormPreference, byte[] cXMLData, String sOptions,
            String sUserAgent, String sApplicationWebRoot, String sTargetURL, String sContentRootURI, String sBaseURL)
            throws RenderFormException {
        return renderForm(sFormQuery, sFormPreference, cXMLData, sOptions, sUserAgent, sApplicationWebRoot, sTargetURL,
                sContentRootURI, sBaseURL, (byte[]) null);
    }

    public IOutputContext processFormSubmission(byte[] cRequestBuffer, String sEnvironmentBuffer, String sUserAgent,
            String sOptions, byte[] cInvContext) throws ProcessFormSubmissionException {
        try {
            return StandInForms.submit(cRequestBuffer, sEnvironmentBuffer, sUserAgent, sOptions, cInvContext);
        } catch (Exception e) {
            throw new ProcessFormSubmissionException(e);
        }
    }

    public IOutputContext processFormSubmission(Serializable oData, String sEnvironmentBuffer, String sUserAgent,
            String sOptions, byte[] cInvContext) throws ProcessFormSubmissionException {
        try {
            return processFormSubmission(bytes(oData), sEnvironmentBuffer, sUserAgent, sOptions, cInvContext);
        } catch (IOException e) {
            throw new ProcessFormSubmissionException(e);
        }
    }

    /** The same submission without an invocation context. */
    public IOutputContext processFormSubmission(byte[] cRequestBuffer, String sEnvironmentBuffer, String sUserAgent,
            String sOptions) throws ProcessFormSubmissionException {
        return processFormSubmission(cRequestBuffer, sEnvironmentBuffer, sUserAgent, sOptions, (byte[]) null);
    }

    /** A local call hands in the servlet request itself: its body, environment and User-Agent are read here. */
    public IOutputContext processFormSubmission(Object request, String sOptions, byte[] cInvContext)
            throws ProcessFormSubmissionException {
        try {
            HttpServletRequest oRequest = (HttpServletRequest) request;
            return processFormSubmission(ClientServletUtil.getRequestBuffer(oRequest),
                    ClientServletUtil.getEnvironBuffer(oRequest), oRequest.getHeader("User-Agent"), sOptions, cInvContext);
        } catch (Exception e) {
            throw new ProcessFormSubmissionException(e);
        }
    }

    public IOutputContext processFormSubmission(Object request, String sOptions) throws ProcessFormSubmissionException {
        return processFormSubmission(request, sOptions, null);
    }

    /** The data of a document handed to the bean. */
    private static byte[] bytes(Serializable oData) throws IOException {
        return ((Document) oData).getInputStream().readAllBytes();
    }

    // What the container would answer for a session bean
    public EJBHome getEJBHome() throws RemoteException { throw new RemoteException(NOT_SERVED); }
    public EJBLocalHome getEJBLocalHome() { throw new EJBException(NOT_SERVED); }
    public Object getPrimaryKey() { throw new EJBException("a session bean has no primary key"); }
    public Handle getHandle() throws RemoteException { throw new RemoteException(NOT_SERVED); }
    public void remove() { }
    public boolean isIdentical(EJBObject other) { return other == this; }
    public boolean isIdentical(EJBLocalObject other) { return other == this; }

    /** The remote home, bound under IFormServerHome.JNDI_NAME; each bean it makes is served over RMI-IIOP before it is returned. */
    public static class RemoteHome implements IFormServerHome {
        private final FormServerStandIn standIn;
        RemoteHome(FormServerStandIn standIn) { this.standIn = standIn; }
        public IFormServer create() { return standIn.export(new StandInFormServerBean()); }
        public void remove(Handle handle) throws RemoveException { throw new RemoveException(NOT_SERVED); }
        public void remove(Object primaryKey) throws RemoveException { throw new RemoveException(NOT_SERVED); }
        public EJBMetaData getEJBMetaData() throws RemoteException { throw new RemoteException(NOT_SERVED); }
        public HomeHandle getHomeHandle() throws RemoteException { throw new RemoteException(NOT_SERVED); }
    }

    /** The local home, bound under IFormServerLocalHome.JNDI_NAME. */
    public static class LocalHome implements IFormServerLocalHome {
        public IFormServerLocal create() { return new StandInFormServerBean(); }
        public void remove(Object primaryKey) throws RemoveException { throw new RemoveException(NOT_SERVED); }
    }
}
