/*
 * Lists how validation results are reported, as shared instances coded 0 to 10: framed positions,
 * unframed positions, none, and the two no-UI modes. Each constant's constructor records it in a
 * static map keyed by its Short code. fromValue reads that map and fromString first parses text
 * into a code, so both return the instance a constant field holds, and equals can compare by
 * reference.
 */
package com.adobe.formServer.utils.enum_;

import java.util.HashMap;

public class ValidationReporting
{
    private Short m_iValue;
    /**
     * This map must stay declared before the constants below, because static fields initialise in
     * order and the constructors put into it.
     */
    private static HashMap m_oEnums = new HashMap();

    public static final short _FRAMELEFT = 0;
    public static final short _FRAMERIGHT = 1;
    public static final short _FRAMETOP = 2;
    public static final short _FRAMEBOTTOM = 3;

    public static final short _NOFRAMELEFT = 4;
    public static final short _NOFRAMERIGHT = 5;
    public static final short _NOFRAMETOP = 6;
    public static final short _NOFRAMEBOTTOM = 7;

    // None of above options
    public static final short _NONE = 8;

    // No UI
    public static final short _NOUI = 9;

    // No UI with form data
    public static final short _NOUIWITHFORM = 10;

    public static final ValidationReporting FRAMELEFT = new ValidationReporting(_FRAMELEFT);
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

    protected ValidationReporting (short iValue)
    {
        this.m_iValue = new Short(iValue);
        m_oEnums.put(this.m_iValue,this);
    }

    public static ValidationReporting fromValue(Short p_iValue) throws IllegalStateException
    {
        // An unknown code such as 11 finds no entry, and the method throws IllegalStateException.
        ValidationReporting oEnum = (ValidationReporting) m_oEnums.get(p_iValue);
        if (oEnum==null) throw new IllegalStateException();
        return oEnum;
    }

    public static ValidationReporting fromString(String p_sValue) throws IllegalStateException {
        // Short.decode also reads hexadecimal and leading-zero octal text, so "0x0A" gives 10
        // (NOUIWITHFORM) while "010" gives 8 (NONE).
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
