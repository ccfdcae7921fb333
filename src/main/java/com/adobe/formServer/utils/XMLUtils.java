package com.adobe.formServer.utils;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.xml.transform.TransformerException;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public final class XMLUtils {
	 private XMLUtils() {
	 }

	 /**
	  * Returns "" rather than null when the parent or node is missing, and only the node's direct
	  * text children.
	  */
	 public static String selectNodeValue( Element oParentElement, String sTagName, int nItemNum ) {
		 if( oParentElement == null ) {
			 return "";
		 }

		 Node oNode = selectNode( oParentElement, sTagName, nItemNum );
		 if( oNode != null ) {
			 return getNodeTextValue( oNode );
		 } else {
			 return "";
		 }
	 }
	 
	 /**
	  * Select a node using a simplified XPath syntax (no predicates allowed).
	  * 
	  * @param oParentElement element to start from
	  * @param sTagName slash-separated path of element names
	  * @param nItemNum index among the elements matching the last path step
	  * @return the matching node, or null if none is found
	  */
	 public static Node selectNode( Element oParentElement, String sTagName, int nItemNum ) {
		 if( oParentElement == null ) {
			 return null;
		 }

		 // StringTokenizer skips empty tokens, so leading, trailing or doubled slashes are
		 // ignored.
		 StringTokenizer toks = new StringTokenizer( sTagName, "/" );
		 int iToks = toks.countTokens();

		 // A path with no tokens selects nothing.
		 if( iToks > 0 ) {
			 String tok = toks.nextToken();
			 Vector oNodeList = new Vector();
			 // Each step matches direct children only, never deeper descendants.
			 for( Node oCh = oParentElement.getFirstChild(); oCh != null; oCh = oCh.getNextSibling() ) {
				 if( oCh.getNodeType() == Node.ELEMENT_NODE && oCh.getNodeName().equals( tok ) ) {
					 oNodeList.add( oCh );
				 }
			 }

			 // nItemNum counts only among matches of the last step; earlier steps try every match
			 // in document order and return the first branch that succeeds.
			 int nodeCnt = oNodeList.size();

			 // If this is the last path step, pick the requested item
			 if( iToks == 1 ) {
				 // If there are not enough matching elements, return null.
				 if( nodeCnt > nItemNum ) {
					 return (Node) oNodeList.elementAt( nItemNum );
				 } else {
					 return null;
				 }
			 } else { // keep searching for pieces of the path
				 // But we'll recurse for any and all children that contain the matching element name... then see if any of them
				 // have an element that matches exactly. Otherwise, return nothing.
				 for( int i = 0; i < nodeCnt; i++ ) {
					 // Passes the path after the first token: "a/b/c" with tok "a" passes "b/c".
					 // Since tok is the first token, its first occurrence is the one cut off.
					 Node oNode = selectNode( (Element) oNodeList.elementAt( i ), sTagName.substring( sTagName
							 .indexOf( tok )
							 + tok.length() + 1 ), nItemNum );
					 if( oNode != null ) {
						 return oNode;
					 }
				 }
				 return null;
			 }

		 } // number of path elements > 0
		 else
			 return null;
	 }

	 /**
	  * Use the XPathAPI to select a nodeList from the dom implementation. 
	  * 
	  * @param oRootNode from which the nodeList is to be obtained (non-null)
	  * @param path xpath expression
	  * @return the selected nodes, or null if the expression cannot be evaluated
	  */
	 public static NodeList selectNodes(Node oRootNode, String path ) {
		 try {
			 return XPathAPI.selectNodeList(oRootNode, path );
		 } catch( TransformerException e ) {
			 return null;
		 }
	 }
	/**
	 * Selects the first descendant of oParentElement with tag name equal to
	 * sElementName that has also has the same value for attribute
	 * sAttributeName as is present on oParentElement.
	 *
	 * @param  oParentElement Element who's descendants are to be searched
	 * @param  sElementName   Name of child element to look for
	 * @param  sAttributeName Name of attribute to search for
	 * @return The matching child element or null if one cannot be found.
	 */
	public static Node selectMatchingChild(Element oParentElement,
			String sElementName, String sAttributeName) {
		Node oChild = null;
		int i = 0;

		String parentAttrValue = oParentElement.getAttribute(sAttributeName);
		// getElementsByTagName searches all descendants in document order, so the first match may
		// sit at any depth.
		NodeList oList = oParentElement.getElementsByTagName(sElementName);

		for (i = 0; i < oList.getLength(); i++) {
			Element curChild = (Element) oList.item(i);
			String childAttrValue = curChild.getAttribute(sAttributeName);
			// DOM getAttribute returns an empty string for a missing attribute, so a parent and
			// child that both lack it count as a match.
			if (childAttrValue.equals(parentAttrValue)) {
				oChild = curChild;
				break;
			}
		}
		return oChild;
	}

	 public static String getTitleValue( Element oElement, String sTagName, int nItemNum ) {
		 // Searches all descendants; an nItemNum past the end gives a null item and a null result.
		 NodeList oNodeList = oElement.getElementsByTagName( sTagName );
		 if( oNodeList != null && oNodeList.getLength() > 0 ) {
			 Node oNode = oNodeList.item( nItemNum );
			 if( oNode != null ) {
				 NamedNodeMap oNodeMap = oNode.getAttributes();
				 if( oNodeMap != null ) {
					 Node oLocation = oNodeMap.getNamedItem( "Location" );
					 return ( oLocation == null ) ? null : oLocation.getNodeValue();
				 }
			 }
		 }
		 return null;
	 }

	 public static String getNodeTextValue( Node oNode ) {
		 return getNodeTextValue( oNode, false );
	 }

	 public static String getNodeTextValue( Node oNode, boolean bDeep ) {
		 StringBuffer tb = new StringBuffer();
		 NodeList oNodeList = oNode.getChildNodes();

		 for( int i = 0; i < oNodeList.getLength(); i++ ) {
			 Node oItem = oNodeList.item( i );

			 // Only TEXT_NODE children count; CDATA sections and comments are left out.
			 if( oItem.getNodeType() == Node.TEXT_NODE ) {
				 tb.append( oItem.getNodeValue() );
			 }
			 // With bDeep, nested element text is merged in at its position in document order.
			 if( oItem.getNodeType() == Node.ELEMENT_NODE && bDeep == true ) {
				 tb.append( getNodeTextValue( oItem, bDeep ) );
			 }
		 }
		 return tb.toString();
	 }


 /**
  * Copies elements, attributes, text and comments deeply into oDstNode's document and appends the
  * copy. Other node types are skipped and give null. Attributes are copied by qualified name,
  * without a namespace.
  */
 public static Node copyNodes( Node oSrcNode, Node oDstNode ) {
		Document oDstDocument = null;
		
		// A Document has no owner document, so it serves as its own factory.
		if( oDstNode instanceof Document ) {
			oDstDocument = (Document) oDstNode;
		}
		else {
			oDstDocument = oDstNode.getOwnerDocument();
		}
		short nNodeType;
		
		Node oNewNode = null;
		
		nNodeType = oSrcNode.getNodeType();
		if( nNodeType == Node.ELEMENT_NODE ) {
			oNewNode = oDstDocument.createElement( oSrcNode.getNodeName() );
			// The new element is attached before its children are copied, so each recursive call
			// appends beneath it in source order.
			oDstNode.appendChild( oNewNode );

			NamedNodeMap oMap = oSrcNode.getAttributes();
			for( int i = 0; i < oMap.getLength(); i++ ) {
				Node oAttr = oMap.item( i );
				Element oNewElement = (Element) oNewNode;
				String sAttributeName = oAttr.getNodeName();
				String sAttributeValue = oAttr.getNodeValue();
				oNewElement.setAttribute( sAttributeName, sAttributeValue );
			}

			NodeList oNodeList = oSrcNode.getChildNodes();

			for( int i = 0; i < oNodeList.getLength(); i++ ) {
				copyNodes( oNodeList.item( i ), oNewNode );
			}
		} else {
			// Copy the text node over
			if( nNodeType == Node.TEXT_NODE ) {
				oNewNode = oDstDocument.createTextNode( oSrcNode.getNodeValue() );
				oDstNode.appendChild( oNewNode );

			} else if( nNodeType == Node.COMMENT_NODE ) {
				oNewNode = oDstDocument.createComment( oSrcNode.getNodeValue() );
				oDstNode.appendChild( oNewNode );
			}
		}
	return oNewNode;
	}

 public static void appendCrLf( Element oParent ) {
		appendText(oParent,"\r\n");
 }

 /**
  * A null parent is ignored.
  */
 public static void appendText( Element oParent, String sText ) {
		if( oParent != null ) {
			oParent.appendChild( oParent.getOwnerDocument().createTextNode( sText ) );
		}
	}

 /**
  * Create a new element with appended text and attach it to the parent.
  * 
  * @param oParent parent node
  * @param name element name
  * @param text element text
  * @return the appended element
  */
 public static Node appendNode( Node oParent, String name, String text ) {
	// oParent must belong to a document; a Document itself has a null owner document and fails
	// here.
	Element oChild =  oParent.getOwnerDocument().createElement( name );
	XMLUtils.appendText( oChild, text );	
	return oParent.appendChild( oChild );
 }
	 
	/**
	 * Walk from the root of the document looking for an element with the
	 * requested id (compared case-insensitively). The direct children are
	 * checked first; if none matches, each child element is searched in turn.
	 *
	 * @param oParentNode Root node (usually the document element)
	 * @param id          String ID to match
	 * @return Element object, or null if not found
	 */
	public static Element getElementById(Node oParentNode, String id) {
		if (oParentNode == null) {
			return null;
		}
		Element oFoundElement = null;
		NodeList oList = oParentNode.getChildNodes();
		int i = 0;
		if (oList != null) {
			// Keeps the last matching direct child, since the loop does not stop at a match. A
			// null id matches nothing.
			for (i = 0; i < oList.getLength(); i++) {
				if (oList.item(i).getNodeType() == Node.ELEMENT_NODE) {
					Element curElem = (Element) oList.item(i);

					if (curElem.getAttribute("id").equalsIgnoreCase(id)) {
						oFoundElement = curElem;
					}
				}
			}

			if (oFoundElement == null) {
				// Each child's subtree is searched fully before the next sibling; the first
				// subtree with a match wins.
				for (i = 0; i < oList.getLength(); i++) {
					if (oList.item(i).getNodeType() == Node.ELEMENT_NODE
							&& oList.item(i).hasChildNodes()) {
						oFoundElement = getElementById((Element) oList.item(i),
								id);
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
	 * Check the direct children of a node to see if any of them are elements.
	 * Return the concatenated text of the children, or null if the node contains any elements.
	 *
	 * @param  oNode Node to search
	 * @return Text value of the node's direct text children
	 */
	public static String getLeafNodeValue(Node oNode) {
		String sLeafValue = "";
		// A node with no children gives ""; comments and CDATA are ignored.
		NodeList oList = oNode.getChildNodes();

		for (int i = 0; i < oList.getLength(); i++) {
			Node oChild = oList.item(i);
			if (oChild.getNodeType() == Node.TEXT_NODE) {
				Text oTextNode = (Text) oChild;
				sLeafValue = sLeafValue + oTextNode.getData();
			} else if (oChild.getNodeType() == Node.ELEMENT_NODE) {
				return null;
			}
		}
		return sLeafValue;
	}

	/**
	 * Flatten a branch of an XML tree into a compact "all elements are children
	 * of the root" format. So
	 *
	 * <root>
	 *   <value1 attr1='2'>Sample1</value1>
	 *   <value2 attr2='4'>Sample2</value2>
	 * </root>
	 *
	 * becomes
	 *
	 * <root>
	 *   <value1>Sample1</value1>
	 *   <value2>Sample2</value2>
	 * </root>
	 *
	 * The document of the resulting node need not be the same as the input.
	 * This method is depth-first recursive.  That is, any input elements with
	 * element children will recursively be flattened as well
	 *
	 * @param oElement Element to flatten
	 * @param oFlat    Element to fill with flattened data
	 */
	public static void flatten(Element oElement, Element oFlat) {
		NodeList oList = oElement.getChildNodes();
		for (int i = 0; i < oList.getLength(); i++) {
			Node oNode = oList.item(i);
			if (oNode.getNodeType() == Node.ELEMENT_NODE) {
				// Leaf elements are copied with their text only, attributes dropped. Elements
				// holding child elements are not copied and their own text is lost; only their
				// descendants are flattened into oFlat, so same-named elements from different
				// branches all become siblings.
				String sText = getLeafNodeValue(oNode);
				if (sText != null) {
					Node oNewNode =
						oFlat.getOwnerDocument().createElement(
							oNode.getNodeName());
					XMLUtils.appendText((Element) oNewNode, sText);
					oFlat.appendChild(oNewNode);
				} else {
					XMLUtils.flatten((Element) oNode, oFlat);
				}
			}
		}
	}

	/**
	 * Remove all of the first level children of the specified Element if any exist.
	 *
	 * @param  oParent parent element
	 */
	public static void removeChildNodes(Element oParent) {
		if (oParent == null) {
			return;
		}
		if (!oParent.hasChildNodes()) {
			return;
		}
		int i = 0;

		// The node list is live, so remove from the end
		NodeList oNodes = oParent.getChildNodes();
		for (i = oNodes.getLength() - 1; i >= 0; i--) {
			oParent.removeChild(oNodes.item(i));
		}
	}

	/**
	 * Creates any type of element with full xmlns namespace definition.
	 * 
	 * @param oDoc owning document
	 * @param ns namespace URI
	 * @param root element name, optionally prefixed
	 * @return the new element
	 */
	public static Element createElementNS( Document oDoc, String ns, String root ) {
	    // createElement gives an element with no DOM namespace; the namespace is only declared
	    // through an xmlns attribute. "p:root" gets xmlns:p, "root" gets xmlns.
	    Element e = oDoc.createElement( root );
	    String[] parts = root.split( ":" );
	    if( parts.length > 1 )
	    	e.setAttribute( "xmlns:" + parts[0], ns );
	    else
	    	e.setAttribute( "xmlns", ns );
	        
	    return e;
	}
	
  /**
   * Look through the children of a node for the first one that contains child elements.
   *
   * @param oNode node whose children are searched
   * 
   * @return the first child that is a container, null otherwise.
   *
   * @see #hasChildElements 
   *  
   * */
  public static Node firstElementContainer( Node oNode ) {
    // Only direct children are checked; text and comment nodes never qualify.
    if( oNode == null ) return null;
    oNode = oNode.getFirstChild();
    while( oNode != null && ! hasChildElements( oNode ) )
    	oNode = oNode.getNextSibling();
           
    return oNode;           
  }  
  
  /**
   * Determine if the node is an element with at least one child element.
   * @param oNode node to check
   * @return true if the node has a child element
   */
  public static boolean hasChildElements( Node oNode ) { 
			// Non-element nodes always give false.
			if( oNode.getNodeType() == Node.ELEMENT_NODE ) {
				for( Node o = oNode.getFirstChild(); o != null; o = o.getNextSibling() ) {
	    					if( o.getNodeType() == Node.ELEMENT_NODE )
	    						return true;
	    				}
	    			}
	
	    			return false;           
	  }  

}
