/*
 * Rebuilds an XML document as text while dropping each element whose name starts with "FS" and
 * ends with "_". strip parses the bytes with SAX using this handler, whose callbacks append start
 * tags with escaped attributes, escaped text, end tags and processing instructions to one buffer,
 * returned as UTF-8. For example "<a><FSPAGENO_>3</FSPAGENO_><b>x</b></a>" becomes
 * "<a><b>x</b></a>": the FS tags and the "3" are dropped, while the child b is kept.
 */
package com.adobe.formServer.utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

public class FSTagStripper extends DefaultHandler {	
	StringBuffer content = new StringBuffer("");
	/**
	 * Set again by every startElement, so text that follows a kept child inside a dropped element
	 * is copied.
	 */
	private boolean bCopyData = true;
	
	public FSTagStripper(){
	}

	public static byte[] strip(byte[] cInputXML)throws SAXException, IOException {
		XMLReader xr = XMLReaderFactory.createXMLReader();
		// External entities are not fetched, and DefaultHandler as error handler ignores
		// recoverable errors but rethrows fatal ones, ending the parse.
		xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
		xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    	FSTagStripper handler = new FSTagStripper();
    	xr.setContentHandler(handler);
    	xr.setErrorHandler(handler);
    	xr.parse(new InputSource(new ByteArrayInputStream(cInputXML)));
    	return handler.getData();
	}	
		
	public String getDataString()throws UnsupportedEncodingException{
		return content.toString();
	}
	/**
	 * "UTF8" is a charset name that Java accepts as an alias for UTF-8.
	 */
	public byte[] getData()throws UnsupportedEncodingException{
		return content.toString().getBytes("UTF8");
	}	
	// These are the methods that SAX calls
	public void startElement(String uri, String name, String qName, Attributes atts)	{
		String sName = name;
		if(sName.length() == 0){
			sName = qName;
		}
		if(sName.startsWith("FS") && sName.endsWith("_")){
            bCopyData = false;
		}
		else{
            bCopyData = true;
            content.append("<");
            content.append(sName);
    		if (atts != null){
    			for (int i=0;i<atts.getLength();i++){
    				// localName may be ""- if it is,
    				// use qualified name
    				String aName = atts.getLocalName(i);
    				if(aName.length() == 0){
    					aName = atts.getQName(i);
    				}
    				content.append(" ");
    				content.append(aName);
    				content.append("=\"");
    				// The parser delivers values with entities resolved, so they are escaped again.
    				content.append(StringUtils.escapeXML(atts.getValue(i)));
    				content.append("\"");
    			}
    			content.append (">");
    		}
		}
	}
	public void endElement(String uri, String name, String qName){
		String sName = name;
		if(sName.length() == 0){
			sName = qName;
		}
		if(!(sName.startsWith("FS") && sName.endsWith("_"))){
            content.append ("</");
            content.append (sName);
            content.append (">");			
		}
	}
	
	public void characters(char[] ch, int start, int length)
	{
		if(bCopyData)
            content.append (StringUtils.escapeXML(new String(ch, start, length)));
	}
	/**
	 * Copied even inside a dropped element, because bCopyData is not checked here.
	 */
	public void processingInstruction(String target,String data){
			
			content.append ("<?");
			content.append (target);
			content.append (" ");
			content.append (data);
			content.append ("?>");
				
	}
}
