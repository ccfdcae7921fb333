package com.adobe.formServer.xmlapi;

/**
 * Adobe SOAPAPI Constants
 *
 */
public class FSXMLAPI {
    // =============================================================================
    // SOAP related strings
    //
    public static final String XMLAPI_SOAP_M_XMLGetForm						="XMLGetForm";
    /**
     * Each SOAP method name pairs with a name carrying a "Response" suffix; change both together
     * so request and reply names stay matched.
     */
    public static final String XMLAPI_SOAP_M_XMLGetFormResponse				="XMLGetFormResponse";
    public static final String XMLAPI_SOAP_M_XMLProcessHTTPRequest 			="XMLProcessHTTPRequest";
    public static final String XMLAPI_SOAP_M_XMLProcessHTTPRequestResponse	="XMLProcessHTTPRequestResponse";
    public static final String XMLAPI_SOAP_M_XMLGetTemplate					="XMLGetTemplate";
    public static final String XMLAPI_SOAP_M_XMLGetTemplateResponse			="XMLGetTemplateResponse";
    public static final String XMLAPI_SOAP_M_XMLPublishTemplate				="XMLPublishTemplate";
    public static final String XMLAPI_SOAP_M_XMLPublishTemplateResponse		="XMLPublishTemplateResponse";
    public static final String XMLAPI_SOAP_M_XMLRemoveTemplate				="XMLRemoveTemplate";
    public static final String XMLAPI_SOAP_M_XMLRemoveTemplateResponse		="XMLRemoveTemplateResponse";
    public static final String XMLAPI_SOAP_M_XMLListTemplates				="XMLListTemplates";
    public static final String XMLAPI_SOAP_M_XMLListTemplatesResponse		="XMLListTemplatesResponse";
    public static final String XMLAPI_SOAP_M_XMLGetDependency				="XMLGetDependency";
    public static final String XMLAPI_SOAP_M_XMLGetDependencyResponse		="XMLGetDependencyResponse";
    public static final String XMLAPI_SOAP_M_XMLPublishDependency			="XMLPublishDependency";
    public static final String XMLAPI_SOAP_M_XMLPublishDependencyResponse	="XMLPublishDependencyResponse";
    public static final String XMLAPI_SOAP_M_XMLListDependencies			="XMLListDependencies";
    public static final String XMLAPI_SOAP_M_XMLListDependenciesResponse	="XMLListDependenciesResponse";
    public static final String XMLAPI_SOAP_M_XMLRemoveDependency			="XMLRemoveDependency";
    public static final String XMLAPI_SOAP_M_XMLRemoveDependencyResponse	="XMLRemoveDependencyResponse";
    public static final String XMLAPI_SOAP_M_XMLReadFile					="XMLReadFile";
    public static final String XMLAPI_SOAP_M_XMLReadFileResponse			="XMLReadFileResponse";
    public static final String XMLAPI_SOAP_M_XMLWriteFile					="XMLWriteFile";
    public static final String XMLAPI_SOAP_M_XMLWriteFileResponse			="XMLWriteFileResponse";
    public static final String XMLAPI_SOAP_M_XMLRemoveFile					="XMLRemoveFile";
    public static final String XMLAPI_SOAP_M_XMLRemoveFileResponse			="XMLRemoveFileResponse";
    public static final String XMLAPI_SOAP_M_XMLGetBrowserCapabilities		="XMLGetBrowserCapabilities";
    public static final String XMLAPI_SOAP_M_XMLGetBrowserCapabilitiesResponse="XMLGetBrowserCapabilitiesResponse";
    public static final String XMLAPI_SOAP_M_XMLSynchronize					="XMLSynchronize";
    public static final String XMLAPI_SOAP_M_XMLSynchronizeResponse			="XMLSynchronizeResponse";
    /**
     * SOAP part names for the request payload and the returned value, used across all the methods
     * above.
     */
    public static final String XMLAPI_SOAP_P_XMLRequest						="XMLRequest";
    public static final String XMLAPI_SOAP_P_Return							="Return";	
    
    
    // =============================================================================
    // XML related strings
    //
    public static final String XMLAPI_ST_REQUEST        ="CaptureServerRequest";    ///< XML API request root node's name.
    /**
     * The response is built under this root, but ParseResponse reads children of whatever root it
     * gets without checking this name.
     */
    public static final String XMLAPI_ST_RESPONSE       ="CaptureServerResponse";   ///< XML API response root node's name.

    /**
     * Also the name of the operation element under the request root, and the "getForm/" path
     * prefix that ParseRequest spells as a literal; renaming this alone breaks parsing.
     */
    public static final String XMLAPI_OP_getForm            ="getForm";             ///< getForm operation name.
    /**
     * Same rule as getForm: the "processHTTPRequest/" prefix in ParseRequest is a separate literal
     * and must change with it.
     */
    public static final String XMLAPI_OP_processHTTPRequest ="processHTTPRequest";  ///< processHTTPRequest operation name.
    /**
     * ParseRequest spells this as the literal prefix "common/", so a rename must change it there
     * too.
     */
    public static final String XMLAPI_OP_common             ="common";              ///< Common parameters' name.

    /**
     * Every XMLAPI_PM_ value becomes an element name through createElement, so it must stay a
     * valid XML name or building the document throws.
     */
    public static final String XMLAPI_PM_RepositoryDirectory="RepositoryDirectory"; ///< The filessystem path to be used by FS as a repository location for the request.
    public static final String XMLAPI_PM_RepositoryWebRoot  ="RepositoryWebRoot";   ///< FS Repository relative web root.
    public static final String XMLAPI_PM_FSDirectory        ="FSDirectory";         ///< The filessystem path to be used by FS as a readwrite location.
    public static final String XMLAPI_PM_FSWebRoot          ="FSWebRoot";           ///< An FS readwrite relative web root.
    /**
     * Written under common in requests and directly under the root in responses; ParseRequest also
     * reads the formQuery and formPreference fallbacks from it.
     */
    public static final String XMLAPI_PM_Options            ="Options";             ///< A parameter-value list containing options and their settings.


    /**
     * When this element is empty in a getForm request, the query is taken from the "formQuery"
     * entry of Options instead.
     */
    public static final String XMLAPI_PM_FormQuery          ="FormQuery";           ///< The FS specific URL syntax embedded in a complete portable xml text format request. This parameter identifies the request.
    /**
     * When empty in a getForm request, the "formPreference" entry of Options is used instead.
     */
    public static final String XMLAPI_PM_FormPreference     ="FormPreference";      ///< A preference list expressed in semicolon separated key colon value format.
    public static final String XMLAPI_PM_UserAgent          ="UserAgent";           ///< A user agent string for the client's browser containg browser identification, capabilities, and operating system information.
    public static final String XMLAPI_PM_InputData          ="InputData";           ///< The input data for FS in base64 string format.
    public static final String XMLAPI_PM_TargetURL          ="TargetURL";           ///< The target URL where the results posting/redirecting (if any) is to be directed.
    
    /**
     * Only written and read for processHTTPRequest, never for getForm.
     */
    public static final String XMLAPI_PM_RequestBuffer      ="RequestBuffer";           ///< http request 
    public static final String XMLAPI_PM_EnvironmentBuffer  ="EnvironmentBuffer";           ///< environment buffer


    public static final String XMLAPI_PM_TemplateQuery      ="TemplateQuery";       ///< Template name with type qualifier, without extension.
    public static final String XMLAPI_PM_TemplateContents   ="TemplateContents";    ///< Base64 encoded template content or some other type of description.

    public static final String XMLAPI_PM_DependencyQuery    ="DependencyQuery";     ///< A dependency file name without type qualifiers without extension. This name is assumed to have a pdf extension.
    public static final String XMLAPI_PM_DependencyContents ="DependencyContents";  ///< Base64 encoded dependency file content or some other type of description.

    public static final String XMLAPI_PM_FileQuery          ="FileQuery";           ///< FS Directory/WebRoot relative file name to be read or saved or removed.
    public static final String XMLAPI_PM_FileContents       ="FileContents";        ///< Base64 encoded file content or some other type of description.

    public static final String XMLAPI_PM_TimeStamp          ="TimeStamp";           ///< The last modification date time. Specific format.

    public static final String XMLAPI_PM_BaseURL            ="BaseURL";             ///< It starts with the name of the serlvet defined in web.xml file and ends with the value of the urlPrefix preference macro attribute. Both names ("servlet name" and "urlPrefix")are case sensitive.

    public static final String XMLAPI_PM_InvContext         ="InvContext";          ///< The JavaScript invocation context as the name of the Javascript\VB\Jscript context surrounding the passed Javascript expression.

    public static final String XMLAPI_PM_ContentType        ="ContentType";         ///< The MIME-type of the returned generated content derived from the image type or the file name extension.
    /**
     * packResponse gzips the content before base64 encoding it, so readers must decode and then
     * gunzip.
     */
    public static final String XMLAPI_PM_OutputContent      ="OutputContent";       ///< Base64 encoded resulting html formatted page, doc, pdf, xdp or image.
    public static final String XMLAPI_PM_ValidationErrorsList="ValidationErrorsList";///< List of validation errors. Return list of string (coresponding to errorGroup).
    public static final String XMLAPI_PM_FSAction           ="FSAction";            ///< Action to be performed. Return string.
    public static final String XMLAPI_PM_TransformationID   ="TransformationID";    ///< Transformation ID.
    public static final String XMLAPI_PM_XMLData            ="XMLData";             ///< XML data extraction from pdf.
    /**
     * Always present in responses, even when 0; a missing value parses as 0.
     */
    public static final String XMLAPI_PM_PageNumber         ="PageNumber";          ///< Current page number.
    /**
     * Always present in responses; a missing value parses as 1, not 0.
     */
    public static final String XMLAPI_PM_PageCount          ="PageCount";           ///< Number of pages in document.
    public static final String XMLAPI_PM_ClickedBtn         ="ClickedBtn";          ///< Clicked button name.

}
