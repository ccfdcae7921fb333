/*
 * Checks how OutputContext turns stored content into output. For the HTML4 transformation it drops
 * the XML prolog, turns self-closing tags into plain HTML ones and re-encodes in the charset
 * option, while both transformations tested write non-breaking spaces as &nbsp;. It also checks
 * that content is read back as text only for text-like content types, that option keys match in
 * any case and each set of options replaces the last, and that bad content is refused without
 * changing state.
 */
package com.adobe.formServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class OutputContextTest {

    /**
     * AHTML keeps this prolog and HTML4 drops it, which is how the tests tell the two
     * transformations apart.
     */
    private static final String PROLOG = "<?xml version=\"1.0\"?>\n<?xml-stylesheet href=\"?saveStyleSheet=true\"?>\n";

    private static OutputContext html(String transformation, String page) throws Exception {
        OutputContext out = new OutputContext();
        out.setTransformationID(transformation);
        out.setOutputContent(page.getBytes(StandardCharsets.UTF_8), "text/html");
        return out;
    }

    @Test
    public void html4OutputIsCleanedUpAndReEncodedInTheCharsetOption() throws Exception {
        OutputContext out = html("HTML4", PROLOG + "<html><p>Köln\u00a0<br/><img src=\"a\"/></p></html>");
        String expected = "<html><p>Köln&nbsp;<br><img src=\"a\"></p></html>";
        assertEquals(expected, out.getOutputString());
        // With no charset option the bytes are ISO-8859-1, where ö is one byte, so comparing bytes
        // checks the re-encoding and not only the string.
        assertArrayEquals(expected.getBytes(StandardCharsets.ISO_8859_1), out.getOutputContent());
        assertEquals("text/html; charset=iso-8859-1", out.getContentType());
        assertArrayEquals(expected.getBytes(StandardCharsets.ISO_8859_1), out.saveOutputContent().getInputStream().readAllBytes());

        out.setOptions("charset=UTF-8");
        // Changing the option re-encodes the same page; the content type echoes the option's
        // spelling, while the default is lower case.
        assertArrayEquals(expected.getBytes(StandardCharsets.UTF_8), out.getOutputContent());
        assertEquals("text/html; charset=UTF-8", out.getContentType());
    }

    @Test
    public void otherTransformationsKeepPrologAndSlashesButStillGetNbspEntities() throws Exception {
        String body = "<p>\u00a0\u00a0\u00a0\u00a0\u00a0</p>";
        OutputContext out = html("AHTML", PROLOG + body + "<br/>");
        assertEquals(PROLOG + "<p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</p><br/>", out.getOutputString());
        assertEquals("<p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</p>", html("HTML4", body).getOutputString());
    }

    @Test
    public void outputIsReadBackByContentType() throws Exception {
        OutputContext out = new OutputContext();
        assertNull(out.getOutputString());

        out.setOutputContent("<a>é</a>".getBytes(StandardCharsets.UTF_8), "application/vnd.adobe.xdp+xml");
        assertEquals("application/vnd.adobe.xdp+xml", out.getContentType());
        // XDP content reports UTF8, spelled without a hyphen.
        assertEquals("UTF8", out.getCharSet());
        assertEquals("<a>é</a>", out.getOutputString());

        out.setOutputContent("é".getBytes(StandardCharsets.UTF_8), "text/plain");
        assertEquals("text/plain", out.getContentType());
        assertEquals("é", out.getOutputString());

        byte[] pdf = { '%', 'P', 'D', 'F', (byte) 0xc2, (byte) 0xa0 };
        out.setOutputContent(pdf, "application/pdf");
        // PDF content has no string form, yet getContent still returns the bytes unchanged.
        assertNull(out.getOutputString());
        assertArrayEquals(pdf, out.getContent());
    }

    @Test
    public void optionsSetCharsetLocaleAndOutputTypeUntilClearedToTheDefaults() throws Exception {
        OutputContext out = html("HTML4", "<html>é</html>");
        // Keys match in any case, as the lookups of locale and A show, and values are URL-decoded,
        // so %26 becomes &.
        out.setOptions("Charset=UTF-16BE&Locale=fr_FR&OutputType=1&a=x%26y");
        assertEquals("UTF-16BE", out.getCharSet());
        assertEquals("fr_FR", out.getOption("locale"));
        assertEquals("x&y", out.getOption("A"));
        assertEquals("<html>é</html>", out.getOutputString());
        out.setOptions("Locale=de");
        // Each setOptions call replaces the earlier options, so without Charset there is no
        // charset and the bytes stay as set, in UTF-8.
        assertNull(out.getCharSet());
        assertArrayEquals("<html>é</html>".getBytes(StandardCharsets.UTF_8), out.getOutputContent());
        out.setOptions("");
        // An empty string brings back the defaults instead of leaving no charset.
        assertEquals("iso-8859-1", out.getCharSet());
        assertNull(out.getOption("Locale"));
    }

    @Test
    public void setOutputContentRefusesMissingContentOrTypeAndChangesNothing() throws Exception {
        OutputContext out = new OutputContext();
        out.setOutputContent("<a/>".getBytes(StandardCharsets.UTF_8), "text/xml");
        for (Object[] bad : new Object[][] { { null, "text/xml" }, { new byte[1], null }, { new byte[1], "" } }) {
            try {
                out.setOutputContent((byte[]) bad[0], (String) bad[1]);
                // fail throws an AssertionError, which catch (Exception) does not catch, so a bad
                // pair that is accepted fails the test.
                fail("refused: " + bad[1]);
            } catch (Exception e) {
                // After each refusal the earlier type and XML are still in place.
                assertEquals("text/xml", out.getContentType());
                assertEquals("<a/>", out.getOutputXML());
            }
        }
    }
}
