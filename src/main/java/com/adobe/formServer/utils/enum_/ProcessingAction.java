/*
 * Maps each user processing action to one shared instance keyed by a short code, from -1 up to 4.
 * Constructing an instance stores it in a static map by its code. fromValue looks codes up in that
 * map, and fromString first parses text with Short.decode. Since every value is a single
 * registered instance, equals compares by reference only.
 */
package com.adobe.formServer.utils.enum_;

import java.util.HashMap;

/**
 * Enumeration that describes the processing action that  was selected in the
 * UI by the user. By default, submit has been pressed but several different
 * actions behave differently such as validate, next and previous.
 */
public class ProcessingAction {

    private Short m_iValue;
    private static HashMap m_oEnums = new HashMap();
    public static final short _AUTOCALCULATE=-1;
    public static final short _SUBMIT=0;
    public static final short _CALCULATE=1;
    public static final short _VALIDATE=2;
    public static final short _NEXT=3;
    public static final short _PREVIOUS=4;

    public static final ProcessingAction AUTOCALCULATE = new ProcessingAction(_AUTOCALCULATE);
    public static final ProcessingAction SUBMIT = new ProcessingAction(_SUBMIT);
    public static final ProcessingAction CALCULATE = new ProcessingAction(_CALCULATE);
    public static final ProcessingAction VALIDATE = new ProcessingAction(_VALIDATE);
    public static final ProcessingAction NEXT = new ProcessingAction(_NEXT);
    public static final ProcessingAction PREVIOUS = new ProcessingAction(_PREVIOUS);


    protected ProcessingAction (short iValue)
    {
        this.m_iValue = new Short(iValue);
        // A second instance with a code already in use, for example from a subclass, would replace
        // the earlier entry in the map.
        m_oEnums.put(this.m_iValue,this);
    }

    public static ProcessingAction fromValue(Short p_iValue) throws IllegalStateException
    {
        ProcessingAction oEnum = (ProcessingAction) m_oEnums.get(p_iValue);
        if (oEnum==null) throw new IllegalStateException();
        return oEnum;
    }

    public static ProcessingAction fromString(String p_sValue) throws IllegalStateException {
        // Short.decode accepts a sign, so "-1" yields AUTOCALCULATE. Text that does not parse
        // raises NumberFormatException rather than IllegalStateException.
        return fromValue(Short.decode(p_sValue));
    }

    public Short getValue() {
        return this.m_iValue;
    }

    public boolean equals(Object p_oObject) {
        return p_oObject==this;
    }

    public int hashCode() {
        return this.m_iValue.shortValue();
    }

    public String toString() {
        return this.m_iValue.toString();
    }

}
