package com.adobe.formServer.utils.enumerations;

import com.adobe.formServer.interfaces.FormServerException;
import com.adobe.formServer.utils.LogUtils;

import java.util.HashMap;
import java.util.ResourceBundle;

/**
* Enumerated type of validation reporting options.  The valid
* types are:
* 
* - FrameLeft - FrameRight - FrameTop - FrameBottom - NoFrameLeft -
* NoFrameRight - No FrameTop - NoFrame Bottom - None - NoUI 
*
* - NoUIWithForm
* 
*/
public class ValidationReporting
{
    /**
     * Default constructor.
     *
     * @param iValue the numeric value underlying the enum
     */
    protected ValidationReporting(
    	short iValue)
    {
        m_iValue = new Short(iValue);
        // Keyed by the Short value, so fromValue finds the instance for any Short equal to 0
        // through 10. Two constants with the same number would leave only the later one in the
        // map.
        m_oEnums.put(m_iValue, this);
    }

    /**
     * Creates an ValidationReporting from a Short.
     *
     * @return ValidationReporting the enum value
     * 
     * @throws FormServerException if invalid value is specified
     */
    public static ValidationReporting fromValue(
    	Short iValue)
        throws FormServerException
    {
        // A null iValue finds no entry and then fails with NullPointerException at
        // iValue.toString() below.
        ValidationReporting curEnum = (ValidationReporting)m_oEnums.get(iValue);
        
        if (curEnum == null)
        {
            // Write message to the client log
            ResourceBundle bundle = ResourceBundle.getBundle("com.adobe.formServer.clientLogging");
            String[] msgArgs = new String[] { "ValidationReporting", iValue.toString() };
            String sMsg = LogUtils.getResourceString(bundle, "FS012", msgArgs);
            // The failure is logged before the exception is thrown.
            LogUtils.logMessage(ValidationReporting.class, LogUtils.LOG_WARN, bundle, "FS012", msgArgs);
            
            throw new FormServerException(sMsg);
        }
            
        return curEnum;
    }
    
    /**
     * Creates an ValidationReporting from a String.
     *
     * @return ValidationReporting the enum value
     * 
     * @throws FormServerException if invalid string is specified
     */
    public static ValidationReporting fromString(
    	String sValue)
        throws FormServerException
    {
    	// Short.decode reads a leading 0 as octal: "010" is 8 and gives NONE, not NOUIWITHFORM;
    	// "10" or "0xA" gives NOUIWITHFORM. Non-numeric text throws NumberFormatException.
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
         // The decimal number, e.g. "9" for NOUI, which fromString maps back to the same instance.
         return m_iValue.toString();
     }
     
    // Constants
    public static final short _FRAMELEFT = 0;
    public static final short _FRAMERIGHT = 1;
    public static final short _FRAMETOP = 2;
    public static final short _FRAMEBOTTOM = 3;
    public static final short _NOFRAMELEFT = 4;
    public static final short _NOFRAMERIGHT = 5;
    public static final short _NOFRAMETOP = 6;
    public static final short _NOFRAMEBOTTOM = 7;
    public static final short _NONE = 8;
    public static final short _NOUI = 9;
    public static final short _NOUIWITHFORM = 10;
 
    // Internal state
    private static HashMap m_oEnums = new HashMap();
    private Short m_iValue;

    // Enumerated types
    public static final ValidationReporting FRAMELEFT = new ValidationReporting(_FRAMELEFT);
    /**
     * These must stay after m_oEnums: static fields initialize in textual order and the
     * constructor writes into that map.
     */
    public static final ValidationReporting FRAMERIGHT = new ValidationReporting(_FRAMERIGHT);
    public static final ValidationReporting FRAMETOP = new ValidationReporting(_FRAMETOP);
    public static final ValidationReporting FRAMEBOTTOM = new ValidationReporting(_FRAMEBOTTOM);
    public static final ValidationReporting NOFRAMELEFT = new ValidationReporting(_NOFRAMELEFT);
    public static final ValidationReporting NOFRAMERIGHT = new ValidationReporting(_NOFRAMERIGHT);
    public static final ValidationReporting NOFRAMETOP = new ValidationReporting(_NOFRAMETOP);
    public static final ValidationReporting NOFRAMEBOTTOM = new ValidationReporting(_NOFRAMEBOTTOM);
    public static final ValidationReporting NONE = new ValidationReporting(_NONE);
    public static final ValidationReporting NOUI = new ValidationReporting(_NOUI);
    public static final ValidationReporting NOUIWITHFORM = new ValidationReporting(_NOUIWITHFORM);
}
