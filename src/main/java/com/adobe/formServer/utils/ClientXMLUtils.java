/*
 * Static helpers over W3C DOM trees and raw XML bytes. They cover path-style child lookup, text
 * extraction, deep copying between documents, flattening nested elements into leaf siblings, and
 * serializing through JAXP transformers. Lookups walk children directly instead of using XPath, so
 * a path like "a/b" descends one element level per segment. Parsing goes through initDocument,
 * which turns off external DTD loading and external entities before building. A second group scans
 * raw byte content for a start tag without parsing, using StringUtils.findArraySegment, and no
 * method keeps state between calls.
 */
package com.adobe.formServer.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class ClientXMLUtils {

	private ClientXMLUtils() {
	}

	/**
	 * Returns "" instead of null for a null parent or an unmatched path, and otherwise only the
	 * matched node's direct text children (shallow).
	 */
	public static String selectNodeValue(Element oParentElement, String sTagName, int nItemNum) {

		if (oParentElement == null) {
			return "";
		}

		Node oNode = selectNode(oParentElement, sTagName, nItemNum);
		if (oNode != null) {
			return getNodeTextValue(oNode);
		} else {
			return "";
		}
	}

	/**
	 * Resolves a slash-separated path one element level at a time, and nItemNum (zero-based)
	 * applies only to the last segment. Earlier segments try each matching child in document order
	 * and return the first branch that gives a hit. For example, "a/b" with nItemNum 1 returns the
	 * second b child of the first a child that has at least two. A path with no tokens returns
	 * null.
	 */
	public static Node selectNode(Element oParentElement, String sTagName, int nItemNum) {

		if (oParentElement == null) {
			return null;
		}

		StringTokenizer toks = new StringTokenizer(sTagName, "/");
		int iToks = toks.countTokens();

		if (iToks > 0) {
			String tok = toks.nextToken();
			Vector oNodeList = new Vector();
			for (Node oCh = oParentElement.getFirstChild(); oCh != null; oCh = oCh.getNextSibling()) {
				if (oCh.getNodeType() == Node.ELEMENT_NODE) {
					if (oCh.getNodeName().equals(tok)) {
						oNodeList.add(oCh);
					}
				}
			}
			int nodeCnt = oNodeList.size();
			if (iToks == 1) {
				if (nodeCnt > nItemNum) {
					return (Node) oNodeList.elementAt(nItemNum);
				}
			} else {
				for (int i = 0; i < nodeCnt; i++) {
					// The rest of the path is taken after the current segment and its slash, so
					// "form/field/value" with tok "form" recurses with "field/value".
					Node oNode = selectNode((Element) oNodeList.elementAt(i), sTagName.substring(sTagName.indexOf(tok) + tok.length() + 1), nItemNum);
					if (oNode != null) {
						return oNode;
					}
				}
			}
			return null;
		}
		return null;
	}

	public static NodeList selectNodes(Node oRootNode, String path) {
		return null;
	}

	/**
	 * getElementsByTagName searches the whole subtree, not only direct children, so the result is
	 * the first descendant in document order whose attribute equals the parent's. An absent
	 * attribute reads as "", so a parent and a child that both lack it match.
	 */
	public static Node selectMatchingChild(Element oParentElement, String sElementName, String sAttributeName) {

		Node oChild = null;

		// get the value of the specified attribute of the parent element
		int i = 0;
		String parentAttrValue = oParentElement.getAttribute(sAttributeName);

		// get a list of child elements of the parent
		NodeList oList = oParentElement.getElementsByTagName(sElementName);

		// loop through the child elements one at a time ...
		for (i = 0; i < oList.getLength(); i++) {
			Element curChild = (Element) oList.item(i);

			// get the value of the specified attribute of the current child element
			String childAttrValue = curChild.getAttribute(sAttributeName);

			// compare the attribute value to the value of the corresponding attribute of the
			// parent element ... if a match is found, save the child element
			if (childAttrValue.equals(parentAttrValue)) {
				oChild = curChild;
				break;
			}
		}
		return oChild;
	}

	/**
	 * Reads the Location attribute of the nItemNum-th descendant named sTagName. Returns null if
	 * there are no such descendants, the index is out of range (item gives null) or the attribute
	 * is absent.
	 */
	public static String getTitleValue(Element oElement, String sTagName, int nItemNum) {
		Node oNode;
		NamedNodeMap oNodeMap;
		Node oLocation;
		NodeList oNodeList = oElement.getElementsByTagName(sTagName);

		if (oNodeList != null && oNodeList.getLength() > 0) {
			oNode = oNodeList.item(nItemNum);
			if (oNode != null) {
				oNodeMap = oNode.getAttributes();
				if (oNodeMap != null) {
					oLocation = oNodeMap.getNamedItem("Location");
					return (oLocation == null) ? null : oLocation.getNodeValue();
				}
			}
		}
		return null;
	}

	public static String getNodeTextValue(Node oNode) {
		return getNodeTextValue(oNode, false);
	}

	/**
	 * Concatenates text-node children, and with bDeep also recurses into child elements in
	 * document order. For <p>a<b>c</b>d</p> this gives "ad" shallow and "acd" deep; CDATA sections
	 * are not TEXT_NODE and are skipped.
	 */
	public static String getNodeTextValue(Node oNode, boolean bDeep) {
		StringBuffer tb = new StringBuffer();

		NodeList oNodeList = oNode.getChildNodes();
		for (int i = 0; i < oNodeList.getLength(); i++) {
			Node oItem = oNodeList.item(i);
			if (oItem.getNodeType() == Node.TEXT_NODE) {
				tb.append(oItem.getNodeValue());
			}
			if (oItem.getNodeType() == Node.ELEMENT_NODE && bDeep) {
				tb.append(getNodeTextValue(oItem, bDeep));
			}
		}
		return tb.toString();
	}

	/**
	 * Rebuilds oSrcNode under oDstNode through the destination document's factory methods, so the
	 * source may come from another document. Only elements, text and comments are copied: any
	 * other node type returns null and adds nothing. Elements are created without a namespace, and
	 * attributes are copied by name and value.
	 */
	public static Node copyNodes(Node oSrcNode, Node oDstNode) {

		Document oDstDocument = null;
		// A Document has no owner document, so it serves as its own factory.
		if (oDstNode instanceof Document) {
			oDstDocument = (Document) oDstNode;
		} else {
			oDstDocument = oDstNode.getOwnerDocument();
		}

		Node oNewNode = null;
		short nNodeType = oSrcNode.getNodeType();

		if (nNodeType == Node.ELEMENT_NODE) {
			oNewNode = oDstDocument.createElement(oSrcNode.getNodeName());
			oDstNode.appendChild(oNewNode);

			// copy the attributes of the source node to the new node
			NamedNodeMap oMap = oSrcNode.getAttributes();
			for (int i = 0; i < oMap.getLength(); i++) {
				Node oAttr = oMap.item(i);
				Element oNewElement = (Element) oNewNode;
				String sAttributeName = oAttr.getNodeName();
				String sAttributeValue = oAttr.getNodeValue();
				oNewElement.setAttribute(sAttributeName, sAttributeValue);
			}

			// copy the child nodes of the source node to the new node
			NodeList oNodeList = oSrcNode.getChildNodes();
			for (int i = 0; i < oNodeList.getLength(); i++) {
				copyNodes(oNodeList.item(i), oNewNode);
			}
		} else if (nNodeType == Node.TEXT_NODE) {
			oNewNode = oDstDocument.createTextNode(oSrcNode.getNodeValue());
			oDstNode.appendChild(oNewNode);
		} else if (nNodeType == Node.COMMENT_NODE) {
			oNewNode = oDstDocument.createComment(oSrcNode.getNodeValue());
			oDstNode.appendChild(oNewNode);
		}
		return oNewNode;
	}

	public static void appendCrLf(Element oParent) {
		appendText(oParent, "\n");
	}

	/**
	 * Does nothing for a null parent or null text; an empty string still adds an empty text node.
	 */
	public static void appendText(Element oParent, String sText) {
		if (oParent != null && sText != null) {
			oParent.appendChild(oParent.getOwnerDocument().createTextNode(sText));
		}
	}

	/**
	 * A null text gives an element with no text child, and the new child is returned as attached.
	 */
	public static Node appendNode(Node oParent, String name, String text) {
		Element oChild = oParent.getOwnerDocument().createElement(name);
		appendText(oChild, text);
		return oParent.appendChild(oChild);
	}

	// this performs a depth first search of the DOM tree rooted at the specified parent node looking
	// for a child element with the specified id.
	public static Element getElementById(Node oParentNode, String id) {

		if (oParentNode == null) {
			return null;
		}

		// Ids are compared ignoring case. All direct children are checked before any recursion, so
		// a match at this level beats a deeper one. The loop doesn't break, so with several
		// matching siblings the last one is kept.
		Element oFoundElement = null;
		NodeList oList = oParentNode.getChildNodes();
		int i = 0;

		if (oList != null) {

			// see if we can find our element among the children at this level
			for (i = 0; i < oList.getLength(); i++) {
				if (oList.item(i).getNodeType() == Node.ELEMENT_NODE) {
					Element curElem = (Element) oList.item(i);
					if (curElem.getAttribute("id").equalsIgnoreCase(id)) {
						oFoundElement = curElem;
					}
				}
			}

			// see if we can find our element among the children of each child
			if (oFoundElement == null) {
				for (i = 0; i < oList.getLength(); i++) {
					if (oList.item(i).getNodeType() == Node.ELEMENT_NODE && oList.item(i).hasChildNodes()) {
						oFoundElement = getElementById((Element) oList.item(i), id);
						if (oFoundElement != null) {
							return oFoundElement;
						}
					}
				}
			}
		}
		return oFoundElement;
	}

	/**
	 * Returns null at the first element child, which is how flatten tells a container from a leaf.
	 * A node without children gives "".
	 */
	public static String getLeafNodeValue(Node oNode) {
		String sLeafValue = "";

		NodeList oList = oNode.getChildNodes();
		for (int i = 0; i < oList.getLength(); i++) {
			Node oChild = oList.item(i);
			if (oChild.getNodeType() == Node.TEXT_NODE) {
				Text oTextNode = (Text) oChild;
				sLeafValue += oTextNode.getData();
			} else if (oChild.getNodeType() == Node.ELEMENT_NODE) {
				return null;
			}
		}
		return sLeafValue;
	}

	/**
	 * Copies every leaf element under oElement, at any depth, as a direct child of oFlat carrying
	 * only its text. For example, <a><b>1</b><c><d>2</d></c></a> adds <b>1</b><d>2</d>, dropping
	 * attributes, comments and the names of containers.
	 */
	public static void flatten(Element oElement, Element oFlat) {
		NodeList oList = oElement.getChildNodes();
		for (int i = 0; i < oList.getLength(); i++) {
			Node oNode = oList.item(i);
			if (oNode.getNodeType() == Node.ELEMENT_NODE) {
				String sText = getLeafNodeValue(oNode);

				// we have a leaf node
				if (sText != null) {
					Node oNewNode = oFlat.getOwnerDocument().createElement(oNode.getNodeName());
					appendText((Element) oNewNode, sText);
					oFlat.appendChild(oNewNode);
				} else {
					flatten((Element) oNode, oFlat);
				}
			}
		}
	}

	public static void removeChildNodes(Element oParent) {
		if (oParent == null) {
			return;
		}

		if (!oParent.hasChildNodes()) {
			return;
		}

		// the child list is live, so keep removing the first child until none are left
		while (oParent.hasChildNodes()) {
			oParent.removeChild(oParent.getFirstChild());
		}
	}

	/**
	 * Declares the namespace through a plain xmlns attribute on an element created without a
	 * namespace. A prefixed name such as "x:root" gets xmlns:x, and an unprefixed one gets the
	 * default xmlns.
	 */
	public static Element createElementNS(Document oDoc, String ns, String root) {
		Element e = oDoc.createElement(root);
		String[] parts = root.split(":");
		if (parts.length > 1) {
			e.setAttribute("xmlns:" + parts[0], ns);
		} else {
			e.setAttribute("xmlns", ns);
		}
		return e;
	}

	/**
	 * Returns the first direct child that itself has an element child, or null when none does or
	 * oNode has no children.
	 */
	public static Node firstElementContainer(Node oNode) {
		if (oNode == null) {
			return null;
		}
		oNode = oNode.getFirstChild();
		while (oNode != null) {
			if (hasChildElements(oNode)) {
				break;
			}
			oNode = oNode.getNextSibling();
		}
		return oNode;
	}

	public static boolean hasChildElements(Node oNode) {
		if (oNode.getNodeType() == Node.ELEMENT_NODE) {
			for (Node o = oNode.getFirstChild(); o != null; o = o.getNextSibling()) {
				if (o.getNodeType() == Node.ELEMENT_NODE) {
					return true;
				}
			}
		}
		return false;
	}

	// Gets the first matching elem
	public static Element getChildElement(Element oParent, String sTagName) {
		// Looks only at direct children, compares names ignoring case, and with a null sTagName
		// returns the first element child.
		if (oParent == null) {
			return null;
		}

		Element elem = null;
		NodeList oNodes = oParent.getChildNodes();
		for (int i = 0; i < oNodes.getLength(); i++) {
			if (oNodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
				if (sTagName == null) {
					elem = (Element) oNodes.item(i);
					break;
				} else if (oNodes.item(i).getNodeName().equalsIgnoreCase(sTagName)) {
					elem = (Element) oNodes.item(i);
					break;
				}
			}
		}
		return elem;
	}

	/**
	 * Serializes as indented UTF-8 with an XML declaration.
	 */
	public static byte[] toXML(DOMSource oSource) throws Exception {
		Properties props = new Properties();
		props.put("method", "xml");
		props.put("encoding", "UTF-8"); //$NON-NLS-1$
		props.put("omit-xml-declaration", "no");
		props.put("indent", "yes"); //$NON-NLS-1$

		return transformToBytes(oSource, props);
	}

	public static byte[] transformToBytes(DOMSource oSource, Properties props) throws TransformerException {

		// Each call builds a new factory and an identity transformer, so calls share no
		// transformer.
		TransformerFactory trans_factory = TransformerFactory.newInstance();

		Transformer xml_out = trans_factory.newTransformer();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		xml_out.setOutputProperties(props);
		xml_out.transform(oSource, new StreamResult(out));

		return out.toByteArray();
	}

	public static String transformToString(DOMSource oSource, Properties props)
		throws TransformerException {

		TransformerFactory trans_factory = TransformerFactory.newInstance();

		// Same identity transform as transformToBytes, but the output is collected as characters
		// into a String.
		Transformer xml_out = trans_factory.newTransformer();
		StringWriter out = new StringWriter();
		xml_out.setOutputProperties(props);
		xml_out.transform(oSource, new StreamResult(out));

		return out.toString();
	}

	public static Element createElement(Document oDoc, String name, String val) {
		Element oOptionElem = oDoc.createElement(name);
		// A null or empty val gives an element with no text child.
		if (val != null && val.length() > 0) {
			Text oText = oDoc.createTextNode(val);
			oOptionElem.appendChild(oText);
		}
		return oOptionElem;
	}

	/**
	 * Plain string search on serialized markup: finds name=" and returns the text up to the next
	 * double quote. For '<e a="1" b="2">' and "b", the match is at 9, the start moves to 12, the
	 * quote is at 13, and the result is "2". Single-quoted values are not found.
	 */
	public static String getElementAttribute(String sElement, String sAttribute) {
		// attribute="....."
		int iBegin = sElement.indexOf(sAttribute + "=\"");
		if (iBegin < 0) {
			return null;
		}
		iBegin += (sAttribute.length() + 2);
		int iEnd = sElement.indexOf('\"', iBegin);
		if (iEnd < 0) {
			return null;
		}
		return sElement.substring(iBegin, iEnd);
	}

	/**
	 * 
	 * Get the argument element from the specified xml doc - sElement is the xml element name i.e. 'e1' e.g. <e1 ... >
	 */

	public static String getElementFast(byte[] content, String sElement) {
		// Works on raw bytes without parsing and returns the text from the first '<'+sElement
		// through the next '>'. For example, "e1" in '<a><e1 x="1"/>' yields '<e1 x="1"/>'. Bytes
		// are matched and decoded with the platform default charset.
		if (content == null) {
			return null;
		}
		sElement = '<' + sElement;

		int iBegin = StringUtils.findArraySegment(content, 0, sElement.getBytes());
		if (iBegin < 0) {
			return null;
		}
		int iEnd = StringUtils.findArraySegment(content, iBegin, ">".getBytes());
		if (iEnd < 0) {
			return null;
		}

		// The +1 keeps the closing '>' in the result.
		return new String(content, iBegin, iEnd - iBegin + 1);
	}

	public static String getPreprocessorInstructionValue(byte[] content, String sProcessor, String sInstruction) {

		String sValue = null;
		// The search text puts exactly one space between the processor and the instruction name.
		String sPI = getElementFast(content, '?' + sProcessor + ' ' + sInstruction);
		if (sPI != null) {
			int nInst = sPI.indexOf(sInstruction);

			// The value runs from just after '=' up to, but not including, the character just
			// before the next '?'. For '<?proc inst=v ?>', nInst is 7, nStart 12 and nEnd 13,
			// giving "v"; quotes, if present, are kept.
			int nStart = sPI.indexOf("=", nInst) + 1;
			// indexOf gives -1 when there is no '=', which makes nStart 0, so the value then
			// starts after the first space following the instruction name.
			if (nStart <= 0) {
				nStart = sPI.indexOf(" ", nInst) + 1;
			}

			int nEnd = sPI.indexOf("?", nStart) - 1;

			if (nStart > 0 && nEnd > nStart) {
				sValue = sPI.substring(nStart, nEnd);
			}
		}
		return sValue;
	}

	/**
	 * Parses with the settings of initDocument; malformed input surfaces as SAXException.
	 */
	static public Document loadXMLbytes(byte[] XMLBytes) throws SAXException, IOException, ParserConfigurationException {
		InputSource oInputSource = new InputSource(new ByteArrayInputStream(XMLBytes));
		return initDocument(null, oInputSource);
	}

	/**
	 * With a null oDocument it parses oInputSource, or returns an empty document when that is also
	 * null. Any non-null oDocument yields a new empty document, and oInputSource is not read.
	 */
	public static Document initDocument(Document oDocument, InputSource oInputSource) throws SAXException, IOException, ParserConfigurationException {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// Force the parser to be namespace aware
		dbf.setNamespaceAware(true);
		dbf.setValidating(false);

		// don't load external DTDs
		dbf.setAttribute("http://apache.org/xml/features/nonvalidating/load-external-dtd", Boolean.valueOf("false"));
		// don't resolve external entities
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

		// The builder is created only after all features are set, because the factory applies its
		// settings to builders made afterwards.
		DocumentBuilder db = dbf.newDocumentBuilder();
		if (oDocument == null) {
			if (oInputSource != null) {
				oDocument = db.parse(oInputSource);
			} else {
				oDocument = db.newDocument();
			}
		} else {
			oDocument = db.newDocument();
		}
		return oDocument;
	}

}
