/*
 * Checks the XML helpers on small inline documents: path and XPath selection, title and id
 * lookups, raw-byte scans, flattening, DOMPlus editing and serializing, and FS tag stripping. The
 * tests share only FORM and the UTF-8 helper s.
 */
package com.adobe.formServer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class XMLHelpersTest {

    /**
     * Values 1, 2 and 3 sit in three b elements under two a elements, and the last b has id B3;
     * the indexes and counts below rely on this layout.
     */
    private static final String FORM = "<form><a><b>1</b></a><a><b>2</b><b id=\"B3\">3</b></a><c x=\"y\">4</c></form>";

    private static String s(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Test
    public void nodesAreSelectedByPathAndByXPath() throws Exception {
        Element root = ClientXMLUtils.loadXMLbytes(FORM.getBytes(StandardCharsets.UTF_8)).getDocumentElement();
        // A path with leading, doubled and trailing slashes still finds a b. Index 1 gives 3, yet
        // index 2 of a/b gives null, so the index is not a count over all three b elements in
        // document order, which would give 2 and then 3.
        assertEquals("3", XMLUtils.getNodeTextValue(XMLUtils.selectNode(root, "/a//b/", 1)));
        assertNull(XMLUtils.selectNode(root, "a/b", 2));
        assertNull(XMLUtils.selectNode(root, "", 0));
        assertEquals("", XMLUtils.selectNodeValue(root, "a/x", 0));
        // The predicate compares each b's text as a number, so only the b elements holding 2 and 3
        // match, in document order.
        NodeList bs = XMLUtils.selectNodes(root, "//b[. > 1]");
        assertEquals(2, bs.getLength());
        assertEquals("B3", ((Element) bs.item(1)).getAttribute("id"));
        // A malformed expression gives null, not an exception.
        assertNull(XMLUtils.selectNodes(root, "//b["));
        Element titles = ClientXMLUtils.loadXMLbytes("<t><title Location=\"L\"/><title/></t>".getBytes(StandardCharsets.UTF_8))
                .getDocumentElement();
        // The value is the Location attribute of the nth title. A title without one gives null,
        // and both helper classes must agree on this.
        assertEquals("L", XMLUtils.getTitleValue(titles, "title", 0));
        assertNull(XMLUtils.getTitleValue(titles, "title", 1));
        assertEquals("L", ClientXMLUtils.getTitleValue(titles, "title", 0));
        assertNull(ClientXMLUtils.getTitleValue(titles, "title", 1));
    }

    @Test
    public void clientHelpersReadRawBytesFlattenAndFindById() throws Exception {
        // Two top-level elements would fail a DOM parse, so these helpers are expected to scan the
        // bytes as text, giving null for whatever is absent.
        byte[] raw = "<?xml version=\"1.0\"?><x/><y a=\"1\"><?p i=abc ?>".getBytes(StandardCharsets.UTF_8);
        assertEquals("<y a=\"1\">", ClientXMLUtils.getElementFast(raw, "y"));
        assertNull(ClientXMLUtils.getElementFast(raw, "z"));
        assertEquals("abc", ClientXMLUtils.getPreprocessorInstructionValue(raw, "p", "i"));
        assertNull(ClientXMLUtils.getPreprocessorInstructionValue(raw, "p", "j"));

        Document doc = ClientXMLUtils.loadXMLbytes(FORM.getBytes(StandardCharsets.UTF_8));
        Element flat = doc.createElement("flat");
        // Only leaf elements remain, in document order, without the a wrappers. The copies also
        // lose the id and x attributes.
        ClientXMLUtils.flatten(doc.getDocumentElement(), flat);
        assertEquals("<flat><b>1</b><b>2</b><b>3</b><c>4</c></flat>", s(new DOMPlus(null).serializeElementAsXML(flat)));
        assertEquals("3", ClientXMLUtils.getElementById(doc, "b3").getTextContent());
        assertNull(ClientXMLUtils.getElementById(doc, "b4"));
    }

    @Test
    public void domPlusLoadsUpdatesRemovesAndSerializes() throws Exception {
        DOMPlus dom = new DOMPlus(null);
        assertTrue(dom.load("<html><body><p>a\u00a0b<br/></p><script><![CDATA[a < b]]></script></body></html>"
                .getBytes(StandardCharsets.UTF_8)));
        // The first call creates div and span under body; the second overwrites the text, so only
        // one span remains.
        dom.updateNodeValue("body/div/span", "made");
        dom.updateNodeValue("body/div/span", "set");
        assertEquals("set", dom.getValue("body/div/span"));
        assertEquals("p", dom.selectNode("body/p").getNodeName());
        dom.removeNode("body/script");
        dom.removeNode("body/none");
        String body = "<html><body><p>a\u00a0b<br/></p><div><span>set</span></div></body></html>";
        // The output is the declaration, a newline, then the tree, with the raw non-breaking space
        // kept and br written as an empty element.
        assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body, dom.xml());
        assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body, s(dom.xmlAsBytes()));
        String html = s(dom.xmlAsBytes("html", "UTF-8"));
        assertTrue(html, html.startsWith("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01//EN\""));
        assertTrue(html, html.contains("<p>a&nbsp;b<br></p>"));
        // XHTML here and xhtml below both give XHTML output, so the format name ignores case. The
        // non-breaking space becomes a numeric entity and br gets a space before its slash.
        String xhtml = s(dom.xmlAsBytes("XHTML", "UTF-8"));
        assertTrue(xhtml, xhtml.startsWith("<?xml version=\"1.0\"?><!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\""));
        assertTrue(xhtml, xhtml.contains("<p>a&#160;b<br /></p>"));
        assertEquals("<p>a&#160;b<br /></p>", s(dom.xmlAsBytes((Element) dom.selectNode("body/p"), "xhtml", "UTF-8")).trim());
        assertFalse(new DOMPlus(null).load(new DOMPlus(null)));
    }

    @Test
    public void tagStripperDropsFsElementsAndTheTextAfterThem() throws Exception {
        String in = "<?xml version=\"1.0\"?><?p x?><a k=\"&lt;v&amp;&quot;\"><FSPAGENO_>1</FSPAGENO_>2<b>3 &lt; 4 &amp;</b><FSX_><c/></FSX_>5</a>";
        // The declaration goes, and so do FSPAGENO_ with its content and the 2 after it. FSX_
        // loses only its tags, and the 5 after it stays. Escapes survive, and c gains an end tag.
        String out = "<?p x?><a k=\"&lt;v&amp;&quot;\"><b>3 &lt; 4 &amp;</b><c></c>5</a>";
        assertEquals(out, s(FSTagStripper.strip(in.getBytes(StandardCharsets.UTF_8))));
        // Stripping the output a second time changes nothing.
        assertEquals(out, s(FSTagStripper.strip(out.getBytes(StandardCharsets.UTF_8))));
    }
}
