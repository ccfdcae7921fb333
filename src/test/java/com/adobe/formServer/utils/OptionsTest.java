/*
 * Checks Options, which builds a render option string from defaults plus the caller's settings.
 * When the MBean singleton points at the configuration bean, the defaults come from that bean's
 * attributes. When it points at a name with no bean, built-in defaults apply.
 * MBean.getInstance().init has to run before Options reads defaults, and resetOptionString
 * rebuilds the string from the current defaults. The singleton is shared across tests, so each
 * test calls init itself.
 */
package com.adobe.formServer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.adobe.formServer.RunTimeContext;
import com.adobe.formServer.interfaces.FormServerException;
import com.adobe.formServer.standin.FormServerStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class OptionsTest {

    private static FormServerStandIn standIn;

    @BeforeClass
    public static void start() throws Exception {
        standIn = FormServerStandIn.start(0);
    }

    @AfterClass
    public static void stop() throws Exception {
        standIn.stop();
    }

    @Test
    public void defaultsComeFromTheConfigurationBeanElseFromOptions() throws Exception {
        standIn.getConfig().setOutputType(1);
        standIn.getConfig().setValidationReporting(2);
        standIn.getConfig().setLocale("de");
        standIn.getConfig().setCharset("UTF-8");
        standIn.getConfig().setCacheEnabled(false);
        // Points the singleton at the live configuration bean, so the values set above become the
        // defaults.
        MBean.getInstance().init(standIn.getAgentId(), FormServerStandIn.CONFIG_MBEAN_NAME);
        Options options = new Options(new RunTimeContext());
        options.resetOptionString();
        // Read from the bean, CacheEnabled comes out as false and a FontDirectories entry under
        // java.home's lib/fonts is added; the whole string ends with a trailing &.
        assertEquals("OutputType=1&ValidationUI=0&ValidationReporting=2&ValidationBorder=2&Locale=de&Charset=UTF-8"
                + "&CacheEnabled=false&FontDirectories=" + System.getProperty("java.home") + "/lib/fonts&",
                options.getOptions());

        // A name with no registered bean makes Options fall back to its own defaults: the cache
        // flag is 1 and no FontDirectories entry appears.
        MBean.getInstance().init(standIn.getAgentId(), "com.adobe.formServer:type=Missing");
        options.resetOptionString();
        assertEquals("OutputType=0&ValidationUI=0&ValidationReporting=0&ValidationBorder=2&Locale=en"
                + "&Charset=iso-8859-1&CacheEnabled=1&", options.getOptions());
    }

    @Test
    public void optionsMergeAndValidationReportingMovesOffTheFrameUnderFormBodyOutput() throws Exception {
        MBean.getInstance().init(standIn.getAgentId(), "com.adobe.formServer:type=Missing");
        // Options given to the constructor and options added through setOption merge, and a later
        // value for the same name replaces the earlier one.
        Options options = new Options("Locale=fr&PageNumber=3", new RunTimeContext());
        options.setOption("Charset=UTF-8&ValidationReporting=1");
        assertEquals("fr", options.getOption("Locale"));
        assertEquals("UTF-8", options.getCharSet());
        assertEquals("3", options.getPageNumber());
        assertEquals("1", options.getOption("ValidationReporting"));
        // Switching to OutputType 1, form body output, is expected to move ValidationReporting
        // from 1 to 5.
        options.setOption("OutputType=1");
        assertEquals("5", options.getOption("ValidationReporting"));
        // An explicit ValidationReporting given after that is kept as it is.
        options.setOption("ValidationReporting=6");
        assertEquals("6", options.getOption("ValidationReporting"));
    }

    @Test
    public void badValuesAndOptionStringsAreRefused() throws Exception {
        MBean.getInstance().init(standIn.getAgentId(), "com.adobe.formServer:type=Missing");
        // The bad page number is refused only when it is read, not when the option string is
        // stored.
        Options options = new Options("PageNumber=three", new RunTimeContext());
        try {
            options.getPageNumber();
            fail("a page number must be a number");
        } catch (FormServerException expected) {
            assertEquals("Bad value for option PageNumber: three", expected.getMessage());
        }
        try {
            // A pair without = is refused as soon as it is set, with the bad.options.string text.
            options.setOption("PageNumber");
            fail("an option without '=' must be refused");
        } catch (FormServerException expected) {
            assertEquals(LogUtils.getResourceString("bad.options.string"), expected.getMessage());
        }
    }
}
