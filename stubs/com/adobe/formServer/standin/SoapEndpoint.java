/*
 * Stand-in for the form server's SOAP service (a host that is not rebuilt here): RPC-style SOAP
 * 1.1 over HTTP, operations XMLGetForm and XMLProcessHTTPRequest in namespace urn:AdobeFSService,
 * each taking and answering one string, the XML API request and response (gzip + Base64). An
 * unknown operation, or a request that does not decode, is answered with a SOAP fault and HTTP 500.
 */
package com.adobe.formServer.standin;

import com.adobe.formServer.OutputContext;
import com.adobe.formServer.utils.Base64;
import com.adobe.formServer.utils.ClientXMLUtils;
import com.adobe.formServer.utils.GZip;
import com.adobe.formServer.utils.StringUtils;
import com.adobe.formServer.xmlapi.FSXMLAPI;
import com.adobe.formServer.xmlapi.FSXMLConfig;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

class SoapEndpoint implements HttpHandler {

    static final String NAMESPACE = "urn:AdobeFSService";
    private static final String ENVELOPE = "http://schemas.xmlsoap.org/soap/envelope/";

    public void handle(HttpExchange exchange) throws IOException {
        String operation = null;
        String answer;
        int status = 200;
        try {
            Element body = firstElement(ClientXMLUtils.loadXMLbytes(exchange.getRequestBody().readAllBytes())
                    .getElementsByTagNameNS(ENVELOPE, "Body").item(0));
            operation = body.getLocalName();
            String request = ClientXMLUtils.getNodeTextValue(firstElement(body));
            if (!NAMESPACE.equals(body.getNamespaceURI())) {
                throw new Exception("Unknown operation: {" + body.getNamespaceURI() + "}" + operation);
            }
            answer = "<ns1:" + operation + "Response xmlns:ns1=\"" + NAMESPACE + "\"><" + operation
                    + "Return xsi:type=\"xsd:string\">" + StringUtils.escapeXML(call(operation, request))
                    + "</" + operation + "Return></ns1:" + operation + "Response>";
        } catch (Exception e) {
            status = 500;
            answer = "<soapenv:Fault><faultcode>soapenv:Server</faultcode><faultstring>"
                    + StringUtils.escapeXML(String.valueOf(e.getMessage())) + "</faultstring></soapenv:Fault>";
        }
        byte[] envelope = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"" + ENVELOPE
                + "\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
                + "<soapenv:Body>" + answer + "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, envelope.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(envelope);
        }
    }

    /** Decodes the request, renders or processes it, and packs the answer. */
    private static String call(String operation, String request) throws Exception {
        FSXMLConfig oConfig;
        OutputContext oContext;
        if (operation.equals(FSXMLAPI.XMLAPI_SOAP_M_XMLGetForm)) {
            oConfig = new FSXMLConfig(request, FSXMLAPI.XMLAPI_OP_getForm);
            oContext = StandInForms.render(oConfig.msQuery, oConfig.msOptions, bytes(oConfig.msInputData),
                    decode(oConfig.msInvContext));
        } else if (operation.equals(FSXMLAPI.XMLAPI_SOAP_M_XMLProcessHTTPRequest)) {
            oConfig = new FSXMLConfig(request, FSXMLAPI.XMLAPI_OP_processHTTPRequest);
            oContext = StandInForms.submit(decode(oConfig.msRequestBuffer), oConfig.msEnvironmentBuffer,
                    oConfig.msUserAgent, oConfig.msOptions, decode(oConfig.msInvContext));
        } else {
            throw new Exception("Unknown operation: " + operation);
        }
        oConfig.msXMLData = encode(oContext.getXMLData());
        oConfig.msValidationErrorsList = encode(oContext.getValidationErrorsList());
        byte[] packed = oConfig.packResponse(oContext.getOutputXMLAsBytes(), Short.toString(oContext.getFSAction()),
                oContext.getTransformationID(), oContext.getContentType().split(";")[0], oContext.getFormQuery(),
                oContext.getPageNumber(), oContext.getPageCount(), oContext.getOptions(), oContext.getClickedBtn());
        return new String(packed, StandardCharsets.UTF_8);
    }

    private static byte[] bytes(String text) {
        return text == null || text.length() == 0 ? null : text.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] decode(String base64) {
        return base64 == null || base64.length() == 0 ? null : Base64.decode(base64.getBytes(StandardCharsets.UTF_8));
    }

    /** gzip + Base64, as SOAPClient reads the fields that packResponse leaves alone. */
    private static String encode(byte[] content) throws IOException {
        return content.length == 0 ? null : new String(Base64.encode(GZip.gzip(content)), StandardCharsets.UTF_8);
    }

    private static Element firstElement(Node parent) throws Exception {
        for (Node child = parent == null ? null : parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE) return (Element) child;
        }
        throw new Exception("Not a SOAP request");
    }
}
