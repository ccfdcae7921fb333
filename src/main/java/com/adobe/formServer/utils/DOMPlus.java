package com.adobe.formServer.utils;

import com.adobe.formServer.interfaces.IRunTimeContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URL;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.xml.serialize.BaseMarkupSerializer;
import org.apache.xml.serialize.HTMLSerializer;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XHTMLSerializer;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * DOMPlus wraps a DOM Document and adds utility methods, among them:
 * <OL>
 *   <LI>updateNodeValue(xpath, new value) - updates a node value or create if missing</LI>
 *   <LI>selectNode(xpath) - finds and returns the xpath selected node, or null</LI>
 *   <LI>xml() - provides a printable string of the document</LI>
 * </OL>
 * 
 */
public class DOMPlus
{
	/**
	 * Stays null until a load or getDocument(); load(Document) replaces it with the caller's own
	 * instance, not a copy.
	 */
	private Document 	m_oDocument		= null;
	private IRunTimeContext 			m_oContext;

	/**
	 * Constructor
	 * 
	 * @param oContext	The context for this request
	 */
	public  DOMPlus (IRunTimeContext oContext)
	{
		m_oContext = oContext;
	}
	/**
	 * getContext - get the set runtime context, or null
	 * 
	 * @return	IRunTimeContext, null if not set
	 */
	public IRunTimeContext getContext()
	{
		return m_oContext;
	}
	/**
	 * getDocument - returns the Document; if none has been loaded
	 *               an empty one is created first
	 *  
	 * @return      Document, null if it could not be created
	 */
	public Document  getDocument ()
	{
		// The document is created lazily. Creation errors are only printed to stderr, so callers
		// get null instead of an exception.
		if (m_oDocument == null)
		{
		    try{ init (null); }
            catch (ParserConfigurationException  e){ System.err.println(e); }
            catch (IOException                   e){ System.err.println(e); }
            catch (SAXException                  e){ System.err.println(e); }
		}
		return m_oDocument;
	}

	/**
	 * Returns the root element 
	 * 
	 * @return Element - null if the root doesn't exist.
	 * @see DOMPlus#getDocument
	 */
	public Element  getRootElement ()
	{
		// Unlike getDocument(), this never creates a document, so it returns null before the first
		// load.
		if (m_oDocument != null){
			return m_oDocument.getDocumentElement();
		}
		return null;
	}
	
	/**
	 * Read a file 
	 * 
	 * @param sPath		path of file to read
	 * @exception IOException
	 * @return byte[] of contents
	 */
	public byte[] readFile(String sPath) throws IOException
	{
		FileInputStream oXMLFile = new FileInputStream(sPath);
		try
		{
			byte [] bArray = new byte[oXMLFile.available()];
			
			oXMLFile.read(bArray);
			
			return bArray;
		}
		finally
		{
			// Closing in finally releases the file handle even when the read throws.
			oXMLFile.close();
		}
	}
	/**
	 * Write DATA out to a file
	 * 
	 * @param sPath 	path to the file
	 * @param someBytes	data to write 
	 * @exception IOException
	 */
	public static void writeFile(String sPath, byte[] someBytes) throws IOException
	{
		// An existing file at sPath is truncated and overwritten.
		FileOutputStream  oFile =
			   new FileOutputStream (sPath);
			   
		try
		{
			oFile.write (someBytes);
		}
		finally
		{
			oFile.close ();
		}
	}
	
	/**
	 * Load an XML document given bytes of data.
	 * <BR>
	 * The actual handling of data is passed to init.
	 * @param XMLBytes   bytes to parse and set as a document
	 * @return boolean   true if load was successfull.
	 * @throws SAXException
	 * @throws IOException
	 * @see DOMPlus#init
	 */
	public boolean load(byte[] XMLBytes) throws SAXException, IOException, ParserConfigurationException
	{	
		// No encoding is set on the InputSource, so the parser works it out from the bytes and any
		// XML declaration.
		InputSource oInputSource = new InputSource(new ByteArrayInputStream(XMLBytes));
		
		return init(oInputSource);
	}
	
	/*
	 * load - load a file based on the String provided
	 *        internally, this simply calls readFile
	 *        and sets the document
	 *        
	 * @param path String path to file to load
	 * @return boolean true if successfully loaded
	 */
	public boolean load(String path) throws SAXException, IOException, ParserConfigurationException
	{
		byte [] bArray = readFile(path);
		
		return load(bArray);
	}
	
   /*
	* load - use an existing DOM
	*        
	* @param oDOM	Document to set in load
	* @return boolean true if the document has a root element
	*/
	public boolean load(Document oDOM) throws SAXException, IOException, ParserConfigurationException
	{
		// The reference is shared: later updates through this DOMPlus change the caller's
		// Document. A null oDOM gives false.
		m_oDocument = oDOM;		
		return getRootElement() != null;
	}

	/*
	 * load - use the document of an existing DOMPlus
	 *        
	 * @param oDOM	DOMPlus whose document is set in load
	 * @return boolean true if the document has a root element
	 */
	 public boolean load(DOMPlus oDOM) throws SAXException, IOException, ParserConfigurationException
	 {
		 // If oDOM had no document, getDocument() creates an empty one there first. Both then
		 // share it, and the result is false because it has no root.
		 return load(oDOM.getDocument());		 
	 }
	
	 
	/**
	 * Use a passed InputStream to load the document 
	 * 
	 * @param oStream InputStream to load the document from
	 * @see InputStream
	 * @return boolean   true if the document was successully created
	 * @throws SAXException
	 * @throws IOException
	 * @throws ParserConfigurationException
	 */
	public boolean load(InputStream oStream) throws SAXException, IOException, ParserConfigurationException{
		return init(new InputSource(oStream));
	}
	
	/**
	 * Load from a URL 
	 * 
	 * @param oData   URL to open as a stream and load the document
	 * @return boolean   true if the document was successully created
	 * @throws SAXException
	 * @throws IOException
	 * @throws ParserConfigurationException
	 */
	public boolean load(URL oData) throws SAXException, IOException, ParserConfigurationException{
		InputStream oStream = oData.openStream();
		try
		{
			return load(oStream);
		}
		finally
		{
			oStream.close();
		}
	}
			
	/**
	 * Handles the parsing of the data with a non-validating,
	 * namespace aware parser. Without an input source, or when a
	 * document already exists, a new empty document is created.
	 * 
	 * @param  oInputSource
	 * @return boolean true if the document has a root element
     * @throws SAXException
     * @throws IOException
     * @throws ParserConfigurationException
	 */
	protected boolean init(InputSource oInputSource) throws SAXException, IOException, ParserConfigurationException
	{
	    // A new factory is built on every call, so the settings below apply to each parse.
	    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	    dbf.setNamespaceAware(true);
	    dbf.setValidating(false);
	    // This attribute name is specific to the Xerces parser. Together with the two features
	    // below it keeps external DTDs and external entities from being fetched. setFeature throws
	    // ParserConfigurationException if the parser in use doesn't support a feature.
	    dbf.setAttribute( "http://apache.org/xml/features/nonvalidating/load-external-dtd", Boolean.valueOf(  "false") );  
	    dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
	    dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    // Entity references stay in the tree as EntityReference nodes instead of being replaced by
	    // their text.
	    dbf.setExpandEntityReferences(false);
	    DocumentBuilder  db = dbf.newDocumentBuilder();
	    // Only the first call parses input. Once a document exists, any input source is ignored
	    // and the document is replaced by an empty one, which makes the method return false.
	    if (m_oDocument == null){
	        if (oInputSource!=null){
				m_oDocument = db.parse(oInputSource);
	        }
	        else{
				m_oDocument = db.newDocument();
	        }    	
	    }
	    else {
	    	m_oDocument = db.newDocument();	    	
	    }

		// A freshly created empty document has no root, so this is false after newDocument().
		return getRootElement() != null; 
	}

/**
 * loaded - has a document been loaded or created 
 * 
 * @return boolean - true if the DOM is initialized (document exists) 
 */
	private boolean loaded()
	{
		return m_oDocument != null;
	}

	/**
	 * removeNode - remove an XPATH selected node
	 * 
	 * @param sNode - String node xpath to remove from the DOM
	 * @throws DOMException - if the node can't be deleted
	 */
	public void removeNode(String sNode)
		throws DOMException
	{		
		// A path that selects nothing is ignored without error.
		Node oTarget = XMLUtils.selectNode(getRootElement(), sNode, 0);
		if (oTarget != null)
		{
			oTarget.getParentNode().removeChild(oTarget);
		}
	}

	/**
	 * Find and return a node  
	 * 
	 * @param sNode - String node xpath to select
	 * @return Node - null if the node isn't found  
	 */
	public Node selectNode(String sNode)
	{			
		return XMLUtils.selectNode(getRootElement(), sNode, 0);
	}
	
	/**
	 * updateNodeValue - sets the text of a node, creating the
	 * missing path elements if the node doesn't exist
	 * 
	 * @param sNode  - XPATH node to update
	 * @param sValue - String Value to store
	 * @throws DOMException - if the node can't be selected or created
	 */
	public void updateNodeValue(String sNode, String sValue)
		throws DOMException
	{
		Node oTarget = null;
		Node oPart   = null;
		String tok;
		
		// The full path is tried first. Only on a miss is it walked step by step, creating each
		// missing element.
		oTarget = XMLUtils.selectNode(getRootElement(), sNode, 0);
		if (oTarget == null)
		{
			// StringTokenizer skips empty tokens, so "/a//b" is walked like "a/b", starting below
			// the root element. Each token is used as an element name, so a token that isn't a
			// legal XML name makes createElement throw a DOMException.
			StringTokenizer sToks = new StringTokenizer(sNode, "/"); 
			oTarget = getRootElement();
			while (sToks.hasMoreTokens())
			{
				tok 	= sToks.nextToken();
				oPart 	= XMLUtils.selectNode((Element)oTarget, tok, 0);
				if (oPart == null)
				{
					// Created elements have no namespace, even when the token has a prefix.
					oPart = oTarget.appendChild(m_oDocument.createElement (tok));
				}
				oTarget = oPart;
			}
			
		}
		// This is reached, for example, when the path has no tokens and the document has no root
		// element.
		if (oTarget == null)
		{
			//  Dom Exception not found
			throw 
				new DOMException (
					DOMException.NOT_FOUND_ERR,
					sNode);
		}

		// Replace the first child with the new text node, or append
		// it when the node has no children.
		//
		Node oOldText = oTarget.getFirstChild();
		// Only the first child is replaced; any others stay. For <a>x<b/></a> set to "y" the
		// result is <a>y<b/></a>, and for <a><b/></a> the element b itself is replaced by the
		// text.
		Node oNewText = m_oDocument.createTextNode(sValue);
		
		if (oOldText == null)
		{
			oTarget.appendChild(oNewText);
		}
		else
		{
			oTarget.replaceChild(oNewText, oOldText);
		}

	}

	/**
	 * getValue  
	 * 
	 * @param sNode  - XPATH node to read
	 * @return String - null if the node isn't found 
	 */
	public String getValue(String sNode)
	{
		return XMLUtils.selectNodeValue(getRootElement(), sNode, 0);
	}
	
	/**
	 * xml - get a printable version of the document
	 * 
	 * @return String - XML output of the DOM
	 * @throws IOExcepton - is something goes wrong 
	 */
	public String xml() throws IOException
	{		
		// The third argument turns indenting off. The output goes to a character stream, so UTF-8
		// affects only the declaration and which characters get escaped.
		XMLSerializer oSerializer = new XMLSerializer( new OutputFormat("XML", "UTF-8", false));
		StringWriter  oWriter     = new StringWriter();
		oSerializer.setOutputCharStream(oWriter);
		oSerializer.serialize(m_oDocument);
		return oWriter.toString();
	}	
	
	public byte[] xmlAsBytes() throws IOException
    {		
		return xmlAsBytes("XML", "UTF-8");
    }	
	public byte[] xmlAsBytes(String sContent, String sCharSet) throws IOException
	{
		return xmlAsBytes(null, sContent,sCharSet);		
	}
		
    public byte[] xmlAsBytes(Element oElement,  String sContent, String sCharSet) throws IOException
    {
		BaseMarkupSerializer oSerializer = null;
		OutputFormat         of = null;
		
		// Matching ignores case. A null sContent throws NullPointerException. Any value other than
		// XML that doesn't end in XHTML goes through the HTML serializer.
		sContent = sContent.toUpperCase();		
		if (sContent.equals("XML"))
		{
			of = new OutputFormat(sContent, sCharSet, false);			
			of.setPreserveSpace(true);
			oSerializer        = new XMLSerializer(of);
		}
		else
		{
			// Anything ending in XHTML uses the xml method, for example "XHTML" or "FOOXHTML".
			String method = "xml";
			if (!sContent.endsWith("XHTML"))
				method = "html";
	        
			of = new OutputFormat(method, sCharSet, true);
			// The serializer never writes a declaration here. For a whole XHTML document a plain
			// one is added after stripProblemData runs.
			of.setOmitXMLDeclaration(true);
			of.setPreserveSpace(true);
			
			// A single element is written without a doctype. A whole XHTML document gets the XHTML
			// 1.0 Strict doctype.
			if (oElement != null)
				of.setOmitDocumentType(true);
			else
	 			if (sContent.endsWith("XHTML"))
		            of.setDoctype(FSTags.XHTML_PUBLIC_ID, FSTags.XHTML_SYSTEM_ID);   
	            			
			if (sContent.endsWith("XHTML"))
			{
			    oSerializer = new XHTMLSerializer( of);
			}
			else
			{
			    oSerializer = new HTMLSerializer( of); 
			}
		}
		ByteArrayOutputStream os = new ByteArrayOutputStream();
        oSerializer.setOutputByteStream(os);
		if (oElement == null)
			oSerializer.serialize(m_oDocument);
		else
			oSerializer.serialize(oElement);
		// Only XHTML output is rewritten at byte level; XML and HTML bytes are returned as
		// serialized.
		if (sContent.endsWith("XHTML")){
		    byte[] cOut = stripProblemData(os.toByteArray());
		    // The declaration carries no encoding attribute, whatever sCharSet was.
		    if(oElement == null)
		    	return ( StringUtils.joinArray("<?xml version=\"1.0\"?>".getBytes(),cOut) );
		    else
		    	return cOut;
		}
		else
		    return os.toByteArray();
    }	
	
	/**
	 * A byte-level pass over serialized output. Each rule skips its match through the index bump
	 * plus the loop increment: "<![" drops 9 bytes (the length of "<![CDATA["), "]]" drops 3 (the
	 * length of "]]>"), and "&nbsp" becomes "&#160". So "&nbsp;" turns into "&#160;", because the
	 * ";" is copied on the next pass.
	 */
	private byte[] stripProblemData(byte[] in){
		// The output can never be longer than the input, since no rule writes more bytes than it
		// consumes.
		byte[] cTemp = new byte[in.length];
		int j=0;
		for(int i=0; i<in.length; i++){
		    // Remove <![CDATA[
		    if (i<in.length-7 &&
			   (in[i] == '<') && (in[i+1] == '!') && (in[i+2] == '[')){
			    i+=8;
		    }
		    // Remove ]]>
		    else if (i<in.length-1 && (in[i] == ']') && (in[i+1] == ']')){
			    i+=2;
		    }
		    // Replace &nbsp with &#160
		    else if (i<in.length-1 &&
			    (in[i] == '&') && (in[i+1] == 'n') && (in[i+2] == 'b') &&
			    (in[i+3] == 's') && (in[i+4] == 'p')){
			    i+=4;
			    cTemp[j++] = '&';
			    cTemp[j++] = '#';
			    cTemp[j++] = '1';
			    cTemp[j++] = '6';
			    cTemp[j++] = '0';
		    }
		    else{
			    cTemp[j++] = in[i];
		    }
		}
		// Trims the scratch buffer to the j bytes actually written.
		byte[] cOut = new byte[j];
		System.arraycopy(cTemp,0,cOut,0,j);
		return cOut;
	}
	
	/**
	 * Serialize an element as UTF-8 XML without an XML declaration
	 * @param oElement element to serialize
	 * @return byte[] of the serialized element
	 */
	public byte[] serializeElementAsXML(Element oElement) throws IOException {
		// Indenting is off and no declaration is written, so the result can be embedded in other
		// XML.
		OutputFormat oOutputFormat = new OutputFormat( "XML", "UTF-8", false );
		oOutputFormat.setOmitXMLDeclaration( true );
		XMLSerializer oSerializer = new XMLSerializer( oOutputFormat );
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		oSerializer.setOutputByteStream( os );
		oSerializer.serialize( oElement );
		return os.toByteArray();

	}
	
}
