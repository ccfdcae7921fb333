/*
 * Checks that building a RenderFormException from a message key and arguments does three things:
 * it looks up the text, fills in the arguments, and logs one WARNING record, prefixed with the
 * key, under the logger named after the exception class. A handler is attached to that logger only
 * while the exception is built, and it is removed in finally. That way records from other code are
 * not counted, and the logger is left as it was found.
 */
package com.adobe.formServer.interfaces;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

public class FormServerExceptionTest {

    @Test
    public void messageIsLookedUpFilledAndLoggedUnderTheThrowingClass() {
        List<LogRecord> records = new ArrayList<>();
        Handler handler = new Handler() {
            public void publish(LogRecord r) { records.add(r); }
            public void flush() { }
            public void close() { }
        };
        Logger logger = Logger.getLogger(RenderFormException.class.getName());
        logger.addHandler(handler);
        try {
            RenderFormException e = new RenderFormException("bad.option.value",
                    new String[] { "PageNumber", "x" }, 4, true);
            assertEquals("Bad value for option PageNumber: x", e.getMessage());
        } finally {
            logger.removeHandler(handler);
        }
        assertEquals(1, records.size());
        assertEquals(java.util.logging.Level.WARNING, records.get(0).getLevel());
        assertEquals("bad.option.value Bad value for option PageNumber: x", records.get(0).getMessage());
    }
}
