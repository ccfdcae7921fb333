/*
 * Stand-in for the form server (a host that is not rebuilt here), serving on 127.0.0.1 only: its
 * SOAP endpoint over HTTP, and its EJB homes bound in the stand-in naming service. One start sets
 * it going and stop ends it.
 */
package com.adobe.formServer.standin;

import com.adobe.formServer.ejb.IFormServerHome;
import com.adobe.formServer.ejb.IFormServerLocalHome;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

import javax.naming.Context;
import javax.naming.NamingException;

public final class FormServerStandIn {

    /** The path of the SOAP endpoint on the stand-in's HTTP server. */
    public static final String SOAP_PATH = "/soap/services/AdobeFSService";

    private final HttpServer httpServer;

    private FormServerStandIn(HttpServer httpServer) {
        this.httpServer = httpServer;
    }

    /** The value of java.naming.factory.initial that reaches the stand-in's naming service. */
    public static final String NAMING_FACTORY = StandInNaming.class.getName();

    /**
     * Starts the stand-in on 127.0.0.1 at the given port, 0 for any free port, and binds its remote
     * and local homes under IFormServerHome.JNDI_NAME and IFormServerLocalHome.JNDI_NAME.
     */
    public static FormServerStandIn start(int port) throws IOException, NamingException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(SOAP_PATH, new SoapEndpoint());
        server.start();
        Context naming = new StandInNaming().getInitialContext(null);
        naming.rebind(IFormServerHome.JNDI_NAME, new StandInFormServerBean.RemoteHome());
        naming.rebind(IFormServerLocalHome.JNDI_NAME, new StandInFormServerBean.LocalHome());
        return new FormServerStandIn(server);
    }

    /** The SOAP endpoint's URL, for FormServerFactory.ENDPOINT_PROP. */
    public String getSoapEndpoint() {
        return "http://127.0.0.1:" + httpServer.getAddress().getPort() + SOAP_PATH;
    }

    public void stop() throws NamingException {
        httpServer.stop(0);
        Context naming = new StandInNaming().getInitialContext(null);
        naming.unbind(IFormServerHome.JNDI_NAME);
        naming.unbind(IFormServerLocalHome.JNDI_NAME);
    }
}
