package com.adobe.formServer.utils.enumerations;

import com.adobe.formServer.interfaces.FormServerException;
import com.adobe.formServer.utils.LogUtils;

import java.util.HashMap;
import java.util.ResourceBundle;

/**
 * Enumerated type for specifying the formatting of data during retrieval
 * operations. The valid types are:
 * 
 * - XDP - XDP.DataOnly - XDP.toXFAData - XMLData - AUTO
 *  
 */
public class ExportDataFormat
{
    /**
     * Default constructor.
     *
     * @param sValue a String representation of the value
     * @param iValue the numeric value underlying the enum
     */
    protected ExportDataFormat(
        String sValue,
        short iValue)
    {
        m_sValue = sValue;
        m_iValue = new Short(iValue);
        // Keys are upper-cased so fromString matches any case: "xdp.dataonly" finds XDP_DATAONLY.
        // Two names differing only in case would share a key, and the later instance would replace
        // the earlier one in the map.
        m_oEnums.put(m_sValue.toUpperCase(), this);
    }

    /**
     * Convenience function for testing whether an optional string value was set (i.e., 
     * not null and not blank).
     *
     * @return a boolean indicating whether the string was set (true)
     */
    public static boolean isSpecified(
        String sValue)
    {
        // Only null and zero length count as unset; a string of spaces returns true.
        return (sValue != null) && (sValue.length() != 0);
    }

    /**
     * Creates an ExportDataFormat from a String. The default when passed 
     * a null string of an empty string is XDP.
     *
     * @return ExportDataFormat the enum value
     * 
     * @throws FormServerException if invalid string is specified
     */
    public static ExportDataFormat fromString(
    	String sValue)
        throws FormServerException
    {
        // Default if not set
        if (sValue == null || sValue.length() == 0)
            return XDP;

        // Upper-cased to match the keys stored by the constructor.
        ExportDataFormat curEnum = (ExportDataFormat)m_oEnums.get(sValue.toUpperCase());

        if (curEnum == null)
        {
            // Write message to the client log
            ResourceBundle bundle = ResourceBundle.getBundle("com.adobe.formServer.clientLogging");
            String[] msgArgs = new String[] { "ExportDataFormat", sValue.toString() };
            String sMsg = LogUtils.getResourceString(bundle, "FS012", msgArgs);
            // The failure is logged before the exception is thrown.
            LogUtils.logMessage(ExportDataFormat.class, LogUtils.LOG_WARN, bundle, "FS012", msgArgs);
            
            throw new FormServerException(sMsg);
        }
            
        return curEnum;
    }
    
    /**
     * Enums are equal only if they are the same instance
     *
     * @return boolean
     */
    public boolean equals(
    	Object obj)
    {
        // Identity is enough while each name has one instance built below; hashCode from m_sValue
        // stays consistent with it.
        return this == obj;
    }
    
    /**
     * Enums hashcode is the hashcode of the underlying value.
     */
    public int hashCode()
    {
        return m_sValue.hashCode();
    }

    /**
     * @return a Short representing the enumerated type
     */
    public Short getValue()
    {
        return m_iValue;
    }

    /**
     * @return a String representing the enumerated type
     */
    public String toString()
    {
        return m_sValue;
    }
    
    // Constants
    private static final String _XDP_DATAONLY = "XDP.DataOnly";
    private static final String _XDP_TOXFADATA = "XDP.toXFAData";
    private static final String _XMLDATA = "XMLData";
    private static final String _AUTO = "AUTO";
    private static final String _XDP = "XDP";
 
    // Internal state
    private static HashMap m_oEnums = new HashMap();
    private String m_sValue;
    private Short m_iValue;

    // Enumerated types
    public static final ExportDataFormat XDP = new ExportDataFormat(_XDP, (short)0);
    /**
     * These must stay after m_oEnums: static fields initialize in textual order, and the
     * constructor writes into that map.
     */
    public static final ExportDataFormat XDP_DATAONLY = new ExportDataFormat(_XDP_DATAONLY, (short)1);
    public static final ExportDataFormat XDP_TOXFADATA = new ExportDataFormat(_XDP_TOXFADATA, (short)2);
    public static final ExportDataFormat XMLDATA = new ExportDataFormat(_XMLDATA, (short)3);
    public static final ExportDataFormat AUTO = new ExportDataFormat(_AUTO, (short)4);
}
