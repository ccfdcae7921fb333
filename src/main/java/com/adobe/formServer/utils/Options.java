package com.adobe.formServer.utils;

import com.adobe.formServer.RunTimeContext;
import com.adobe.formServer.interfaces.FormServerException;
import com.adobe.formServer.utils.enum_.OutputType;
import com.adobe.formServer.utils.enum_.ValidationReporting;
import com.adobe.formServer.utils.enum_.ValidationUI;

/**
 * This class incoporates the functionality for checking of validity
 * of the options passed and for setting the default values for at least some
 * of the options.
 */
public class Options {

    /**
     * Options as supplied from the options string.
     */
    private String m_sOptions = "";
    
    /**
     * Run time context.
     */
    private RunTimeContext m_oContext = null;
    
    /**
     * Output type.
     */
    public static String DEF_OUTPUT_TYPE = "0";
    
    /**
     * Validation UI.
     */
    public static String DEF_VAL_UI = "0";
    
    /**
     * Validationr reporting.
     */
    public static String DEF_VAL_REP = "0";
    
    /**
     * Validation border.
     */
    public static String DEF_VAL_BORDER = "2";
    
    /**
     * Default language.
     */
    public static String DEF_LOCALE = "en";
    
    /**
     * Default character set.
     */
    public static String DEF_CHARSET = "iso-8859-1";     

    /**
     * Caching in viewer is enabled.
     */
    public static String DEF_CACHEENABLED = "1";
    
    /**
     * Constructor.
     *
     * @param context Run time context.
     */
    public Options(RunTimeContext context) {
        m_oContext = context;
    }
    
    /**
     * Constructor.
     *
     * @param options Doc options String.
     * @param context Run time context.
     * @throws FormServerException Errors processing request
     */
    public Options(String options, RunTimeContext context)
		    throws FormServerException {
        m_oContext = context;
        setOptions(options);
    }
    
    /**
     * Get single option.
     *
     * @param opt Option name.
     * @return Option value or null.
     */
    public String getOption(String opt) {
        String optVal;
        if (m_sOptions == null) return "";
        optVal = ServletUtil.getParameter(m_sOptions, opt);
        
        if (("ValidationReporting".equalsIgnoreCase(opt)) &&
                (optVal != null) && (optVal.length() > 0)) {

            if (getOutputType() == OutputType.OUTPUTFORMBODY) {
                // Okay, now we can check to make sure that there is no
                // clash between 'ValidationReporting' & 'OutputType'
            
                short oVal = Short.parseShort(optVal);
                if (oVal < ValidationReporting._NOFRAMELEFT) {
                    return Integer.toString(oVal + ValidationReporting._NOFRAMELEFT);
                }
            }
        }
        
        return optVal;
    }

    /**
     * Get the options string.
     *
     * @return Options string.
     */
    public String getOptions() {
        return m_sOptions;
    }

    /**
     * Set single option.
     *
     * @param opt Option string.
     * @throws FormServerException Bad options string.
     */
    public void setOption(String opt) throws FormServerException {

        if (m_sOptions == null) m_sOptions = "";

        if ((opt != null) && (opt.length() != 0)) {
            if (opt.indexOf('=') >= 0) {
                m_sOptions = ServletUtil.mergeParameters(m_sOptions, opt);
            } else {
                throw new FormServerException("bad.options.string",
                        LogUtils.LOG_WARN, true);
            }
        }
    }

    /**
     * Sets a set of options to be used by the class. This first resets the
     * options to their defaults and then applies the values given.
     *
     * @param options Ampersand separated string of parameter=value pairs
     * @throws FormServerException Bad options string
     */
    public void setOptions(String options) throws FormServerException {
        resetOptionString();
        setOption(options);
    }

    /**
     * Resets the options to the default values. This function clears
     * the current option string and then fills it in with the default
     * options string.
     */
    public void resetOptionString() {
        // start to build the options string. These options are handled
        // as if they were passed directly to the class
        StringBuffer sOpt = new StringBuffer();
        String sType = m_oContext.getMBeanAttribute("OutputType");
        if (sType == null) {
            sType = DEF_OUTPUT_TYPE;
        }
        sOpt.append("OutputType").append("=").append(sType).append("&");

        String sValUI = m_oContext.getMBeanAttribute("ValidationUI");
        if (sValUI == null) {
            sValUI = DEF_VAL_UI;
        }
        sOpt.append("ValidationUI").append("=").append(sValUI).append("&");

        String sValRep = m_oContext.getMBeanAttribute("ValidationReporting");
        if (sValRep == null) {
            sValRep = DEF_VAL_REP;
        }
        sOpt.append("ValidationReporting").append("=")
                .append(sValRep).append("&");

        String sValBor = m_oContext.getMBeanAttribute("ValidationBorder");
        if (sValBor == null) {
            sValBor = DEF_VAL_BORDER;
        }
        sOpt.append("ValidationBorder").append("=").append(sValBor).append("&");

        String sLoc = m_oContext.getMBeanAttribute("Locale");
        if (sLoc == null) sLoc = DEF_LOCALE;
        sOpt.append("Locale").append("=").append(sLoc).append("&");

        String sChar = m_oContext.getMBeanAttribute("Charset");
        if (sChar == null) sChar = DEF_CHARSET;
        sOpt.append("Charset").append("=").append(sChar).append("&");
        
        String sCacheEnabled = m_oContext.getMBeanAttribute("CacheEnabled");
        if (sCacheEnabled == null)
        	sCacheEnabled = DEF_CACHEENABLED;
        sOpt.append("CacheEnabled").append("=").append(sCacheEnabled).append("&");

        MBean oMBean = MBean.getInstance();
        Object oFont = null;

        try {
            oFont = oMBean.invokeOperation("queryFontManager");
        } catch (Exception e) {
            m_oContext.logMessage(this.getClass(),
                    LogUtils.LOG_WARN,
                    "mbean.method.error",
                    new String[]{"queryFontManager"});
        }
        String sFontDirs = null;
        if (oFont != null && (oFont instanceof String)) {
            sFontDirs = (String) oFont;
        }
        if (sFontDirs != null) {
            sOpt.append(sFontDirs).append("&");
        }

        m_sOptions = "";
        try {
            setOption(sOpt.toString());
        }
        catch (FormServerException oException) {
            // should never happen
        }
    }
    
    /**
     * Checks and returns the value of "PageNumber" option.
     *
     * @return "PageNumber" option value
     * @throws FormServerException Exception while processing option
     */
    public String getPageNumber() throws FormServerException {
        return parseOption("PageNumber", int.class);
    }

    /**
     * Checks and returns value of "ValidationBorder" option.
     *
     * @return "ValidationBorder" option value
     * @throws FormServerException Exception while processing option
     */
    public String getValidationBorder() throws FormServerException {
        return parseOption("ValidationBorder", int.class);
    }

    /**
     * Checks and returns the value of "PDFVersion" option.
     *
     * @return "PDFVersion" option value
     * @throws FormServerException Exception while processing option
     */
    public String getPDFVersion() throws FormServerException {
        return parseOption("PDFVersion", double.class);
    }

    /**
     * Checks and returns value of "Charset" option.
     *
     * @return CharSet option value
     * @throws FormServerException Exception while processing option
     */
    public String getCharSet() throws FormServerException {
        return getOption("Charset");
    }
    
    /**
     * Checks and returns the value of the "XMLData" option.
     *
     * @return XMLData option value
     * @throws FormServerException Exception while processing option
     */
    public boolean getXMLData() throws FormServerException {
        return getBooleanOption("XMLData");
    }
    
    /**
     * Checks and returns value of the ValidationReporting option.
     *
     * @return True if validation repporting enabled
     */
    public boolean isValidationReportingEnabled() {
        return getValidationReporting() != ValidationReporting.NONE;
    }
    
    /**
     * Checks and returns value of the "ValidationReporting" option.
     *
     * @return ValidationReporting value of the option.
     */
    public ValidationReporting getValidationReporting() {
        String s = getOption("ValidationReporting");
        if (s != null) {
            return ValidationReporting.fromString(s);
        }
        return ValidationReporting.NOFRAMELEFT;
    }
    
    /**
     * Checks and returns the value of "ValidationUI" option.
     *
     * @return ValidationUI value of the option.
     * @throws FormServerException Exception while processing option
     */
    public ValidationUI getValidationUI() throws FormServerException {
        String s = parseOption("ValidationUI", short.class);
        if (s != null) {
            return ValidationUI.fromString(s);
        }
        return ValidationUI.LIST;
    }
    
    /**
     * Gets the value of the "OutputType" option.
     *
     * @return OutputType value of the option.
     */
    public OutputType getOutputType() {
        String s = getOption("OutputType");
        if (s != null) {
            return OutputType.fromString(s);
        }
        return OutputType.OUTPUTHTML;
    }

    /**
     * Checks and returns value of the "PADebug" option.
     *
     * @return "PADebug" option value
     * @throws FormServerException Exception while processing option
     */
    public boolean getDebugOption() throws FormServerException {
        return getBooleanOption("PADebug");
    }

    /**
     * Checks and returns value of the "CacheEnabled" option.
     *
     * @return "CacheEnabled" option value, true if it cannot be parsed
     */
    public boolean getCacheEnabled() {
        boolean bRet;
        try {
            bRet = getBooleanOption("CacheEnabled");
        } catch (Exception oException) {
        	bRet=true;
        }
        return bRet;
    }

    /**
     * Checks validity of options supplied.
     *
     * @param optName Option name.
     * @param aType Expected type for the value of this option.
     * @return Found option value or null if not found.
     * @throws FormServerException Option value does not match expected type
     */
    private String parseOption(String optName, Class aType)
            throws FormServerException {
        String sNumber = getOption(optName);
        if ((sNumber != null) && (sNumber.length() > 0)) {
            try {
                if (aType.equals(double.class)) {
                    Double.parseDouble(sNumber);
                } else if (aType.equals(long.class)) {
                    Long.parseLong(sNumber);
                } else if (aType.equals(boolean.class)) {
                    if (!((sNumber.equalsIgnoreCase("true")) ||
                            (sNumber.equalsIgnoreCase("false")) ||
                            (sNumber.equalsIgnoreCase("0")) ||
                            (sNumber.equalsIgnoreCase("1")))) {
                        throw new NumberFormatException();
                    }
                } else if (aType.equals(int.class)) {
                    Integer.decode(sNumber);
                } else if (aType.equals(short.class)) {
                    Short.parseShort(sNumber);
                }
            } catch (NumberFormatException e) {
                throw new FormServerException("bad.option.value",
                    new String[]{optName, sNumber},
                    LogUtils.LOG_WARN, true);
            }
            return sNumber;
        }
        return null;
    }

    /**
     * Gets a boolean option.
     *
     * @param opt Option to get
     * @return Option value or false (default)
     * @throws FormServerException Exception while parsing option
     */
    private boolean getBooleanOption(String opt) throws FormServerException {
        String optValue = parseOption(opt, boolean.class);

        if (optValue != null) {
            boolean val = Boolean.valueOf(optValue).booleanValue();
            if (!val) val = optValue.equalsIgnoreCase("1");
            return val;
        } else {
            return false;
        }
    }
    
}
