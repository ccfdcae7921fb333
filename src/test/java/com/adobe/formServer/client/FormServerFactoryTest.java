/*
 * Checks that FormServerFactory builds a client through a class named in CLASSNAME_PROP, and that
 * a class it cannot use ends in a FormServerException. CustomFactory keeps the Properties it is
 * handed in a static field. That lets the first test show two things: the factory passes its own
 * Properties object through unchanged, and it prefers the named class even when an endpoint is set
 * too.
 */
package com.adobe.formServer.client;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.adobe.formServer.interfaces.FormServerException;
import com.adobe.formServer.interfaces.IFormServer;

import java.util.Properties;

import org.junit.Test;

public class FormServerFactoryTest {

    /** A client factory of the caller's own, named by CLASSNAME_PROP. */
    public static class CustomFactory {
        /**
         * A fixed instance, so the test can check by identity that the factory returned exactly
         * what create made.
         */
        static final IFormServer MADE = new SOAPClient("http://127.0.0.1:1/");
        static Properties given;

        public static IFormServer create(Properties props) {
            given = props;
            return MADE;
        }
    }

    @Test
    public void aNamedClassIsMadeThroughItsStaticCreateEvenBesideAnEndpoint() throws Exception {
        Properties props = new Properties();
        props.setProperty(FormServerFactory.CLASSNAME_PROP, CustomFactory.class.getName());
        props.setProperty(FormServerFactory.ENDPOINT_PROP, "http://127.0.0.1:2/");
        assertSame(CustomFactory.MADE, FormServerFactory.create(props));
        assertSame(props, CustomFactory.given);
    }

    @Test
    public void aClassThatCannotBeMadeEndsInFormServerException() {
        // Two failing cases: a class that does not exist, and an existing class, String, that has
        // no static create taking Properties.
        for (String name : new String[] { "no.such.Client", String.class.getName() }) {
            Properties props = new Properties();
            props.setProperty(FormServerFactory.CLASSNAME_PROP, name);
            try {
                FormServerFactory.create(props);
                fail(name + " must be refused");
            } catch (FormServerException expected) {
            }
        }
    }
}
