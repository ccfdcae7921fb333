/*
 * Converts form-server parameters between public string fields and XML documents whose root
 * element is CaptureServerRequest or CaptureServerResponse. ParseRequest and CreateRequest handle
 * the request side for the getForm and processHTTPRequest operations, and CreateResponse and
 * ParseResponse handle the response side. The second constructor and packResponse add the
 * transport layer: incoming text is Base64-decoded and then ungzipped, and outgoing bytes are
 * gzipped and then Base64-encoded. Every read and write shares the same fields, so values left by
 * one call are carried into the next. All parsing goes through parse, which refuses DOCTYPE
 * declarations.
 */
package com.adobe.formServer.xmlapi;

import com.adobe.formServer.utils.Base64;
import com.adobe.formServer.utils.ClientServletUtil;
import com.adobe.formServer.utils.ClientXMLUtils;
import com.adobe.formServer.utils.GZip;

/**
 * One instance holds the parameters of one request and its response, and it is not synchronized.
 */
public class FSXMLConfig
{
  /**
   * Each field holds the text of the XML parameter with the matching FSXMLAPI name, and msQuery
   * holds FormQuery. A null or empty value produces no element when a document is written.
   */
  public String
    msRepositoryDirectory,
    msRepositoryWebRoot,
    msFSDirectory,
    msFSWebRoot,
    msOptions,
    msQuery,
    msEnvironmentBuffer,
    msRequestBuffer,
    msPreference,
    msUserAgent,
    msInputData,
    msTargetURL,
    msContents,
    msTimeStamp,
    msDependencyQuery,
    msBaseURL,
    msInvContext,
    msContentType,
    msOutputContent,
    msValidationErrorsList,
    msFSAction,
    msTransformationID,
    msXMLData,
    msClickedBtn;
    
  /**
   * ParseResponse sets these to 0 and 1 when the elements are absent, and to 0 and 0 when no
   * document results.
   */
  public long mnPageNo, mnPageCnt;
    
  

  
  /**
   * Leaves every string null and both counters zero, so a caller must set fields before
   * CreateRequest or CreateResponse.
   */
  public FSXMLConfig()
  {
  }

  
  
//============================================================================
public FSXMLConfig(String XMLRequest,String reqName) throws Exception
{
	
    // Undoes packResponse's transport encoding in reverse order: Base64 decode of the UTF-8 bytes,
    // then ungzip. ParseRequest throws unless reqName is getForm or processHTTPRequest.
    byte[] req = GZip.ungzip(Base64.decode(XMLRequest.getBytes("UTF8")));
    // Parse given XML and initialize local variables
    this.ParseRequest(reqName,req);
}





//============================================================================
 public byte[] packResponse(byte[] response,String action,String transID,String contentType,String formQuery,long pageNo,long pageCnt,String options,String clickedBtn) throws Exception
 {
 	// The payload is compressed and encoded on its own so it can sit as text inside OutputContent.
 	// The whole response document is then compressed and encoded again at the return.
 	String result64 = new String( Base64.encode(GZip.gzip(response)) );
 	
 	// CreateResponse takes these values from fields, so they must be assigned first. Fields not
 	// set here, such as msXMLData and msValidationErrorsList, keep whatever this object already
 	// held.
 	msFSAction=action;
 	msTransformationID=transID;
 	msQuery=formQuery;
 	mnPageNo=pageNo;
 	mnPageCnt=pageCnt;
 	msOptions=options;
 	msClickedBtn=clickedBtn;
 	
 	byte [] cResp=this.CreateResponse(result64,contentType);
 	
 	return Base64.encode(GZip.gzip(cResp));
 	
 }



  //============================================================================
  // Utility function
  //

  private void setOperationParam(org.w3c.dom.Document oDOM,org.w3c.dom.Element oParent,String bsParam,String bsValue) throws Exception
  {
    // Null or empty values add no element. A reader therefore falls back to its defaults, for
    // example a PageCount of 1 in ParseResponse.
    if( bsValue!=null && bsValue.length() > 0 ) {
      org.w3c.dom.Element oElem = oDOM.createElement(bsParam);
      oElem.appendChild( oDOM.createTextNode(bsValue) );
      oParent.appendChild(oElem);
    }
  }

  //============================================================================
  // Utility function
  //
  private String getOperationParam(org.w3c.dom.Element oParent,String bsParam) throws Exception
  {
    // bsParam may be a slash-separated path such as "common/Options", as ParseRequest passes.
    String val = com.adobe.formServer.utils.ClientXMLUtils.selectNodeValue(oParent,bsParam,0);
    return val;
  }

  //============================================================================
  // Creates XML format AXFAPI request from local variables.
  //
  public byte[] CreateRequest(String bsOperation) throws Exception
  {
    org.w3c.dom.Document oDOM;
    org.w3c.dom.Element oElem;
  
    // A null source yields a new, empty document to build into.
    oDOM = parse( (org.xml.sax.InputSource )null );
  
    // Layout is the CaptureServerRequest root, then a common child, then a child named after
    // bsOperation.
    oElem = oDOM.createElement(FSXMLAPI.XMLAPI_ST_REQUEST);
    oDOM.appendChild(oElem);

    org.w3c.dom.Element oCommon = oDOM.createElement(FSXMLAPI.XMLAPI_OP_common);
    oDOM.getDocumentElement().appendChild(oCommon);
    
    org.w3c.dom.Element oOperation = oDOM.createElement(bsOperation);
    oDOM.getDocumentElement().appendChild(oOperation);

  //common
   setOperationParam(oDOM,oCommon,FSXMLAPI.XMLAPI_PM_RepositoryDirectory,msRepositoryDirectory);
   setOperationParam(oDOM,oCommon,FSXMLAPI.XMLAPI_PM_RepositoryWebRoot,msRepositoryWebRoot);
   setOperationParam(oDOM,oCommon,FSXMLAPI.XMLAPI_PM_FSDirectory,msFSDirectory);
   setOperationParam(oDOM,oCommon,FSXMLAPI.XMLAPI_PM_FSWebRoot,msFSWebRoot);
   setOperationParam(oDOM,oCommon,FSXMLAPI.XMLAPI_PM_Options,msOptions);
   setOperationParam(oDOM,oCommon,FSXMLAPI.XMLAPI_PM_BaseURL,msBaseURL);
   setOperationParam(oDOM,oCommon,FSXMLAPI.XMLAPI_PM_InvContext,msInvContext);
    
  //getForm
   if(bsOperation.equals(FSXMLAPI.XMLAPI_OP_getForm) ){
     // getForm carries the form query, preference, user agent, input data and target URL.
     setOperationParam(oDOM,oOperation,FSXMLAPI.XMLAPI_PM_FormQuery,msQuery);
     setOperationParam(oDOM,oOperation,FSXMLAPI.XMLAPI_PM_FormPreference,msPreference);
     setOperationParam(oDOM,oOperation,FSXMLAPI.XMLAPI_PM_UserAgent,msUserAgent);
     setOperationParam(oDOM,oOperation,FSXMLAPI.XMLAPI_PM_InputData,msInputData);
     setOperationParam(oDOM,oOperation,FSXMLAPI.XMLAPI_PM_TargetURL,msTargetURL);
   }else if(bsOperation.equals(FSXMLAPI.XMLAPI_OP_processHTTPRequest) ){
   	 // processHTTPRequest carries only the request and environment buffers.
   	 setOperationParam(oDOM,oOperation,FSXMLAPI.XMLAPI_PM_RequestBuffer,msRequestBuffer);
   	 setOperationParam(oDOM,oOperation,FSXMLAPI.XMLAPI_PM_EnvironmentBuffer,msEnvironmentBuffer);
   }
   else{
   	 // Any other operation throws after the common section was built, and no bytes are returned.
   	 throw new Exception("FSXMLConfig.CreateRequest: unsupported operation: "+bsOperation);
   }

   // Returns plain XML bytes with no gzip or Base64, unlike packResponse.
   return com.adobe.formServer.utils.ClientXMLUtils.toXML(new javax.xml.transform.dom.DOMSource(oDOM));
  }



  //============================================================================
  // Initializes local values parsing XML format response
  // Returns true on success false if cannot parse response
  public boolean ParseResponse( byte[] XMLResponse) throws Exception {
    if( XMLResponse==null )
      throw new Exception("FSXMLConfig.ParseResponse: XMLResponse is NULL.");
    // The bytes are handed to the parser as a stream, and the parser picks the character encoding.
    java.io.ByteArrayInputStream oRespStream = new java.io.ByteArrayInputStream(XMLResponse);
    org.xml.sax.InputSource oInputSource = new org.xml.sax.InputSource(oRespStream);
    org.w3c.dom.Document oDOM = parse(oInputSource);
    if( oDOM!=null ){
      org.w3c.dom.Element oDocElem = oDOM.getDocumentElement();
      // Response values are looked up by element name under the root element, without a common or
      // operation prefix.
      msContentType=getOperationParam(oDocElem,FSXMLAPI.XMLAPI_PM_ContentType);
      msOutputContent=getOperationParam(oDocElem,FSXMLAPI.XMLAPI_PM_OutputContent);
      msValidationErrorsList=getOperationParam(oDocElem,FSXMLAPI.XMLAPI_PM_ValidationErrorsList);
      msFSAction=getOperationParam(oDocElem,FSXMLAPI.XMLAPI_PM_FSAction);
      msTransformationID=getOperationParam(oDocElem,FSXMLAPI.XMLAPI_PM_TransformationID);
      msXMLData=getOperationParam(oDocElem,FSXMLAPI.XMLAPI_PM_XMLData);
      msOptions=getOperationParam(oDocElem,FSXMLAPI.XMLAPI_PM_Options);
      msQuery=getOperationParam(oDocElem,FSXMLAPI.XMLAPI_PM_FormQuery);
      String val =getOperationParam(oDocElem,FSXMLAPI.XMLAPI_PM_PageNumber);
      // Example: <PageNumber>3</PageNumber> gives 3, and an absent element gives 0. Text such as
      // "3a" makes Long.parseLong throw NumberFormatException out of this method.
      if (val != null && val.length() > 0) {
         mnPageNo = Long.parseLong(val);
      } else {
         mnPageNo = 0;
      }
  
      val=getOperationParam(oDocElem,FSXMLAPI.XMLAPI_PM_PageCount);
      if (val != null && val.length() > 0) {
         mnPageCnt = Long.parseLong(val);
      } else {
         // An absent PageCount is read as a single page.
         mnPageCnt = 1;
      }      
      msClickedBtn=getOperationParam(oDocElem,FSXMLAPI.XMLAPI_PM_ClickedBtn);
      return true;
    }else{
      // This branch resets the fields read above, except msClickedBtn, and reports failure through
      // the false return.
      msContentType=null;
      msOutputContent=null;
      msValidationErrorsList=null;
      msFSAction=null;
      msTransformationID=null;
      msXMLData=null;
      msOptions=null;
      msQuery=null;
      mnPageNo=0;
      mnPageCnt=0;
      return false;
    }
  }

  //============================================================================
  // Creates and returns response

  public byte[] CreateResponse(String content,String contentType) throws Exception {
  // assuming all local variables are set!

    org.w3c.dom.Document oDOM = parse((org.xml.sax.InputSource )null);
    // Only contentType and content come from the arguments, and every other value is read from the
    // fields.
    org.w3c.dom.Element oResponse=oDOM.createElement(FSXMLAPI.XMLAPI_ST_RESPONSE );
    oDOM.appendChild(oResponse);

   	setOperationParam(oDOM,oResponse,FSXMLAPI.XMLAPI_PM_ContentType,contentType);
   	setOperationParam(oDOM,oResponse,FSXMLAPI.XMLAPI_PM_OutputContent,content	);  
    setOperationParam(oDOM,oResponse,FSXMLAPI.XMLAPI_PM_ValidationErrorsList,msValidationErrorsList);
    setOperationParam(oDOM,oResponse,FSXMLAPI.XMLAPI_PM_FSAction,msFSAction);
    setOperationParam(oDOM,oResponse,FSXMLAPI.XMLAPI_PM_TransformationID,msTransformationID);
    setOperationParam(oDOM,oResponse,FSXMLAPI.XMLAPI_PM_XMLData,msXMLData);
    setOperationParam(oDOM,oResponse,FSXMLAPI.XMLAPI_PM_Options,msOptions);
    setOperationParam(oDOM,oResponse,FSXMLAPI.XMLAPI_PM_FormQuery,msQuery);
    // Long.toString never yields an empty string, so PageNumber and PageCount are always written,
    // even as "0".
    setOperationParam(oDOM,oResponse,FSXMLAPI.XMLAPI_PM_PageNumber,Long.toString(mnPageNo));
    setOperationParam(oDOM,oResponse,FSXMLAPI.XMLAPI_PM_PageCount,Long.toString(mnPageCnt));
    setOperationParam(oDOM,oResponse,FSXMLAPI.XMLAPI_PM_ClickedBtn,msClickedBtn);
    return ClientXMLUtils.toXML(new javax.xml.transform.dom.DOMSource(oDOM));
  }

  //============================================================================
  // Initializes local values parsing XML format request
  // Returns true on success, throws if the request cannot be parsed
  public boolean ParseRequest(String sOperation, byte[] XMLRequest) throws Exception
  {
    if( XMLRequest==null )
      throw new Exception("FSXMLConfig.ParseRequest: XMLRequest is NULL.");
    // The stream variable name aside, this parses the request bytes.
    java.io.ByteArrayInputStream oRespStream = new java.io.ByteArrayInputStream(XMLRequest);
    org.xml.sax.InputSource oInputSource = new org.xml.sax.InputSource(oRespStream);
    org.w3c.dom.Document oDOM = parse(oInputSource);
    if( oDOM!=null ){
      org.w3c.dom.Element oElem = oDOM.getDocumentElement();
      // Common parameters are read through the "common/" prefix, matching the layout CreateRequest
      // writes.
      msRepositoryDirectory = getOperationParam(oElem,"common/"+FSXMLAPI.XMLAPI_PM_RepositoryDirectory);
      msRepositoryWebRoot = getOperationParam(oElem,"common/"+FSXMLAPI.XMLAPI_PM_RepositoryWebRoot);
      msFSDirectory = getOperationParam(oElem,"common/"+FSXMLAPI.XMLAPI_PM_FSDirectory);
      msFSWebRoot = getOperationParam(oElem,"common/"+FSXMLAPI.XMLAPI_PM_FSWebRoot);
      msBaseURL = getOperationParam(oElem,"common/"+FSXMLAPI.XMLAPI_PM_BaseURL);
      msOptions = getOperationParam(oElem,"common/"+FSXMLAPI.XMLAPI_PM_Options);
      msInvContext = getOperationParam(oElem,"common/"+FSXMLAPI.XMLAPI_PM_InvContext);

      // The operation name chooses which child element supplies the operation parameters, and it
      // must match the name used when the request was built.
      if( sOperation.equals(FSXMLAPI.XMLAPI_OP_getForm) ) {
          msQuery = getOperationParam(oElem,"getForm/"+FSXMLAPI.XMLAPI_PM_FormQuery);
          // When the FormQuery element gives an empty value, the formQuery entry of the Options
          // string is used instead.
          if( msQuery.length()==0 ){
            //try Options Value
            msQuery = ClientServletUtil.getParameter(msOptions,"formQuery");
          }

          msPreference = getOperationParam(oElem,"getForm/"+FSXMLAPI.XMLAPI_PM_FormPreference);
          // FormPreference gets the same fallback, taken from the formPreference entry of Options.
          if( msPreference.length()==0 ){     //try Options Value
            msPreference = ClientServletUtil.getParameter(msOptions,"formPreference");
          }
          msUserAgent = getOperationParam(oElem,"getForm/"+FSXMLAPI.XMLAPI_PM_UserAgent);
          msInputData = getOperationParam(oElem,"getForm/"+FSXMLAPI.XMLAPI_PM_InputData);
          msTargetURL = getOperationParam(oElem,"getForm/"+FSXMLAPI.XMLAPI_PM_TargetURL);

      }else if (sOperation.equals(FSXMLAPI.XMLAPI_OP_processHTTPRequest) ) {
      	
          msRequestBuffer = getOperationParam(oElem,"processHTTPRequest/"+FSXMLAPI.XMLAPI_PM_RequestBuffer);
          msEnvironmentBuffer = getOperationParam(oElem,"processHTTPRequest/"+FSXMLAPI.XMLAPI_PM_EnvironmentBuffer);

      }else{
        // The common fields were already overwritten before this throw.
        throw new Exception("FSXMLConfig.ParseRequest: unknown operation: "+sOperation);
    	}
      return true;
    }else{
      // A missing document is an error here, whereas ParseResponse returns false in that case.
      throw new Exception("FSXMLConfig.ParseRequest: empty DOM");
    }
  }

  //============================================================================
  // Utility method
  private org.w3c.dom.Document parse(org.xml.sax.InputSource oInputSource) throws Exception
  {
    // A fresh factory is created on every call, so no parser state is shared between calls.
    javax.xml.parsers.DocumentBuilderFactory dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
    // Reject DOCTYPE declarations so parsed input cannot pull in external entities
    dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    // Entity references are kept as nodes rather than replaced by their text.
    dbf.setExpandEntityReferences(false);
    javax.xml.parsers.DocumentBuilder db = dbf.newDocumentBuilder();
    // A null source gives an empty document for building, and otherwise the source is parsed.
    return (oInputSource!=null)?db.parse(oInputSource):db.newDocument();
  }

}
