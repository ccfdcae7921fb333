/*
 * Drives the CORBA FormServerConfig stub against a local FormServerStandIn server, which publishes
 * its configuration under two references: one through a POA and one through a tie. The ORB is
 * built from the server's own ORB properties and is destroyed before the server stops. The tests
 * write settings through the generated stub, pass a reference through an Any and a Holder, and
 * check that narrowing a reference of another type fails with BAD_PARAM.
 */
package com.adobe.formServer.mbean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.adobe.formServer.standin.FormServerStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.OutputStream;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.Servant;

public class FormServerConfigCorbaTest {

    private static FormServerStandIn standIn;
    private static ORB orb;

    @BeforeClass
    public static void start() throws Exception {
        standIn = FormServerStandIn.start(0);
        orb = ORB.init(new String[0], FormServerStandIn.orbProperties());
    }

    @AfterClass
    public static void stop() throws Exception {
        orb.destroy();
        standIn.stop();
    }

    private static FormServerConfig narrow(String ior) {
        return FormServerConfigHelper.narrow(orb.string_to_object(ior));
    }

    @Test
    public void settingsAreReadAndWrittenThroughTheStubAgainstBothTies() {
        // Each pass uses one of the two references, and the seed PDF read straight from
        // standIn.getConfig() shows that writes through either reference reach the server's
        // configuration.
        for (String ior : new String[] { standIn.getPoaIor(), standIn.getTieIor() }) {
            FormServerConfig config = narrow(ior);
            // The é checks that non-ASCII text crosses the ORB intact in both directions.
            config.setLocale("dé-" + ior.length());
            config.setOutputType(1);
            config.setValidationBorder(-7);
            config.setCacheEnabled(false);
            config.setSeedPDF("seed.pdf");
            assertEquals("dé-" + ior.length(), config.getLocale());
            assertEquals(1, config.getOutputType());
            assertEquals(-7, config.getValidationBorder());
            assertFalse(config.isCacheEnabled());
            assertEquals("seed.pdf", standIn.getConfig().getSeedPDF());
            assertEquals("Arial;Helvetica;Liberation Sans", config.getFontMappings("Arial"));
            // In this expected string the cache flag is written as 0 when disabled, and
            // ValidationUI and ValidationReporting stay 0.
            assertEquals("OutputType=1&ValidationUI=0&ValidationReporting=0&ValidationBorder=-7&Locale=dé-"
                    + ior.length() + "&Charset=iso-8859-1&CacheEnabled=0", config.getOptionsString());
            // Puts the cache flag and the border back, so the next pass and later tests start from
            // the same settings.
            config.setCacheEnabled(true);
            config.setValidationBorder(2);
        }
    }

    @Test
    public void anyAndHolderGiveBackAWorkingReference() {
        FormServerConfig config = narrow(standIn.getPoaIor());
        // A reference put into an Any and taken out again still calls the same server object,
        // which the charset read through the first reference shows.
        Any any = orb.create_any();
        FormServerConfigHelper.insert(any, config);
        FormServerConfigHelper.extract(any).setCharset("UTF-8");
        assertEquals("UTF-8", config.getCharset());

        // Writing the holder to an ORB output stream and reading it back has to give a reference
        // that still works.
        OutputStream out = orb.create_output_stream();
        new FormServerConfigHolder(config)._write(out);
        FormServerConfigHolder holder = new FormServerConfigHolder();
        holder._read(out.create_input_stream());
        assertEquals("UTF-8", holder.value.getCharset());
        // Resets the charset to iso-8859-1, the value the options string in the first test
        // expects.
        holder.value.setCharset("iso-8859-1");
    }

    @Test
    public void anObjectOfAnotherTypeIsRefused() throws Exception {
        // The root POA must be active before the reference it hands out can answer calls, such as
        // the type check that narrow makes.
        POA poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        poa.the_POAManager().activate();
        // The servant claims only an unrelated repository ID, so FormServerConfigHelper.narrow has
        // to refuse it.
        Servant other = new Servant() {
            public String[] _all_interfaces(POA p, byte[] id) {
                return new String[] { "IDL:com/example/Other:1.0" };
            }
        };
        try {
            FormServerConfigHelper.narrow(orb.string_to_object(orb.object_to_string(poa.servant_to_reference(other))));
            fail("another type is not a FormServerConfig");
        } catch (BAD_PARAM expected) {
        }
    }
}
