/*
 * Runs the SOAP client end to end against a local FormServerStandIn server, which is started once
 * for the class and stopped after all tests. The shared client comes from FormServerFactory with
 * an endpoint, a user and a password. Each test renders a form or submits posted data in one of
 * the input forms the client takes: bytes, a Document or a servlet request. assertSubmission and
 * assertServletRequestSubmission are package-level, so other tests can reuse them. The last test
 * checks that setup errors, connection errors and server faults each end in the checked exception
 * of the call being made.
 */
package com.adobe.formServer.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.adobe.formServer.interfaces.IFormServer;
import com.adobe.formServer.interfaces.IOutputContext;
import com.adobe.formServer.interfaces.ProcessFormSubmissionException;
import com.adobe.formServer.interfaces.RenderFormException;
import com.adobe.formServer.standin.FormServerStandIn;
import com.adobe.idp.Document;

import java.io.ByteArrayInputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class SOAPClientTest {

    /**
     * UTF-8 data with non-ASCII letters, so the render test can check that they survive
     * re-encoding into ISO-8859-1.
     */
    private static final byte[] DATA = "<data><name>Zoë Ann</name><city>Köln</city></data>".getBytes(StandardCharsets.UTF_8);
    /**
     * A URL-encoded form post: the name carries UTF-8 escapes, the email is empty, FSAction is 3
     * and the clicked button is Next, and assertSubmission checks each of these.
     */
    static final byte[] POSTED = "name=Zo%C3%AB+Ann&email=&FSAction=3&FSCLICKEDBUTTON_=Next".getBytes(StandardCharsets.ISO_8859_1);

    private static FormServerStandIn standIn;
    private static IFormServer client;

    @BeforeClass
    public static void start() throws Exception {
        standIn = FormServerStandIn.start(0);
        // This has to run after the server has started, because the endpoint is read from it.
        client = FormServerFactory.create(props(standIn.getSoapEndpoint()));
    }

    @AfterClass
    public static void stop() throws Exception {
        standIn.stop();
    }

    static Properties props(String endPoint) {
        Properties props = new Properties();
        props.setProperty(FormServerFactory.ENDPOINT_PROP, endPoint);
        props.setProperty(FormServerFactory.USERNAME_PROP, "user");
        props.setProperty(FormServerFactory.PASSWORD_PROP, "secret");
        return props;
    }

    @Test
    public void factoryMakesASoapClientForTheEndpoint() {
        assertEquals(standIn.getSoapEndpoint(), ((SOAPClient) client).getSoapEndPoint());
    }

    @Test
    public void renderFormFromBytesIsCleanedUpAndReEncodedInTheCharsetOption() throws Exception {
        // The options carry the charset, PageNumber and PageCount. The asserts below expect the
        // content type, charset and page fields of the output context to come from these options,
        // and the output bytes to be the page string encoded in that charset.
        IOutputContext out = client.renderForm("forms/order.xdp", null, DATA,
                "charset=iso-8859-1&PageNumber=2&PageCount=3", "Test/1.0", null, null, null, null);
        assertEquals("text/html; charset=iso-8859-1", out.getContentType());
        assertEquals("iso-8859-1", out.getCharSet());
        String page = out.getOutputString();
        assertTrue(page, page.startsWith("<html"));
        // Expects the name field to be filled from the data with ë intact. That needs the data
        // read as UTF-8 and the page written as ISO-8859-1.
        assertTrue(page, page.contains("name:&nbsp;<input type=\"text\" name=\"name\" value=\"Zoë Ann\"></p>"));
        assertTrue(page, page.contains("value=\"Köln\""));
        assertTrue(page, page.contains("<br>"));
        assertEquals(page, new String(out.getOutputContent(), "iso-8859-1"));
        assertEquals("HTML4", out.getTransformationID());
        assertEquals("forms/order.xdp", out.getFormQuery());
        assertEquals("charset=iso-8859-1&PageNumber=2&PageCount=3", out.getOptions());
        assertEquals(2, out.getPageNumber());
        assertEquals(3, out.getPageCount());
    }

    @Test
    public void renderFormFromADocumentWithoutOptionsIsOnePageInTheDefaultCharset() throws Exception {
        // With null options the render is expected to use ISO-8859-1 and to report page 1 of 1.
        IOutputContext out = client.renderForm("forms/order.xdp", null, new Document(new ByteArrayInputStream(DATA)),
                null, null, null, null, null, null);
        assertEquals("text/html; charset=iso-8859-1", out.getContentType());
        assertTrue(out.getOutputString().contains("value=\"Köln\""));
        assertEquals(1, out.getPageNumber());
        assertEquals(1, out.getPageCount());
    }

    /**
     * Shared checks for a submission of POSTED: XML data built from the fields, with the empty
     * field as an empty element; the action and the clicked button; a validation error for the
     * empty email only; and an XML output that echoes the user agent given in the environment.
     */
    static void assertSubmission(IOutputContext out, String userAgent) throws Exception {
        String xmlData = new String(out.getXMLData(), StandardCharsets.UTF_8);
        assertTrue(xmlData, xmlData.contains("<name>Zoë Ann</name>"));
        assertTrue(xmlData, xmlData.contains("<email/>"));
        assertEquals(3, out.getFSAction());
        assertEquals("Next", out.getClickedBtn());
        String errors = new String(out.getValidationErrorsList(), StandardCharsets.UTF_8);
        assertTrue(errors, errors.contains("field=\"email\""));
        assertTrue(errors, !errors.contains("field=\"name\""));
        assertEquals("text/xml", out.getContentType());
        assertTrue(out.getOutputString(), out.getOutputString().contains("userAgent=\"" + userAgent + "\""));
    }

    @Test
    public void processFormSubmissionFromBytesAndEnvironment() throws Exception {
        // The environment string uses the &NAME=value form that getEnvironBuffer builds in
        // ServletHelpersTest.
        assertSubmission(client.processFormSubmission(POSTED, "&HTTP_USER_AGENT=Test/1.0", null, "Locale=en"), "Test/1.0");
    }

    @Test
    public void processFormSubmissionFromADocument() throws Exception {
        assertSubmission(client.processFormSubmission(new Document(new ByteArrayInputStream(POSTED)),
                "&HTTP_USER_AGENT=Doc/1.0", null, null), "Doc/1.0");
    }

    /** A servlet request's body and headers are submitted; any other object is refused. */
    static void assertServletRequestSubmission(IFormServer client) throws Exception {
        // The request body becomes the posted data, and its User-Agent header is expected back as
        // the echoed user agent.
        MockHttpServletRequest request = new MockHttpServletRequest("POST", "/form");
        request.setContent(POSTED);
        request.addHeader("User-Agent", "Browser/2.0");
        assertSubmission(client.processFormSubmission(request, null), "Browser/2.0");
        try {
            // Any argument other than a servlet request has to fail with
            // ProcessFormSubmissionException.
            client.processFormSubmission("not a request", null);
            fail("only servlet requests are taken");
        } catch (ProcessFormSubmissionException expected) {
        }
    }

    @Test
    public void processFormSubmissionFromAServletRequestReadsBodyAndHeaders() throws Exception {
        assertServletRequestSubmission(client);
    }

    @Test
    public void eachFailureEndsInTheCallsException() throws Exception {
        Properties noEndpoint = new Properties();
        noEndpoint.setProperty(FormServerFactory.CLASSNAME_PROP, SOAPClient.class.getName());
        int closedPort;
        // Opens and closes a socket on a free port, so that port is very likely to refuse the
        // client's connection.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Three broken clients: one built by class name with no endpoint, one whose endpoint is
        // not a URL, and one aimed at the closed port.
        for (IFormServer broken : new IFormServer[] { FormServerFactory.create(noEndpoint),
                FormServerFactory.create(props("not a url")),
                FormServerFactory.create(props("http://127.0.0.1:" + closedPort + FormServerStandIn.SOAP_PATH)) }) {
            try {
                broken.renderForm("q", null, DATA, null, null, null, null, null, null);
                fail("render must fail");
            } catch (RenderFormException expected) {
            }
            try {
                broken.processFormSubmission(POSTED, "", null, null);
                fail("submission must fail");
            } catch (ProcessFormSubmissionException expected) {
            }
        }
        try {
            // Malformed XML data reaches the server, and the resulting fault is expected as the
            // exception's cause, typed as a RemoteException.
            client.renderForm("q", null, "<data><unclosed></data>".getBytes(), null, null, null, null, null, null);
            fail("a fault must fail the render");
        } catch (RenderFormException expected) {
            assertTrue(String.valueOf(expected.getCause()), expected.getCause() instanceof java.rmi.RemoteException);
        }
        try {
            // An FSAction of 99 is expected to make the server return a fault.
            client.processFormSubmission("FSAction=99".getBytes(), "", null, null);
            fail("a fault must fail the submission");
        } catch (ProcessFormSubmissionException expected) {
        }
    }
}
