package com.adobe.formServer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.adobe.formServer.interfaces.FormServerException;
import com.adobe.formServer.utils.enumerations.OutputType;

import org.junit.Test;

public class EnumerationsTest {

    @Test
    public void unknownValueEndsInFormServerExceptionWithTheFS012Text() throws Exception {
        assertSame(OutputType.OUTPUTFORMBODY, OutputType.fromString("1"));
        try {
            OutputType.fromString("9");
            fail("an unknown value must be refused");
        } catch (FormServerException e) {
            assertEquals("Invalid value for OutputType: 9", e.getMessage());
        }
    }
}
