/*
 * Adapts a FormServerConfigOperations object to the CORBA servant base class so that remote calls
 * can reach it. The inherited _invoke looks up the operation name, reads any argument from the
 * request, calls the matching method here and writes the result into the reply. Each method here
 * passes the call unchanged to _impl and returns the value it gets back. The tie holds no
 * configuration of its own.
 */
package com.adobe.formServer.mbean;

public class FormServerConfig_Tie extends com.adobe.formServer.mbean._FormServerConfigImplBase {
    /**
     * The delegate for every operation. It is set only by the one-argument constructor and is
     * never reassigned here.
     */
    private FormServerConfigOperations _impl;

    /**
     * Leaves _impl null, so any operation on an instance built this way throws
     * NullPointerException. Use the other constructor to get a working servant.
     */
    public FormServerConfig_Tie() {
    }

    public FormServerConfig_Tie(FormServerConfigOperations impl) {
        _impl = impl;
    }

    public String getSpecificationVersion() {
        return _impl.getSpecificationVersion();
    }

    public String getImplementationVersion() {
        return _impl.getImplementationVersion();
    }

    public String getFSWebRoot() {
        return _impl.getFSWebRoot();
    }

    /**
     * The dispatcher creates an empty reply only after this returns, so an exception from the
     * delegate leaves _invoke before any reply is created.
     */
    public void setFSWebRoot(String value) {
        _impl.setFSWebRoot(value);
    }

    public String getContentRootURI() {
        return _impl.getContentRootURI();
    }

    public void setContentRootURI(String value) {
        _impl.setContentRootURI(value);
    }

    public String getBaseURL() {
        return _impl.getBaseURL();
    }

    public void setBaseURL(String value) {
        _impl.setBaseURL(value);
    }

    /**
     * Int attributes travel as CORBA long, which is 32 bits like a Java int, so values keep their
     * full range.
     */
    public int getValidationUI() {
        return _impl.getValidationUI();
    }

    public void setValidationUI(int value) {
        _impl.setValidationUI(value);
    }

    public int getValidationReporting() {
        return _impl.getValidationReporting();
    }

    public void setValidationReporting(int value) {
        _impl.setValidationReporting(value);
    }

    public int getValidationBorder() {
        return _impl.getValidationBorder();
    }

    public void setValidationBorder(int value) {
        _impl.setValidationBorder(value);
    }

    public int getOutputType() {
        return _impl.getOutputType();
    }

    public void setOutputType(int value) {
        _impl.setOutputType(value);
    }

    public String getLocale() {
        return _impl.getLocale();
    }

    public void setLocale(String value) {
        _impl.setLocale(value);
    }

    public String getCharset() {
        return _impl.getCharset();
    }

    public void setCharset(String value) {
        _impl.setCharset(value);
    }

    public boolean isCacheEnabled() {
        return _impl.isCacheEnabled();
    }

    public void setCacheEnabled(boolean value) {
        _impl.setCacheEnabled(value);
    }

    /**
     * Read-only: the dispatch table has no setter for this attribute, and neither does this class.
     */
    public String getPersistentPath() {
        return _impl.getPersistentPath();
    }

    /**
     * This is the only operation that takes an argument and also returns a result. The dispatcher
     * reads baseFont from the request as a wide string before calling this method.
     */
    public String getFontMappings(String baseFont) {
        return _impl.getFontMappings(baseFont);
    }

    public String getFontMapURI() {
        return _impl.getFontMapURI();
    }

    public void setFontMapURI(String value) {
        _impl.setFontMapURI(value);
    }

    public String getPaXciURI() {
        return _impl.getPaXciURI();
    }

    public void setPaXciURI(String value) {
        _impl.setPaXciURI(value);
    }

    public String getRenderAtClient() {
        return _impl.getRenderAtClient();
    }

    public void setRenderAtClient(String value) {
        _impl.setRenderAtClient(value);
    }

    public String getSeedPDF() {
        return _impl.getSeedPDF();
    }

    public void setSeedPDF(String value) {
        _impl.setSeedPDF(value);
    }

    public String getOptionsString() {
        return _impl.getOptionsString();
    }

}
