/*
 * Holds the two ways validation messages can be shown, a list (0) or a message box (1), as single
 * registered instances looked up by code or by string.
 */
package com.adobe.formServer.utils.enum_;

import java.util.HashMap;

public class ValidationUI
{
    private Short m_iValue;
    private static HashMap m_oEnums = new HashMap();

    public static final short _LIST = 0;
    public static final short _MESSAGEBOX = 1;

    public static final ValidationUI LIST = new ValidationUI(_LIST);
    public static final ValidationUI MESSAGEBOX = new ValidationUI(_MESSAGEBOX);


    protected ValidationUI (short iValue)
    {
        this.m_iValue = new Short(iValue);
        m_oEnums.put(this.m_iValue,this);
    }


    public static ValidationUI fromValue(Short p_iValue) throws IllegalStateException
    {
        ValidationUI oEnum = (ValidationUI) m_oEnums.get(p_iValue);
        if (oEnum==null) throw new IllegalStateException();
        return oEnum;
    }

    public static ValidationUI fromString(String p_sValue) throws IllegalStateException, NumberFormatException{
        // A string such as "2" decodes but has no entry, so it throws IllegalStateException.
        // Non-numeric text fails earlier in Short.decode with NumberFormatException.
        return fromValue(Short.decode(p_sValue));
    }

    public Short getValue() {
        return this.m_iValue;
    }

    public boolean equals(java.lang.Object p_oObject) {
        return p_oObject==this;
    }

    public int hashCode() {
        return this.m_iValue.shortValue();
    }

    public String toString() {
        return this.m_iValue.toString();
    }

}
