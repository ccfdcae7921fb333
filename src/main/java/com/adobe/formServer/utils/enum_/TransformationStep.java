/*
 * Defines the transformation steps as registered single instances whose codes are the powers of
 * two 1, 2, 4 and 8. The constructor adds each instance to a static map. fromValue, fromString,
 * equals and hashCode all rely on there being one instance per code.
 */
package com.adobe.formServer.utils.enum_;

import java.util.HashMap;

public class TransformationStep {
    private Short m_iValue;
    private static HashMap m_oEnums = new HashMap();
    public static final short _NORMAL = 1;
    public static final short _VALIDATION = 2;
    public static final short _SIGNATURE = 4;
    public static final short _CALCULATION = 8;

    public static final TransformationStep NORMAL = new TransformationStep(_NORMAL);
    public static final TransformationStep VALIDATION = new TransformationStep(_VALIDATION);
    public static final TransformationStep SIGNATURE = new TransformationStep(_SIGNATURE);
    public static final TransformationStep CALCULATION = new TransformationStep(_CALCULATION);

    protected TransformationStep (short iValue)
    {
        this.m_iValue = new Short(iValue);
        m_oEnums.put(this.m_iValue,this);
    }
    public static TransformationStep fromValue(Short p_iValue) throws IllegalStateException
    {
        // Only exact codes are found. A combined value such as 3 (1 plus 2) has no entry, so it
        // throws IllegalStateException instead of yielding two steps.
        TransformationStep oEnum = (TransformationStep) m_oEnums.get(p_iValue);
        if (oEnum==null) throw new IllegalStateException();
        return oEnum;
    }
    public static TransformationStep fromString(String p_sValue) throws IllegalStateException {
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
