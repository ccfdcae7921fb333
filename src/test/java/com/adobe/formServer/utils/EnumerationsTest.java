/*
 * Checks how the enumeration classes turn text and numbers into constants. Those in the
 * enumerations package report an unknown value as a FormServerException carrying the FS012 text.
 * ExportDataFormat also matches names in any case and treats an empty string as XDP. Those in
 * enum_ parse numeric text, including signed and 0x-prefixed values, and report bad input with
 * IllegalStateException or NumberFormatException.
 */
package com.adobe.formServer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.adobe.formServer.interfaces.FormServerException;
import com.adobe.formServer.utils.enum_.ProcessingAction;
import com.adobe.formServer.utils.enum_.TransformationStep;
import com.adobe.formServer.utils.enumerations.ExportDataFormat;
import com.adobe.formServer.utils.enumerations.OutputType;

import org.junit.Test;

public class EnumerationsTest {

    @Test
    public void unknownValueEndsInFormServerExceptionWithTheFS012Text() throws Exception {
        // "1" is the value that maps to OUTPUTFORMBODY.
        assertSame(OutputType.OUTPUTFORMBODY, OutputType.fromString("1"));
        try {
            OutputType.fromString("9");
            fail("an unknown value must be refused");
        } catch (FormServerException e) {
            assertEquals("Invalid value for OutputType: 9", e.getMessage());
        }
    }

    @Test
    public void exportFormatsMatchByNameInAnyCaseAndDefaultToXdp() throws Exception {
        assertSame(ExportDataFormat.XDP, ExportDataFormat.fromString(""));
        // A lower-case name with a dot is expected to select XDP_DATAONLY.
        assertSame(ExportDataFormat.XDP_DATAONLY, ExportDataFormat.fromString("xdp.dataonly"));
        try {
            ExportDataFormat.fromString("PDF");
            fail("an unknown format must be refused");
        } catch (FormServerException e) {
            assertEquals("Invalid value for ExportDataFormat: PDF", e.getMessage());
        }
    }

    @Test
    public void plainEnumsDecodeSignedAndHexNumbersAndRefuseOthers() {
        assertSame(ProcessingAction.AUTOCALCULATE, ProcessingAction.fromString("-1"));
        // 0x3 is read as hexadecimal 3, the value of NEXT, and -1 as a signed value that maps to
        // AUTOCALCULATE.
        assertSame(ProcessingAction.NEXT, ProcessingAction.fromString("0x3"));
        assertSame(TransformationStep.CALCULATION, TransformationStep.fromValue((short) 8));
        try {
            TransformationStep.fromValue((short) 3);
            fail("3 is no transformation step");
        } catch (IllegalStateException e) {
        }
        try {
            // Only numbers are parsed, so a name fails in the number parsing itself.
            ProcessingAction.fromString("next");
            fail("a name is not a value");
        } catch (NumberFormatException e) {
        }
    }
}
