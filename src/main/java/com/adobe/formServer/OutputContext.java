package com.adobe.formServer;

import com.adobe.formServer.interfaces.IOutputContext;
import com.adobe.formServer.interfaces.IOutputContext2;
import com.adobe.formServer.utils.ClientServletUtil;
import com.adobe.formServer.utils.StringUtils;
import com.adobe.idp.Document;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

/**
 * Holds the result of one render or submission. HTML and XML bytes are kept in mcOutputXML and
 * other types in mcOutputContent. HTML is converted to its final form each time the output is
 * read.
 */
public class OutputContext implements IOutputContext, IOutputContext2
{
    static final long serialVersionUID = 6627065943770740331L;

    //Constants Declaration
    private static transient String XML_CONTENT = "text/xml";
    private static transient String XDP_XML_CONTENT = "application/vnd.adobe.xdp+xml";
    private static transient String HTML_CONTENT = "text/html";
    private static transient String NBSP = "&nbsp;";
    
    private static transient String DEF_CHARSET = "iso-8859-1";
    private static transient String DEF_LOCALE = "en";

    // Private variables
    private String msContentType;
   
    /**
     * The byte arrays start empty, so their getters return empty arrays rather than null until a
     * setter replaces them.
     */
    private byte[] mcValidationErrorsList = new byte[0];
    private String msTransformationID;
    private int mnFSAction;
    private byte[] mcXMLData = new byte[0];
    private byte[] mcOutputContent = new byte[0];
    private byte[] mcOutputXML = new byte[0];
    private String msOptions;
    private String msClickedBtn;
    private String msFormQuery;
    private long mnPageNo;
    private long mnPageCnt;
    private String msCharset;
    private String msLocale;
    private int mnOutputType;

    /**
     * setOptions("") applies the defaults: charset iso-8859-1, locale en and output type 0. The
     * empty content type sends getOutputContent to its last branch until a type is set.
     */
    public OutputContext() {
        setOptions("");
        this.mnPageNo = 0;
        this.mnPageCnt = 0;
        this.msFormQuery = null;
        this.msContentType = "";
        this.mcOutputXML = new byte[0];
        this.mcOutputContent = new byte[0];
    }

    /**
     * Only text/html gets a charset appended, and only when one is set. With default options this
     * gives "text/html; charset=iso-8859-1". XML types come back bare, even though getCharSet
     * reports UTF8 for them.
     */
    public String getContentType() {
    	String charset = this.getCharSet();
        if (msContentType.equalsIgnoreCase(HTML_CONTENT) && (charset != null) && (charset.length() > 0))
        	return msContentType + "; charset=" + charset;
        return msContentType;
    }
    
    private String getContentTypeOnly() {
    	return msContentType;
    }

    /**
    * This method returns Charset used to generate output content
    * @return
    */
    public String getCharSet()
    {
        // XML and XDP always report UTF8, whatever the charset option says, because their bytes
        // are kept as UTF-8. HTML, other types and a null content type all return msCharset.
        if (this.getContentTypeOnly() != null)
        {
            if (this.getContentTypeOnly().equalsIgnoreCase(HTML_CONTENT))
            {
                //For html use specified charset
                return msCharset;
            }
            else if (this.getContentTypeOnly().equalsIgnoreCase(XML_CONTENT) || this.getContentTypeOnly().equalsIgnoreCase(XDP_XML_CONTENT))
            {
                //For xml output use UTF-8
                return "UTF8";
            }
        }
        return msCharset;
    }

    /**
    * This method returns the button that was clicked by the user
    * @return
    */
    public String getClickedBtn() {
        return msClickedBtn;
    }

    /**
    * This method returns the ID of transformation that was originally set 
    * during the call to the renderForm()
    * @return
    */
    public String getTransformationID() {
        return msTransformationID;
    }

    /**
    * This method returns the FS action that was requested
    * @return
    */
    public short getFSAction() {
        // The value was stored from a short, so narrowing it back loses nothing.
        return (short) mnFSAction;
    }

    /**
    * This method returns a list of validation errors
    * @return
    */
    public byte[] getValidationErrorsList() {
        return mcValidationErrorsList;
    }
    
    /**
    * This method allows a client to retreive the content of the output buffer.
    * @return byte array
    */
    public byte[] getOutputContent()
            throws UnsupportedEncodingException
    {
        byte[] cOut = new byte[0];
        // The HTML branch rebuilds mcOutputContent from mcOutputXML on every call, so repeated
        // calls never convert twice. The UTF-8 result is then re-encoded in msCharset; with
        // iso-8859-1, "é" (C3 A9) becomes the single byte E9. With no charset the UTF-8 bytes are
        // returned as they are.
        if (this.getContentTypeOnly().equalsIgnoreCase(HTML_CONTENT))
        {
            //For html output, convert xml-output to html
            mcOutputContent = convertOutputContent(mcOutputXML);

            //Convert byte array to string
            String temp = new String(mcOutputContent, "UTF8");
            if ((msCharset != null) && (msCharset.length() > 0))
                cOut = temp.getBytes(msCharset);
            else
                cOut = mcOutputContent;
        }
        else if (this.getContentTypeOnly().equalsIgnoreCase(XML_CONTENT) || this.getContentTypeOnly().equalsIgnoreCase(XDP_XML_CONTENT))
        {
            //For xdp/xml just return mcOutputXML
            cOut = mcOutputXML;
        }
        else
        {
            //For other content types, return mcOutputContent
            cOut = mcOutputContent;
        }

        return cOut;
    }

    /**
    * This method sets the XML output
    * @param sInput String containing the XML output
    */
    public void setOutputXML(String sInput)
    {
        try
        {
            // "UTF8" is a charset every Java platform supports, so the empty catch is not reached
            // in practice. A null input throws NullPointerException.
            mcOutputXML = sInput.getBytes("UTF8");
        }
        catch (UnsupportedEncodingException e)
        {
        }
    }

    /**
    * This method returns the XML output
    * @return Return String containing the XML output
    */
    public String getOutputXML()
    {
        if (mcOutputXML != null)
        {
            try
            {
                return new String(mcOutputXML, "UTF8");
            }
            catch (UnsupportedEncodingException e)
            {
                return null;
            }
        }
        else
        {
            return null;
        }
    }

    /**
    * This method returns the XML output as a byte[]
    * @return byte[]
    */
    public byte[] getOutputXMLAsBytes()
    {
        return mcOutputXML;
    }

    /**
    * This method returns the output content as a string
    * @return
    */
    public String getOutputString()
    {
        try
        {
            // getOutputContent runs first, so empty output yields null even for XML types. For
            // HTML this call also refreshes mcOutputContent.
            byte[] cOut = getOutputContent();
            if (cOut.length <= 0)
                return null;

            // The XML check must come before the "text/" test, because "text/xml" also contains
            // "text/". indexOf matches "text/" anywhere in the type. HTML is decoded in the charset
            // getOutputContent encoded it in, other text as UTF-8.
            if (this.getContentTypeOnly() == null)
                return null;
            else if (this.getContentTypeOnly().equalsIgnoreCase(XML_CONTENT) || this.getContentTypeOnly().equalsIgnoreCase(XDP_XML_CONTENT))
            {
                return getOutputXML();
            }
            else if (this.getContentTypeOnly().toLowerCase().indexOf("text/") >= 0)
            {
                if (this.getContentTypeOnly().equalsIgnoreCase(HTML_CONTENT) && (msCharset != null) && (msCharset.length() > 0))
                    return new String(cOut, msCharset);
                return new String(cOut, "UTF8");
            }
            else
            {
                return null;
            }
        }
        catch (UnsupportedEncodingException e)
        {
            return null;
        }
    }

    /**
    * This method returns all of the options set by the client
    * @return
    */
    public String getOptions()
    {
        // Returns a copy of the options string, not the stored instance.
        return new String(msOptions);
    }

    /**
    * This method retrieves and returns an option set by the client
    * @param opt String name of the option to retrieve
    * @return <code>String</code> value of the specified option
    */
    public String getOption(String opt)
    {
        // The option is looked up by the name exactly as given, in the raw options string.
        return ClientServletUtil.getParameter(msOptions, opt);
    }

    /**
    * This method returns the data result from the requested FS action
    * @return
    */
    public byte[] getXMLData() {
        return mcXMLData;
    }

    /**
    * This method returns the form query used to render this content
    * @return
    */
    public String getFormQuery() {
        return msFormQuery;
    }

    /**
    * This method returns the page number just rendered by pagination support
    * @return
    */
    public long getPageNumber() {
        return mnPageNo;
    }

    /**
    * This method returns the page count just rendered by pagination support
    * @return
    */
    public long getPageCount() {
        return mnPageCnt;
    }
    
    /**
     * This method is to strip an HTML header (if requested), and convert nbsps (0xC2A0)
     * into "&amp;nbsp;" entities.
     * @param cInput
     * @return
     */
    private byte[] convertOutputContent(byte[] cInput)
            throws UnsupportedEncodingException
    {
        // Only text/html is rewritten. A null input, or an empty, null or other content type, is
        // returned unchanged.
        if (cInput == null)
        {
            return cInput;
        }
        else if ((this.getContentTypeOnly() == null) || (this.getContentTypeOnly().length() == 0))
        {
            return cInput;
        }
        if (!this.getContentTypeOnly().equalsIgnoreCase(HTML_CONTENT))
        {
            //Return cInput if this is NOT an HTML file
            return cInput;
        }

        //Original Input Length
        int nInputLength = cInput.length;

        //Get transformation ID
        String transID = this.getTransformationID();
        // Tag stripping happens only for transformation ID HTML4, compared ignoring case. The ID
        // must be set before HTML output is read, because a method is called on it here.
        boolean bStripTags = (transID.equalsIgnoreCase("HTML4"));

        //Initialize new byte array: a 2-byte nbsp grows to the 6 bytes of "&nbsp;", so at most 3x
        byte[] cNewArray = new byte[nInputLength * 3];
        int j = 0;
        int i = 0;

        //If transformation is HTML 4.0, the output buffer begins with:
        //
        // <?xml version="1.0"?>
        // <?xml-stylesheet version="1.0" href="?saveStyleSheet=true"?>
        // <?xml:namespace ns="http://www.w3.org/1999/xhtml" prefix="html"?>
        // <?xml-stylesheet type="text/css" href="?listtextfields=al_14767"?>
        // <html xmlns:html="http://www.w3.org/1999/xhtml">
        //
        //Remove everything before <html> tag
        if (bStripTags)
        {
            // A negative result is treated as "<html" not found, and the whole buffer is kept.
            i = StringUtils.findArraySegment(cInput, 0, "<html".getBytes());
            if (i < 0)
                i = 0;
        }
        for (; i < nInputLength; i++)
        {
            // The bound keeps i + 1 inside the array for this check. Only a '/' directly before
            // '>' is dropped, so "<br/>" becomes "<br>".
            if (bStripTags && (i < (nInputLength - 1)))
            {
                //Search for end of html tag
                if ((cInput[i] == '/') && (cInput[i + 1] == '>'))
                {
                    // Drop the '/' of a self-closing tag
                    continue;
                }
            }

            //Replace sequences of C2 A0 (aka. nbsps) with "&nbsp;"
            if ((cInput[i] == (byte) 0xc2) && (cInput[i + 1] == (byte) 0xa0))
            {
                // Each C2 A0 pair (a UTF-8 no-break space, 2 bytes) becomes the 6 bytes of
                // "&nbsp;". For example 61 C2 A0 62 turns into "a&nbsp;b", growing from 4 bytes to
                // 8.
                byte[] cBytes = NBSP.getBytes("UTF8");
                for (int k = 0; k < cBytes.length; k++)
                {
                    cNewArray[j++] = cBytes[k];
                }
                // Skips the A0 half of the pair, which has already been replaced.
                i++; //skip this byte
            }
            else
            {
                cNewArray[j++] = cInput[i];
            }
        }

        //Create temp array to return
        byte[] cTempArray = new byte[j];
        // Copies only the j bytes written, so the returned array has the exact output length.
        for (i = 0; i < j; i++)
        {
            cTempArray[i] = cNewArray[i];
        }
        return cTempArray;
    }

    /**
    * This method sets the output buffer of the IOutputContext object
    * @param cContent
    * @param sContentType
    * @throws Exception
    */
    public void setOutputContent(byte[] cContent, String sContentType)
            throws Exception
    {
        // Both arguments are required. When either check fails, nothing in the object changes.
        if (cContent == null)
            throw new Exception("cContent[] is null.");

        if ((sContentType == null) || (sContentType.length() == 0))
            throw new Exception("sContentType is not specified.");

        // The content type is set first, since every getter branches on it. HTML goes to
        // mcOutputXML because getOutputContent converts HTML from there. The buffer of the other
        // kind is left as it was.
        setContentType(sContentType);
        
        //Set current cContent array on appropriate variable, depending on datatype
        if (sContentType.equalsIgnoreCase(XML_CONTENT) || sContentType.equalsIgnoreCase(XDP_XML_CONTENT) || sContentType.equalsIgnoreCase(HTML_CONTENT))
            mcOutputXML = cContent;
        else
            mcOutputContent = cContent;
    }
    
    /**
    * This method sets the all of the options set by the client
    * @param opts
    */
    public void setOptions(String opts)
    {
        msOptions = opts;
        
        // Non-empty options override charset and locale with whatever the options hold, not with
        // the defaults. OutputType must be integer text, or Integer.valueOf throws
        // NumberFormatException. When OutputType is absent, the previous value is kept.
        if ((this.msOptions != null) && (msOptions.length() > 0))
        {
            msCharset = getOption("charset");
            msLocale = getOption("Locale");

            if (getOption("OutputType") != null)
            {
                mnOutputType = Integer.valueOf(getOption("OutputType")).intValue();
            }
        }
        else
        {
            // Null or empty options restore the defaults and clear mcOutputContent.
            msCharset = DEF_CHARSET; 
            msLocale = DEF_LOCALE;            
            mcOutputContent = new byte[0];
            mnOutputType = 0;
        }
    }

    /**
     * Never throws. Any failure while building the output yields an empty array.
     */
    public byte[] getContent()
    {
        try {
            return getOutputContent();
        }
        catch (Exception e)
        {}
        return new byte[0];
    }

    /**
    * This method sets the character set used to generate the output content
    * @param sCharset
    */
    public void setCharSet(String sCharset)
    {
        // This overrides the charset taken from options, until the next setOptions with non-empty
        // options replaces it.
        this.msCharset = sCharset;
    }

    public void setClickedBtn(String sClickedBtn)
    {
        this.msClickedBtn = sClickedBtn;
    }

    public void setTransformationID(String sTransID)
    {
        this.msTransformationID = sTransID;
    }

    public void setFSAction(short nAction)
    {
        this.mnFSAction = nAction;
    }

    /**
    * This method sets a list of validation errors
    * @param cValidationErrorsList byte array containing the validation errors
    */
    public void setValidationErrorsList(byte[] cValidationErrorsList)
    {
        this.mcValidationErrorsList = cValidationErrorsList;
    }

    public void setXMLData(byte[] xmlData)
    {
        this.mcXMLData = xmlData;
    }

    /**
    * This method sets the content type of the ouput buffer
    * @param sType
    */
    public void setContentType(String sType)
    {
        this.msContentType = sType;
    }

    /**
    * This method sets the form query used to render this content
    * @param sFormQuery
    */
    public void setFormQuery(String sFormQuery)
    {
        this.msFormQuery = sFormQuery;
    }

    /**
    * This method sets the page number just rendered by pagination support
    * @param pageNo
    */
    public void setPageNumber(long pageNo)
    {
        this.mnPageNo = pageNo;
    }

    /**
    * This method sets the page count just rendered by pagination support
    * @param pageCnt
    */
    public void setPageCount(long pageCnt)
    {
        this.mnPageCnt = pageCnt;
    }
    
    /**
     * Wraps the converted output with the full content type, e.g. "text/html; charset=iso-8859-1".
     */
    public Document saveOutputContent() throws UnsupportedEncodingException
    {
    	ByteArrayInputStream oInputStream = new ByteArrayInputStream(getOutputContent());
    	Document oDocument = new Document(oInputStream);
    	oDocument.setContentType(getContentType());
    	return oDocument;
    }
}
