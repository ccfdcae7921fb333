/*
 * Keeps the output types as shared instances keyed by a short code, so callers compare them by
 * identity and turn codes or strings back into the same instance. Each constructor call registers
 * its instance in a class-wide map, which fromValue and fromString then read.
 */
package com.adobe.formServer.utils.enum_;

import java.util.HashMap;

public class OutputType
{
    private Short m_iValue;
    /**
     * This map is declared above the constants because static fields initialise in order and the
     * constructors put into it. If it were moved below them, it would still be null when they run.
     */
    private static HashMap m_oEnums = new HashMap();
    public static final short _OUTPUTHTML = 0;
    public static final short _OUTPUTFORMBODY = 1;

    public static final OutputType OUTPUTHTML = new OutputType(_OUTPUTHTML);
    public static final OutputType OUTPUTFORMBODY = new OutputType(_OUTPUTFORMBODY);


    protected OutputType (short iValue)
    {
        this.m_iValue = new Short(iValue);
        m_oEnums.put(this.m_iValue,this);
    }


    public static OutputType fromValue(Short p_iValue) throws IllegalStateException
    {
        OutputType oEnum = (OutputType) m_oEnums.get(p_iValue);
        if (oEnum==null) throw new IllegalStateException();
        return oEnum;
    }

    public static OutputType fromString(String p_sValue) throws IllegalStateException {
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
