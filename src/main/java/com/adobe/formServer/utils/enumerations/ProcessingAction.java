package com.adobe.formServer.utils.enumerations;

import com.adobe.formServer.interfaces.FormServerException;
import com.adobe.formServer.utils.LogUtils;

import java.util.HashMap;
import java.util.ResourceBundle;

/**
 * Enumerated type of actions for the processing portal.  The valid
 * types are:
 * 
 * - AutoCalculate - Submit - Calculate - Validate - Next - Previous
 *  
 */
public class ProcessingAction
{
    /**
     * Default constructor.
     *
     * @param iValue the numeric value underlying the enum
     */
    protected ProcessingAction(
    	short iValue)
    {
        m_iValue = new Short(iValue);
        // Keyed by the Short value; registered values run from -1 to 4, so any Short outside that
        // range is rejected by fromValue.
        m_oEnums.put(m_iValue, this);
    }

    /**
     * Creates an ProcessingAction from a Short
     *
     * @return ProcessingAction the enum value
     * 
     * @throws FormServerException if invalid value is specified
     */
    public static ProcessingAction fromValue(
    	Short iValue)
        throws FormServerException
    {
        // A null iValue finds no entry and then fails with NullPointerException at
        // iValue.toString() below.
        ProcessingAction curEnum = (ProcessingAction)m_oEnums.get(iValue);
        
        if (curEnum == null)
        {
            // Write message to the client log
            ResourceBundle bundle = ResourceBundle.getBundle("com.adobe.formServer.clientLogging");
            String[] msgArgs = new String[] { "ProcessingAction", iValue.toString() };
            String sMsg = LogUtils.getResourceString(bundle, "FS012", msgArgs);
            // The failure is logged before the exception is thrown.
            LogUtils.logMessage(ProcessingAction.class, LogUtils.LOG_WARN, bundle, "FS012", msgArgs);
            
            throw new FormServerException(sMsg);
        }
            
        return curEnum;
    }
    
    /**
     * Creates an ProcessingAction from a String
     *
     * @return ProcessingAction the enum value
     * 
     * @throws FormServerException if invalid string is specified
     */
    public static ProcessingAction fromString(
    	String sValue)
        throws FormServerException
    {
    	// Short.decode accepts a leading sign, so "-1" gives AUTOCALCULATE; "0x3" gives NEXT.
    	// Non-numeric text throws NumberFormatException, which is unchecked and not wrapped in
    	// FormServerException.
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
        // Returns the number itself, e.g. -1 for AUTOCALCULATE; only identity decides equality.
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
    public static final short _AUTOCALCULATE = -1;
    public static final short _SUBMIT = 0;
    public static final short _CALCULATE = 1;
    public static final short _VALIDATE = 2;
    public static final short _NEXT = 3;
    public static final short _PREVIOUS = 4;
 
    // Internal state
    private static HashMap m_oEnums = new HashMap();
    private Short m_iValue;

    // Enumerated types
    public static final ProcessingAction AUTOCALCULATE = new ProcessingAction(_AUTOCALCULATE);
    /**
     * These must stay after m_oEnums: static fields initialize in textual order and the
     * constructor writes into that map.
     */
    public static final ProcessingAction SUBMIT = new ProcessingAction(_SUBMIT);
    public static final ProcessingAction CALCULATE = new ProcessingAction(_CALCULATE);
    public static final ProcessingAction VALIDATE = new ProcessingAction(_VALIDATE);
    public static final ProcessingAction NEXT = new ProcessingAction(_NEXT);
    public static final ProcessingAction PREVIOUS = new ProcessingAction(_PREVIOUS);
}
