/*
 * Checks the small value helpers: StringUtils for joining, escaping and byte-array search and
 * replace; Units for length conversion and formatting; LocaleFormat for number patterns; GZip for
 * compression; and LayoutUtils for adding a suffix to field names. The layout cases use a dynamic
 * proxy whose methods answer from a map keyed by method name, so no real layout node is needed.
 */
package com.adobe.formServer.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.adobe.formServer.interfaces.layout.ILayoutCheckButton;
import com.adobe.formServer.interfaces.layout.ILayoutNode;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class ValueHelpersTest {

    /**
     * ISO-8859-1 maps each of these characters to one byte, so the byte offsets in the asserts
     * equal character positions.
     */
    private static byte[] b(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }

    @Test
    public void stringsAreJoinedEscapedAndStrippedOfComments() {
        assertEquals("ABC, DEF, GHI", StringUtils.join(new String[] { "ABC", "DEF", "GHI" }, ", "));
        // Expected escapes: newline and tab become \n and \t, both quotes and the dash get a
        // backslash, / becomes \x2f, a backslash is doubled, and é is left as it is.
        assertEquals("a\\n\\t\\'\\\"\\x2f\\\\\\-é", StringUtils.javaStringEscape("a\n\t'\"/\\-é"));
        assertEquals("&lt;a href=&quot;x&quot;&gt;&amp;&lt;/a&gt;", StringUtils.escapeXML("<a href=\"x\">&</a>"));
        // Comment markers inside string literals stay, even after an escaped quote. The // comment
        // goes up to the newline, and the newline is kept. The block comment and the tab after it
        // come out as a single space.
        assertEquals("var a = 'x//y\\''; \nb = \"/*\"; c",
                StringUtils.stripJavaScriptComments("var a = 'x//y\\''; // note\nb = \"/*\";/* c */\tc"));
    }

    @Test
    public void byteSegmentsAreFoundAndReplacedUpToTheLastByte() {
        // From index 0, <html is found at 2. From index 3 the search starts past that match, so
        // the result is -1, and a pattern longer than the array also gives -1.
        assertEquals(2, StringUtils.findArraySegment(b("a <html"), 0, b("<html")));
        assertEquals(-1, StringUtils.findArraySegment(b("a <html"), 3, b("<html")));
        assertEquals(-1, StringUtils.findArraySegment(b("<htm"), 0, b("<html")));
        // Every occurrence is replaced, and a replacement longer than the match grows the array.
        assertArrayEquals(b("xyz-ab"), StringUtils.replaceArraySegment(b("ab-ab"), b("ab"), b("xyz")));
        // A match that ends on the last byte is replaced too.
        assertArrayEquals(b("a-xyz"), StringUtils.replaceArraySegment(b("a-bc"), b("bc"), b("xyz")));
        byte[] unchanged = b("abc");
        // With no match the same array object comes back, not a copy.
        assertSame(unchanged, StringUtils.replaceArraySegment(unchanged, b("x"), b("y")));
        assertArrayEquals(b("abcd"), StringUtils.joinArray(b("ab"), b("cd")));
    }

    @Test
    public void lengthsConvertThroughMillimetresAndKeepTheirUnits() {
        // Checks 1 in = 72 pt, 96 px = 1 in and 1 in = 25.4 mm.
        assertEquals(72, Units.convert(1, "in", "pt"), 1e-9);
        assertEquals(1, Units.convert(96, "px", "in"), 1e-9);
        assertEquals(25.4, Units.convert(1, "in", "mm"), 1e-9);
        // cm is not a known unit here, so the conversion gives -1 in either direction, and
        // getUnits("12cm") below gives "".
        assertEquals(-1, Units.convert(1, "cm", "mm"), 0);
        assertEquals(-1, Units.convert(1, "mm", "cm"), 0);
        assertEquals("in", Units.getUnits("12in"));
        assertEquals("pt", Units.getUnits("-1.5pt"));
        assertEquals("", Units.getUnits("12cm"));
        assertEquals(-1.5, Units.toDouble("-1.5mm"), 0);
        assertEquals(0, Units.toDouble("mm"), 0);
        try {
            Units.toDouble("1,5mm");
            fail("a comma is no decimal point here");
        } catch (NumberFormatException e) {
        }
        // Rounding is to two decimals: -1.231 gives -1.23, and 1.005 is expected to round up to
        // 1.01.
        assertEquals(-1.23, Units.round(-1.231), 0);
        assertEquals(1.01, Units.round(1.005), 0);
        // 25.406 rounds to 25.41 with the unit appended. 127 mm is 5 in, which is 360 pt, printed
        // with at least one decimal place.
        assertEquals("25.41mm", Units.toString(25.406, "mm"));
        assertEquals("360.0pt", Units.toString(Units.convert(127, "mm", "pt"), "pt"));
    }

    @Test
    public void localeFormatsFollowTheParsedLocale() {
        // "de_de" is expected to give a comma as the decimal separator. The empty, no-argument and
        // US forms are expected to format with US-style grouping, a dollar sign and a percent
        // sign.
        assertEquals(',', new LocaleFormat("de_de").getDecimalFormatSymbols().getDecimalSeparator());
        assertEquals("1,234.5", new LocaleFormat("").getNumericPattern().format(1234.5));
        assertEquals("$1.50", new LocaleFormat().getCurrencyPattern().format(1.5));
        assertEquals("25%", new LocaleFormat(java.util.Locale.US).getPercentPattern().format(0.25));
    }

    @Test
    public void gzipRoundTripsAndATruncatedStreamGivesWhatItHolds() throws Exception {
        byte[] text = new byte[3000];
        Arrays.fill(text, (byte) 'q');
        byte[] zipped = GZip.gzip(text);
        assertArrayEquals(text, GZip.ungzip(zipped));
        // Dropping the last 8 bytes, which the gzip format uses for the CRC and the length, is
        // still expected to give back all the text.
        assertArrayEquals(text, GZip.ungzip(Arrays.copyOf(zipped, zipped.length - 8)));
        try {
            // Plain bytes lack the gzip header, so an IOException is expected.
            GZip.ungzip(text);
            fail("plain bytes are no gzip stream");
        } catch (IOException e) {
        }
    }

    /**
     * The proxy implements ILayoutCheckButton. Any method missing from the map returns null, so
     * the map has to hold every primitive-returning method that appendSuffix calls, or unboxing
     * that null fails.
     */
    private static ILayoutNode node(Map<String, Object> answers) {
        return (ILayoutNode) Proxy.newProxyInstance(ILayoutNode.class.getClassLoader(),
                new Class<?>[] { ILayoutCheckButton.class }, (p, m, a) -> answers.get(m.getName()));
    }

    @Test
    public void suffixGoesBeforeTheLastOccurrenceIndexAndRadioButtonsGetTheirGroup() {
        // The suffix goes after the last name and before its index, and an index earlier in the
        // path is left in place.
        assertEquals("a.b_x[2]", LayoutUtils.appendSuffix("a.b[2]", "_x"));
        assertEquals("a[1].b_x", LayoutUtils.appendSuffix("a[1].b", "_x"));
        assertEquals("b_x", LayoutUtils.appendSuffix("b", "_x"));
        ILayoutNode radio = node(Map.of("getQualifiedName", "r1[0]", "getFullName", "form.r1[0]",
                "isCheckButton", true, "isRadioButton", true, "getGroupName", "g"));
        // For a radio button with the flag true, the result joins the group name and the qualified
        // name with the suffix added. For the check button below with the flag false, the full
        // name is used instead.
        assertEquals("g.r1_x[0]", LayoutUtils.appendSuffix(radio, "_x", true));
        ILayoutNode check = node(Map.of("getFullName", "form.c1", "isCheckButton", true, "isRadioButton", false));
        assertEquals("form.c1_x", LayoutUtils.appendSuffix(check, "_x", false));
    }
}
