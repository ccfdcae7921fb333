/*
 * Stand-in for the form server (a host that is not rebuilt here), serving on 127.0.0.1 only: its
 * SOAP endpoint over HTTP. One start sets it going and stop ends it.
 */
package com.adobe.formServer.standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

public final class FormServerStandIn {

    /** The path of the SOAP endpoint on the stand-in's HTTP server. */
    public static final String SOAP_PATH = "/soap/services/AdobeFSService";

    private final HttpServer httpServer;

    private FormServerStandIn(HttpServer httpServer) {
        this.httpServer = httpServer;
    }

    /** Starts the stand-in on 127.0.0.1 at the given port, 0 for any free port. */
    public static FormServerStandIn start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(SOAP_PATH, new SoapEndpoint());
        server.start();
        return new FormServerStandIn(server);
    }

    /** The SOAP endpoint's URL, for FormServerFactory.ENDPOINT_PROP. */
    public String getSoapEndpoint() {
        return "http://127.0.0.1:" + httpServer.getAddress().getPort() + SOAP_PATH;
    }

    public void stop() {
        httpServer.stop(0);
    }
}
