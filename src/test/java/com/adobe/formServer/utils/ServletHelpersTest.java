/*
 * Runs the same cases against ClientServletUtil and ServletUtil and expects the same results from
 * both. The cases cover reading a request body to its declared length, building the &NAME=value
 * environment string from headers and the server name, finding a query parameter, merging two
 * query strings, and URL decoding to bytes. URL encoding is checked for ClientServletUtil only.
 */
package com.adobe.formServer.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** ClientServletUtil and its server-side twin ServletUtil, checked side by side. */
public class ServletHelpersTest {

    @Test
    public void requestBodyIsReadToItsDeclaredLength() throws Exception {
        byte[] body = new byte[1300];
        Arrays.fill(body, (byte) 'x');
        MockHttpServletRequest request = new MockHttpServletRequest("POST", "/fs");
        request.setContent(body);
        assertArrayEquals(body, ClientServletUtil.getRequestBuffer(request));
        // The content is set again before the second helper runs, because the mock request hands
        // out the same input stream until setContent replaces it, and the first helper has already
        // read it to the end.
        request.setContent(body);
        assertArrayEquals(body, ServletUtil.getRequestBuffer(request));
        // A request with no content is expected to give an empty array, not null.
        assertArrayEquals(new byte[0], ClientServletUtil.getRequestBuffer(new MockHttpServletRequest()));
        assertArrayEquals(new byte[0], ServletUtil.getRequestBuffer(new MockHttpServletRequest()));
    }

    @Test
    public void bodyShorterThanItsDeclaredLengthIsRefused() throws Exception {
        for (int helper = 0; helper < 2; helper++) {
            // The content length is overridden to 10 while the body holds only 3 bytes, so the
            // read ends 7 bytes short, and the message reports those 7.
            MockHttpServletRequest request = new MockHttpServletRequest() {
                public int getContentLength() {
                    return 10;
                }
            };
            request.setContent("a=1".getBytes(StandardCharsets.ISO_8859_1));
            try {
                if (helper == 0) ClientServletUtil.getRequestBuffer(request);
                else ServletUtil.getRequestBuffer(request);
                fail("a short body must be refused");
            } catch (IOException e) {
                assertEquals("read EOF on inputStream with 7 bytes pending", e.getMessage());
            }
        }
    }

    @Test
    public void environmentBufferHoldsThePresentHeadersAndTheServerName() {
        MockHttpServletRequest request = new MockHttpServletRequest("POST", "/fs");
        request.addHeader("User-Agent", "Test/1.0");
        request.addHeader("Accept", "text/html");
        request.setServerName("forms.local");
        // Header names come out upper-cased with dashes turned into underscores and an HTTP_
        // prefix. HTTP_ACCEPT comes first even though Accept was added second, and SERVER_NAME
        // ends the string.
        String expected = "&HTTP_ACCEPT=text/html&HTTP_USER_AGENT=Test/1.0&SERVER_NAME=forms.local";
        assertEquals(expected, ClientServletUtil.getEnvironBuffer(request));
        assertEquals(expected, ServletUtil.getEnvironBuffer(request));
    }

    @Test
    public void parameterIsMatchedIgnoringCaseLastOneWinsAndDecodedOnlyWithEscapes() {
        // The query holds an empty name, a name with no value and a second NAME. "Name" matches
        // both name and NAME ignoring case, and the last match wins. Its value last+%21 contains
        // an escape, so it is decoded, with + turned into a space, giving "last !".
        String query = "name=Zo%C3%AB+Ann&plain=a+b&=x&flag&NAME=last+%21";
        assertEquals("last !", ClientServletUtil.getParameter(query, "Name"));
        assertEquals("last !", ServletUtil.getParameter(query, "Name"));
        query = "name=Zo%C3%AB+Ann&plain=a+b";
        assertEquals("Zoë Ann", ClientServletUtil.getParameter(query, "name", "UTF-8"));
        assertEquals("Zoë Ann", ServletUtil.getParameter(query, "name", "UTF-8"));
        // With an unknown charset the raw value comes back undecoded.
        assertEquals("Zo%C3%AB+Ann", ClientServletUtil.getParameter(query, "name", "no-such-charset"));
        assertEquals("Zo%C3%AB+Ann", ServletUtil.getParameter(query, "name", "no-such-charset"));
        // a+b holds no % escape, so it is returned as it is, with the + not turned into a space.
        assertEquals("a+b", ClientServletUtil.getParameter(query, "plain"));
        assertEquals("a+b", ServletUtil.getParameter(query, "plain"));
        // A parameter with no = gives null, and so do an empty query and an empty name.
        assertNull(ClientServletUtil.getParameter(query, "flag"));
        assertNull(ServletUtil.getParameter("", "name"));
        assertNull(ClientServletUtil.getParameter(query, ""));
    }

    @Test
    public void mergeReplacesValuesInPlaceAndAppendsNewOnes() {
        // Names match ignoring case. xci and path take the new values in their first place and
        // spelling, lang is appended, and noequals is dropped because it has no =.
        String base = "xci=3&path=a%2Fb&bgcol=FFFF00";
        String over = "XCI=7&PATH=c&lang=de&noequals";
        assertEquals("xci=7&path=c&bgcol=FFFF00&lang=de", ClientServletUtil.mergeParameters(base, over));
        assertEquals("xci=7&path=c&bgcol=FFFF00&lang=de", ServletUtil.mergeParameters(base, over));
        // Only a whole name at the start of a pair matches, so axci and the value xci=4 are left
        // alone. Of the two matching pairs, the last one, XCI=5, is the one replaced.
        base = "axci=1&xci=3&b=xci=4&XCI=5";
        assertEquals("axci=1&xci=3&b=xci=4&XCI=7", ClientServletUtil.mergeParameters(base, "xci=7"));
        assertEquals("axci=1&xci=3&b=xci=4&XCI=7", ServletUtil.mergeParameters(base, "xci=7"));
        // An empty base gives just the new pairs, with no leading &.
        assertEquals("a=1", ClientServletUtil.mergeParameters("", "a=1"));
        assertEquals("a=1", ServletUtil.mergeParameters("", "a=1"));
    }

    @Test
    public void urlDecodingTakesPlusHexInEitherCaseAndKeepsAShortEscape() {
        // In the expected bytes, + gives a space, %4a and %C3%ab decode whatever the hex case, and
        // the trailing %4 lacks a second hex digit, so it stays as two literal bytes.
        byte[] expected = { ' ', 'J', (byte) 0xc3, (byte) 0xab, '%', '4' };
        assertArrayEquals(expected, ClientServletUtil.URLDecode("+%4a%C3%ab%4"));
        assertArrayEquals(expected, ServletUtil.URLDecode("+%4a%C3%ab%4"));
        // Encoding uses the UTF-8 bytes, writes a space as %20 rather than +, and escapes + and &.
        assertEquals("Zo%C3%AB%20Ann%2B%26", ClientServletUtil.URLEncode("Zoë Ann+&"));
    }
}
