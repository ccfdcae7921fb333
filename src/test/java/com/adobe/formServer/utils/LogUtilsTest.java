/*
 * Checks LogUtils message lookup and logging. getResourceString fills {n} placeholders from an
 * argument array, either from a given bundle or from its own default bundle, and leaves a
 * placeholder with no matching argument as it is. logInfo and logMessage log under the logger
 * named after the class passed in, with the message text prefixed by its code. The clientLogging
 * bundle has to be on the class path.
 */
package com.adobe.formServer.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

public class LogUtilsTest {

    @Test
    public void messagesAreFilledFromTheirBundleAndLoggedUnderTheClass() {
        ResourceBundle client = ResourceBundle.getBundle("com.adobe.formServer.clientLogging");
        assertEquals("Invalid value for OutputType: 9",
                LogUtils.getResourceString(client, "FS012", new String[] { "OutputType", "9" }));
        // Only one argument is given, so {1} stays in the text.
        assertEquals("Bad value for option PageNumber: {1}",
                LogUtils.getResourceString("bad.option.value", new String[] { "PageNumber" }));

        List<LogRecord> records = new ArrayList<>();
        Handler handler = new Handler() {
            public void publish(LogRecord r) { records.add(r); }
            public void flush() { }
            public void close() { }
        };
        Logger logger = Logger.getLogger(LogUtilsTest.class.getName());
        logger.addHandler(handler);
        try {
            LogUtils.logInfo(LogUtilsTest.class, "rendered forms/a.xdp");
            // A key with no message is expected to log nothing, which is why two records, not
            // three, are counted below.
            LogUtils.logMessage(LogUtilsTest.class, LogUtils.LOG_ERROR, "no.such.message");
            LogUtils.logMessage(LogUtilsTest.class, LogUtils.LOG_WARN, client, "FS012", new String[] { "ValidationUI", "7" });
        } finally {
            logger.removeHandler(handler);
        }
        assertEquals(2, records.size());
        assertEquals(Level.INFO, records.get(0).getLevel());
        // logInfo text is expected with the FS501 code in front.
        assertEquals("FS501 rendered forms/a.xdp", records.get(0).getMessage());
        assertEquals(Level.WARNING, records.get(1).getLevel());
        // LOG_WARN maps to Level.WARNING, and the record text is the key followed by the filled
        // message.
        assertEquals("FS012 Invalid value for ValidationUI: 7", records.get(1).getMessage());
    }
}
