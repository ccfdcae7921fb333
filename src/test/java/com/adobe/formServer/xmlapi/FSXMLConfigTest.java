/*
 * Round-trips FSXMLConfig requests and responses for the getForm and processHTTPRequest
 * operations. Requests from CreateRequest are read back in one of two ways: by the constructor,
 * from the gzip-and-Base64 string that wire makes, or by ParseRequest, from the raw XML.
 * packResponse output is unwired before ParseResponse reads it. The tests pin which fields each
 * operation carries, the defaults for missing elements and the messages for refused input.
 */
package com.adobe.formServer.xmlapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.adobe.formServer.utils.Base64;
import com.adobe.formServer.utils.GZip;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class FSXMLConfigTest {

    /**
     * The bytes are gzipped first, then Base64-encoded, and read as UTF-8 text; unwire undoes the
     * two steps in reverse order.
     */
    private static String wire(byte[] xml) throws Exception {
        return new String(Base64.encode(GZip.gzip(xml)), StandardCharsets.UTF_8);
    }

    private static byte[] unwire(byte[] packed) throws Exception {
        return GZip.ungzip(Base64.decode(packed));
    }

    @Test
    public void getFormRequestIsBuiltAndParsedFromTheWire() throws Exception {
        FSXMLConfig cfg = new FSXMLConfig();
        // The ampersand and angle brackets must survive the trip through XML.
        cfg.msOptions = "charset=UTF-8&a=<&>";
        cfg.msBaseURL = "http://localhost/fs/";
        cfg.msQuery = "forms/order.xdp";
        cfg.msPreference = "XHTML";
        cfg.msUserAgent = "Test/1.0";
        cfg.msInputData = "PGRhdGEvPg==";
        // getForm does not carry the request buffer, so it reads back null below.
        cfg.msRequestBuffer = "not sent";
        FSXMLConfig read = new FSXMLConfig(wire(cfg.CreateRequest(FSXMLAPI.XMLAPI_OP_getForm)), FSXMLAPI.XMLAPI_OP_getForm);
        assertEquals("charset=UTF-8&a=<&>", read.msOptions);
        assertEquals("http://localhost/fs/", read.msBaseURL);
        assertEquals("forms/order.xdp", read.msQuery);
        assertEquals("XHTML", read.msPreference);
        assertEquals("Test/1.0", read.msUserAgent);
        assertEquals("PGRhdGEvPg==", read.msInputData);
        // The target URL, never set, reads back empty; the request buffer, which is not carried,
        // stays null.
        assertEquals("", read.msTargetURL);
        assertNull(read.msRequestBuffer);
    }

    @Test
    public void formQueryAndPreferenceComeFromTheOptionsWhenMissing() throws Exception {
        FSXMLConfig cfg = new FSXMLConfig();
        // These options are URL-encoded. With query and preference unset, ParseRequest takes them
        // from formQuery and FormPreference, decoding %2F to a slash.
        cfg.msOptions = "formQuery=forms%2Fa.xdp&FormPreference=PDF";
        FSXMLConfig read = new FSXMLConfig();
        read.ParseRequest(FSXMLAPI.XMLAPI_OP_getForm, cfg.CreateRequest(FSXMLAPI.XMLAPI_OP_getForm));
        assertEquals("forms/a.xdp", read.msQuery);
        assertEquals("PDF", read.msPreference);
    }

    @Test
    public void processHttpRequestCarriesBodyAndEnvironmentOnly() throws Exception {
        FSXMLConfig cfg = new FSXMLConfig();
        cfg.msRequestBuffer = "bmFtZT1h";
        cfg.msEnvironmentBuffer = "&HTTP_USER_AGENT=Test/1.0";
        // processHTTPRequest does not carry the user agent, which reads back null, but it does
        // carry the invocation context.
        cfg.msUserAgent = "not sent";
        cfg.msInvContext = "ctx";
        FSXMLConfig read = new FSXMLConfig(wire(cfg.CreateRequest(FSXMLAPI.XMLAPI_OP_processHTTPRequest)),
                FSXMLAPI.XMLAPI_OP_processHTTPRequest);
        assertEquals("bmFtZT1h", read.msRequestBuffer);
        assertEquals("&HTTP_USER_AGENT=Test/1.0", read.msEnvironmentBuffer);
        assertEquals("ctx", read.msInvContext);
        assertNull(read.msUserAgent);
    }

    @Test
    public void unknownOperationIsRefusedBothWays() throws Exception {
        FSXMLConfig cfg = new FSXMLConfig();
        byte[] request = cfg.CreateRequest(FSXMLAPI.XMLAPI_OP_getForm);
        try {
            // Both directions throw for an operation outside the two supported ones, and each
            // message names its method and uses different wording.
            cfg.CreateRequest("getTemplate");
            fail("CreateRequest must refuse getTemplate");
        } catch (Exception e) {
            assertEquals("FSXMLConfig.CreateRequest: unsupported operation: getTemplate", e.getMessage());
        }
        try {
            cfg.ParseRequest("getTemplate", request);
            fail("ParseRequest must refuse getTemplate");
        } catch (Exception e) {
            assertEquals("FSXMLConfig.ParseRequest: unknown operation: getTemplate", e.getMessage());
        }
    }

    @Test
    public void packedResponseIsParsedBackWithItsOutputGzippedInside() throws Exception {
        FSXMLConfig server = new FSXMLConfig();
        // This value is set on the config rather than passed to packResponse, yet it comes back in
        // the response.
        server.msXMLData = "eA==";
        byte[] page = "<html>é</html>".getBytes(StandardCharsets.UTF_8);
        // The arguments are, in order: output, FS action, transformation id, content type, form
        // query, page number, page count, options and clicked button.
        byte[] packed = server.packResponse(page, "3", "HTML4", "text/html", "forms/a.xdp", 2, 5, "charset=UTF-8", "Next");

        FSXMLConfig client = new FSXMLConfig();
        assertTrue(client.ParseResponse(unwire(packed)));
        assertEquals("text/html", client.msContentType);
        // The output sits gzipped and Base64-encoded inside the packed response, so it is unwired
        // a second time; the é checks that UTF-8 survives both steps.
        assertEquals("<html>é</html>", new String(unwire(client.msOutputContent.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8));
        assertEquals("3", client.msFSAction);
        assertEquals("HTML4", client.msTransformationID);
        assertEquals("eA==", client.msXMLData);
        // Validation errors were never set and read back as an empty string.
        assertEquals("", client.msValidationErrorsList);
        assertEquals("charset=UTF-8", client.msOptions);
        assertEquals("forms/a.xdp", client.msQuery);
        assertEquals("Next", client.msClickedBtn);
        assertEquals(2, client.mnPageNo);
        assertEquals(5, client.mnPageCnt);
    }

    @Test
    public void missingPageCountMeansOnePageAndMissingPageNumberZero() throws Exception {
        FSXMLConfig client = new FSXMLConfig();
        // Only ContentType is present, so the page fields fall back to page number 0 and page
        // count 1.
        client.ParseResponse("<CaptureServerResponse><ContentType>text/xml</ContentType></CaptureServerResponse>"
                .getBytes(StandardCharsets.UTF_8));
        assertEquals("text/xml", client.msContentType);
        assertEquals(0, client.mnPageNo);
        assertEquals(1, client.mnPageCnt);
        try {
            // A null response is refused with an exception rather than read as empty.
            client.ParseResponse(null);
            fail("a null response must be refused");
        } catch (Exception e) {
            assertEquals("FSXMLConfig.ParseResponse: XMLResponse is NULL.", e.getMessage());
        }
    }
}
