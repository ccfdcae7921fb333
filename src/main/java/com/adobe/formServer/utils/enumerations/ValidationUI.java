package com.adobe.formServer.utils.enumerations;

import com.adobe.formServer.interfaces.FormServerException;
import com.adobe.formServer.utils.LogUtils;

import java.util.HashMap;
import java.util.ResourceBundle;

/**
 * Enumerated type of validation user interface options.  The valid
 * types are:
 * 
 * - List - MessageBox 
 *  
 */
public class ValidationUI
{
    /**
     * Default constructor.
     *
     * @param iValue the numeric value underlying the enum
     */
    protected ValidationUI(
    	short iValue)
    {
        m_iValue = new Short(iValue);
        // Keyed by the Short value; only 0 and 1 are registered.
        m_oEnums.put(m_iValue, this);
    }

    /**
     * Creates an ValidationUI from a Short
     *
     * @return ValidationUI the enum value
     * 
     * @throws FormServerException if invalid value is specified
     */
    public static ValidationUI fromValue(
    	Short iValue)
        throws FormServerException
    {
        // A null iValue finds no entry and then fails with NullPointerException at
        // iValue.toString() below.
        ValidationUI curEnum = (ValidationUI)m_oEnums.get(iValue);
        
        if (curEnum == null)
        {
            // Write message to the client log
            ResourceBundle bundle = ResourceBundle.getBundle("com.adobe.formServer.clientLogging");
            String[] msgArgs = new String[] { "ValidationUI", iValue.toString() };
            String sMsg = LogUtils.getResourceString(bundle, "FS012", msgArgs);
            // The failure is logged before the exception is thrown.
            LogUtils.logMessage(ValidationUI.class, LogUtils.LOG_WARN, bundle, "FS012", msgArgs);
            
            throw new FormServerException(sMsg);
        }
        
        return curEnum;
    }

    /**
     * Creates an ValidationUI from a String
     *
     * @return ValidationUI the enum value
     * 
     * @throws FormServerException if invalid string is specified
     */
    public static ValidationUI fromString(
    	String sValue)
        throws FormServerException, NumberFormatException
    {
    	// Short.decode accepts "1", "0x1" or "#1" for MESSAGEBOX. Non-numeric text throws
    	// NumberFormatException, declared here although unchecked.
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
         return m_iValue.toString();
     }
     
    // Constants
    public static final short _LIST = 0;
    public static final short _MESSAGEBOX = 1;
 
    // Internal state
    private static HashMap m_oEnums = new HashMap();
    private Short m_iValue;

    // Enumerated types
    public static final ValidationUI LIST = new ValidationUI(_LIST);
    /**
     * These must stay after m_oEnums: static fields initialize in textual order and the
     * constructor writes into that map.
     */
    public static final ValidationUI MESSAGEBOX = new ValidationUI(_MESSAGEBOX);
}
