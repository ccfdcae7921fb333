/*
 * Stand-in for the form server's configuration bean (part of the host, not rebuilt here): it holds
 * each setting, with the defaults that Options also falls back to, answers font mappings from a
 * small font map, and builds its option string from the settings. FormServerStandIn registers it
 * in an MBeanServer and serves it over CORBA.
 */
package com.adobe.formServer.standin;

import com.adobe.formServer.utils.FSTags;
import com.adobe.formServer.utils.Options;

import java.util.Map;

public class StandInFormServerConfig implements StandInFormServerConfigMBean {

    private static final Map<String, String> FONT_MAP = Map.of(
            "Arial", "Arial;Helvetica;Liberation Sans",
            "Times New Roman", "Times New Roman;Times;Liberation Serif",
            "Courier New", "Courier New;Courier;Liberation Mono");

    private String fsWebRoot = "";
    private String contentRootURI = "";
    private String baseURL = "";
    private int validationUI = Integer.parseInt(Options.DEF_VAL_UI);
    private int validationReporting = Integer.parseInt(Options.DEF_VAL_REP);
    private int validationBorder = Integer.parseInt(Options.DEF_VAL_BORDER);
    private int outputType = Integer.parseInt(Options.DEF_OUTPUT_TYPE);
    private String locale = Options.DEF_LOCALE;
    private String charset = Options.DEF_CHARSET;
    private boolean cacheEnabled = Options.DEF_CACHEENABLED.equals("1");
    private String fontMapURI = "";
    private String paXciURI = "";
    private String renderAtClient = "false";
    private String seedPDF = "";

    public String getSpecificationVersion() { return "1.0"; }
    public String getImplementationVersion() { return "stand-in"; }
    public String getPersistentPath() { return System.getProperty("java.io.tmpdir"); }

    public synchronized String getFSWebRoot() { return fsWebRoot; }
    public synchronized void setFSWebRoot(String sWebRoot) { fsWebRoot = sWebRoot; }
    public synchronized String getContentRootURI() { return contentRootURI; }
    public synchronized void setContentRootURI(String sContentRoot) { contentRootURI = sContentRoot; }
    public synchronized String getBaseURL() { return baseURL; }
    public synchronized void setBaseURL(String sBaseUrl) { baseURL = sBaseUrl; }
    public synchronized int getValidationUI() { return validationUI; }
    public synchronized void setValidationUI(int nValidationUI) { validationUI = nValidationUI; }
    public synchronized int getValidationReporting() { return validationReporting; }
    public synchronized void setValidationReporting(int nValidationReporting) { validationReporting = nValidationReporting; }
    public synchronized int getValidationBorder() { return validationBorder; }
    public synchronized void setValidationBorder(int nValidationBorder) { validationBorder = nValidationBorder; }
    public synchronized int getOutputType() { return outputType; }
    public synchronized void setOutputType(int outType) { outputType = outType; }
    public synchronized String getLocale() { return locale; }
    public synchronized void setLocale(String sLocale) { locale = sLocale; }
    public synchronized String getCharset() { return charset; }
    public synchronized void setCharset(String sCharset) { charset = sCharset; }
    public synchronized boolean isCacheEnabled() { return cacheEnabled; }
    public synchronized void setCacheEnabled(boolean bCacheEnabled) { cacheEnabled = bCacheEnabled; }
    public synchronized String getFontMapURI() { return fontMapURI; }
    public synchronized void setFontMapURI(String sFontMapURI) { fontMapURI = sFontMapURI; }
    public synchronized String getPaXciURI() { return paXciURI; }
    public synchronized void setPaXciURI(String sPAXCIFile) { paXciURI = sPAXCIFile; }
    public synchronized String getRenderAtClient() { return renderAtClient; }
    public synchronized void setRenderAtClient(String sRenderAtClient) { renderAtClient = sRenderAtClient; }
    public synchronized String getSeedPDF() { return seedPDF; }
    public synchronized void setSeedPDF(String sSeedPDF) { seedPDF = sSeedPDF; }

    /** The base font, then the fonts that stand in for it, separated by ';'; an unknown font maps to itself. */
    public String getFontMappings(String baseFont) {
        return FONT_MAP.getOrDefault(baseFont, baseFont);
    }

    /** The settings that Options takes, as an option string. */
    public synchronized String getOptionsString() {
        return FSTags.OUTPUTTYPE_OPT + "=" + outputType + "&" + FSTags.VREPORTINGUI_OPT + "=" + validationUI
                + "&" + FSTags.VREPORTING_OPT + "=" + validationReporting + "&" + FSTags.VBORDER_OPT + "="
                + validationBorder + "&" + FSTags.LOCALE_OPT + "=" + locale + "&" + FSTags.CHARSET_OPT + "=" + charset
                + "&" + FSTags.CACHEENABLED_OPT + "=" + (cacheEnabled ? "1" : "0");
    }

    /** The directory of the font map, else the JDK's fonts. */
    public synchronized String queryFontManager() {
        int slash = fontMapURI.lastIndexOf('/');
        return FSTags.FONTDIRS_OPT + "=" + (slash > 0 ? fontMapURI.substring(0, slash)
                : System.getProperty("java.home") + "/lib/fonts");
    }
}
