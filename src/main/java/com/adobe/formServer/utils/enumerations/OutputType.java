package com.adobe.formServer.utils.enumerations;

import com.adobe.formServer.interfaces.FormServerException;
import com.adobe.formServer.utils.LogUtils;

import java.util.HashMap;
import java.util.ResourceBundle;

/**
* Enumerated type for the output type.  Valid types are:
* 
* - OutputHTML - OutputFormBody  
*/
public class OutputType
{
    /**
     * Default constructor.
     *
     * @param iValue the numeric value underlying the enum
     */
    protected OutputType(
    	short iValue)
    {
        m_iValue = new Short(iValue);
        // Keyed by the Short value, so fromValue finds the entry for any Short instance with the
        // same number.
        m_oEnums.put(m_iValue, this);
    }

    /**
     * Creates an OutputType from a Short
     *
     * @return OutputType the enum value
     * 
     * @throws FormServerException if invalid value is specified
     */
    public static OutputType fromValue(
    	Short iValue)
        throws FormServerException
    {
        // A null iValue finds no entry and then throws NullPointerException at iValue.toString()
        // below instead of FormServerException.
        OutputType curEnum = (OutputType)m_oEnums.get(iValue);
        
        if (curEnum == null)
        {
            // Write message to the client log
            ResourceBundle bundle = ResourceBundle.getBundle("com.adobe.formServer.clientLogging");
            String[] msgArgs = new String[] { "OutputType", iValue.toString() };
            String sMsg = LogUtils.getResourceString(bundle, "FS012", msgArgs);
            LogUtils.logMessage(OutputType.class, LogUtils.LOG_WARN, bundle, "FS012", msgArgs);
            
            throw new FormServerException(sMsg);
        }
        
        return curEnum;
    }
    
    /**
     * Creates an OutputType from a String
     *
     * @return OutputType the enum value
     * 
     * @throws FormServerException if invalid string is specified
     */
    public static OutputType fromString(
    	String sValue)
        throws FormServerException
    {
    	// Short.decode also takes hex and octal forms: "0x1" and "01" both give OUTPUTFORMBODY.
    	// Text that is not a number, or lies outside -32768 to 32767, throws NumberFormatException
    	// before any lookup or logging.
    	return fromValue(Short.decode(sValue));
    }

    /**
     * @return a Short representing the enumerated type
     */
     public Short getValue()
     {
         return m_iValue;
     }
     
    /**
     * Enums are equal only if they are the same instance
     *
     * @return boolean
     */
    public boolean equals(
    	Object obj)
    {
        return this == obj;
    }
    
    /**
     * Enums hashcode is the hashcode of the underlying value.
     */
    public int hashCode()
    {
        return m_iValue.shortValue();
    }

    /**
     * @return a String representing the enumerated type
     */
     public String toString()
     {
         // The decimal form, e.g. "1", which fromString turns back into the same instance.
         return m_iValue.toString();
     }
     
    // Constants
    public static final short _OUTPUTHTML = 0;
    public static final short _OUTPUTFORMBODY = 1;
 
    // Internal state
    private static HashMap m_oEnums = new HashMap();
    private Short m_iValue;

    // Enumerated types
    public static final OutputType OUTPUTHTML = new OutputType(_OUTPUTHTML);
    /**
     * Must stay after m_oEnums, since static fields initialize in textual order and the
     * constructor writes into that map.
     */
    public static final OutputType OUTPUTFORMBODY = new OutputType(_OUTPUTFORMBODY);
}
