/*
 * Shared string constants for the form server: element names for internal form data, text markers,
 * option and configuration keys, transformation ids, metric and message keys, namespace URIs and
 * qualified names. There is no state and there are no methods. Every member is a public static
 * final String with a constant value, so Java copies each value into referring classes when they
 * compile, and those classes see a changed value only after they are rebuilt. Names that start
 * with "FS" and end with "_" are the elements FSTagStripper drops, and the XHTML ids feed the
 * doctype DOMPlus writes.
 */
package com.adobe.formServer.utils;

/**
 * FSTags defines resources names and values for 
 * handling various tags and other text in the 
 * form data/processing. 
 * 
 */
public class FSTags {
	// Tags and tag names contents
	
	public static final String PAGENUMBER_TAG         = "FSPAGENO_";
	/**
	 * Each of these names fits FSTagStripper's rule, so strip removes such an element's tags and
	 * the text before its first child but keeps its child elements. A new tag needs both the "FS"
	 * prefix and the "_" suffix to be stripped too.
	 */
	public static final String PAGECOUNT_TAG          = "FSPAGECOUNT_";
	public static final String FIELDFOCUS_TAG         = "FSFOCUS_";
	public static final String TARGETURL_TAG          = "FSTARGETURL_";
	public static final String TRANSFORMATIONID_TAG   = "FSTRANSFORMATIONID_";
	public static final String FORMQUERY_TAG  		  = "FSFORMQUERY_";
	public static final String TEMPLATE_TAG  		  = "FSTEMPLATE_";
    /**
     * This name has neither the "FS" prefix nor the "_" suffix, so FSTagStripper copies the
     * element unchanged.
     */
    public static final String DATAFROMAPPLET_TAG     = "dataFromApplet";    
    public static final String APPLICATIONDATA_TAG    = "FSAPPLICATIONDATA_";
    public static final String SIGNATUREDATA_TAG      = "FSSIGNATUREDATA_";
    public static final String ACTIVESIGNATURE_TAG    = "FSACTIVESIGNATURE_";
    public static final String MESSAGEBOX_TAG         = "FSMESSAGEBOX_";
    public static final String FSINITIALIZED_TAG      = "FSINITIALIZED_";
    public static final String FSTEMPLATECHANGE_TAG   = "FSTEMPLATECHANGE_";
    public static final String NOVALIDATIONS_TAG      = "FSNOVALIDATIONS_";
    public static final String FSPAGECALCS_TAG        = "FSPAGECALCS_";
    public static final String FSCLICKEDBUTTON_TAG    = "FSCLICKEDBUTTON_";    
    public static final String FSOFFLINEDATAFILE_TAG  = "FSOFFLINEDATAFILE_";    
    public static final String FSSUBMIT_TAG  		  = "FSSUBMIT_";
    public static final String FSBUTTONS_TAG  		  = "FSBUTTONS_";
    public static final String FSSUBMITBUTTONS_TAG    = "FSSUBBUTTONS_";
    public static final String BASEURL_TAG     		  = "FSBASEURL_";
    public static final String FSFIELDSROOT_TAG 	  = "FSFIELDS_";

    // XML document tags
    public static final String BASEURL_MARKER 		    = "(" + BASEURL_TAG + ")";
    /**
     * Written as a literal, unlike its neighbours, which wrap their tag by concatenation
     * ("FSBASEURL_" gives "(FSBASEURL_)"). Renaming a tag updates a derived marker but never this
     * one.
     */
    public static final String FSWEBROOT_MARKER 		= "(FSWEBROOT_)";
    public static final String TARGETURL_MARKER 	    = "(" + TARGETURL_TAG + ")";
    /**
     * Because it is an XML comment, a SAX ContentHandler such as FSTagStripper never receives it,
     * so it does not survive strip.
     */
    public static final String DATA_MARKER    			= "<!--Cache-->";
    
	// attribute/property names
	public static final String FSAPPLICATIONWEBROOT_TAG = "FSAWR_";
	/**
	 * FSTagStripper tests element names only, so attributes with these names are copied even
	 * though they fit its rule.
	 */
	public static final String FSWEBROOT_TAG 			= "FSWR_";
	public static final String FSCONTENTROOTURI_TAG 	= "FSCRURI_";
	
	
	// form marks
	public static final String FORM_ID               = "FORMELM";
	public static final String DIV_ID                = "fsw";
	public static final String LABEL                 = "Label";
	
	/**
	 * ';' and '!' have no special meaning in a regular expression, so String.split reads this
	 * delimiter literally.
	 */
	public static final String ITEMS_DELIM    = ";!!;";
	/**
	 * These names, and OCCURRENCE_OFFSET, begin with "_" and not "FS", so FSTagStripper keeps
	 * elements with these names.
	 */
	public static final String DISPLAY_ITEMS  = "_DISPLAYITEMS_";
	public static final String SAVE_ITEMS     = "_VALUEITEMS_";	
	public static final String OCCURRENCE_OFFSET = "_FSOFFSET_";

    public static final String EMBEDDEDPDF_TAG  = "XDP";
    
	// Rendering options
	public static final String PDFVERSION_OPT        = "PDFVersion";
	/**
	 * Option keys are mixed case, and equals and map lookups on them are case-sensitive.
	 */
	public static final String OUTPUTTYPE_OPT        = "OutputType";
	public static final String PAGENUMBER_OPT        = "PageNumber";
    public static final String CHARSET_OPT           = "Charset";
    public static final String LOCALE_OPT            = "Locale";
    public static final String TAGGEDPDF_OPT         = "TaggedPDF";
    public static final String GETFILEURL_OPT        = "GetFileURL";
    public static final String XMLDATA_OPT           = "XMLData";
    public static final String VREPORTING_OPT        = "ValidationReporting";
    public static final String VREPORTINGUI_OPT      = "ValidationUI";
    public static final String VBORDER_OPT           = "ValidationBorder";
    public static final String CACHEENABLED_OPT      = "CacheEnabled";
    public static final String FONTDIRS_OPT          = "FontDirectories";
        
	// Configuration options
    public static final String PDF_PRODUCER          = "Adobe Form Server 6.0";
    public static final String PDF_CREATOR           = "Adobe Form Server 6.0";
    
    // Configuration Items
	public static final String PROP_CONTENTROOT      = "ContentRootURI";
	public static final String PROP_FSWEBROOT        = "FSWebRoot";
	public static final String PROP_PERSISTENT_DIR   = "PersistentPath";    
    
    // Transformation types
    public static final String MSDHTML_TID           = "MSDHTML";
    public static final String CSS2HTML_TID          = "CSS2HTML";
    public static final String PDFFORM_TID           = "PDFForm";
    public static final String PDF_TID               = "PDF";
    public static final String AHTML_TID             = "AHTML";
    public static final String HTML4_TID             = "HTML4";
    /**
     * Unlike the other ids, this one is lower case, so an exact comparison treats "Layout" as a
     * different id.
     */
    public static final String LAYOUT_TID            = "layout";
    public static final String PDFMERGE_TID          = "PDFMerge";
    public static final String NATIVEPDF_TID         = "NativePDF";
    
    // Logging strings
	// FormGeneratorSnapIn : MBean names
	public static final String XMLFormAgentWrapper_EXECUTE_TIME_MID 		 = "XMLFormAgentWrapper.execute.time";
	/**
	 * The metric keys follow a Class.method.metric pattern whose last part is time,
	 * bytes.returned, start or error.
	 */
	public static final String XMLFormAgentWrapper_BYTES_RETURNED_MID		 = "XMLFormAgentWrapper.bytes.returned";

	public static final String FormGeneratorSnapIn_translateLayout_TIME_MID        		 = "FormGeneratorSnapIn.translateLayout.time";
	public static final String FormGeneratorSnapIn_translateLayout_BYTES_RETURNED_MID    = "FormGeneratorSnapIn.translateLayout.bytes.returned";

	
    // XMLFormFactory : MBean Names
	public static final String XMLFormFactory_PAEXECUTE_TIME_MID        		 = "XMLFormFactory.paexecute.time";
	public static final String XMLFormFactory_PAEXECUTE_ERROR_MID                = "XMLFormFactory.paexecute.error";

	// FormServer : MBeanNames
	public static final String FormServer_processFormSubmission_TIME_MID         = "FormServer.processFormSubmission.time";
	public static final String FormServer_renderForm_TIME_MID         = "FormServer.renderForm.time";
	public static final String FormServer_processFormSubmission_START_MID        = "FormServer.processFormSubmission.start";
	public static final String FormServer_renderForm_START_MID            = "FormServer.renderForm.start";

    // Translated Strings
	public static final String PARAM_NOT_SPECIFIED_MID	                 = "param.not.specified";
	/**
	 * Unlike XMLFormFactory_PAEXECUTE_ERROR_MID ("XMLFormFactory.paexecute.error"), this key has
	 * no class part, so the two name different entries.
	 */
	public static final String XMLFormFactory_PAEXECUTE_ERROR_INFO_MID   = "execute.error.info";
	public static final String XMLFormFactory_PAEXECUTE_NO_MSGS_AVAILABLE_MID = "no.msgs.available";
	public static final String FILE_NOT_FOUND_MID			             = "file.not.found";
	public static final String MALFORMED_URL_MID			             = "malformed.url.error";
	
	/**
	 * The value reads "loaduri" in lower case; lookups match this string, not the constant's
	 * spelling.
	 */
	public static final String Template_loadURI_TIME_MID  = "Template.loaduri.time";
	public static final String FormGeneratorSnapIn_renderFromCache_TIME_MID = "FormGeneratorSnapIn.renderFromCache.time";

	// Debug string
	public static final String FormServer_timing_START_MID = "FormServer.timing.start";
	public static final String FormServer_timing_END_MID = "FormServer.timing.end";
	
	// Validations 
	public static final String VALIDATION_MANDATORY_MID = "val.mandatory";
	public static final String VALIDATION_RECOMMENDED_MID = "val.recommended";
	public static final String VALIDATION_NUMERIC_MID = "val.numeric";
	public static final String VALIDATION_ERROR_MID = "val.error";

	// Errors
	public static final String BAD_OPTION_VALUE         = "bad.option.value"; 
	public static final String MBEAN_METHOD_ERROR       = "mbean.method.error"; 
	public static final String BAD_ENVIRONMENT_BUFFER_MID = "bad.enviro.error";
	public static final String BAD_REQUEST_BUFFER_MID     = "bad.request.error";
	public static final String CACHE_DIR_ERROR         = "cache.dir.error";
	
	// Name Spaces 
	public static final String XFDF_NS = "http://ns.adobe.com/xfdf/"; 
	/**
	 * Namespace-aware parsers, such as the one DOMPlus.init sets up, match namespace URIs as exact
	 * strings, so each trailing "/" is part of the URI.
	 */
	public static final String XFDF_TRANSITION_NS = "http://ns.adobe.com/xfdf-transition/";
	public static final String XFA_XCI_NS = "http://www.xfa.org/schema/xci/1.0/";
    public static final String XDP_NS  = "http://ns.adobe.com/xdp/"; 
    public static final String XFA_DATA_NS = "http://www.xfa.org/schema/xfa-data/1.0/"; 

	// XFA/XDP Tags
    public static final String XFA_GENERATOR     = "generator=\"XFA2_0\" APIVersion=\"1.4.3270.0\"";
    public static final String XDP_ROOT		     = "xdp:xdp";
    public static final String XFA_DATASETS_TAG  = "xfa:datasets";
    public static final String XFA_DATA_TAG      = "xfa:data";
    /**
     * A literal that joins the two tags above with "/". DOMPlus.updateNodeValue splits such a path
     * into "xfa:datasets" and then "xfa:data", and creates whichever is missing under the root.
     */
    public static final String XFA_DATA_LOC      = "xfa:datasets/xfa:data";
	
	// HTML Stuff
    public static final String XHTML_NS = "http://www.w3.org/1999/xhtml";
    /**
     * DOMPlus.xmlAsBytes passes this id and XHTML_SYSTEM_ID to setDoctype only when it writes a
     * whole document as XHTML. Element-only output omits the doctype.
     */
    public static final String XHTML_PUBLIC_ID = "-//W3C//DTD XHTML 1.0 Strict//EN";
	public static final String XHTML_SYSTEM_ID  = "http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd";
}
