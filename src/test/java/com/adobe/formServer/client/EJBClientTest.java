/*
 * Exercises EJBClient, as FormServerFactory builds it in two EJB types, against one
 * FormServerStandIn started for the whole class. One is a remote-home client that finds naming
 * through the system property; the other is a local-home client handed its own InitialContext.
 * Both carry the same invocation context, and assertPage proves it reached the bean by the byte
 * count the page reports. The tests cover the factory's settings and defaults, the remote stubs,
 * rendering and submission with byte and Document input, and how lookup and bean failures reach
 * the caller, reusing SOAPClientTest's helpers and posted data.
 */
package com.adobe.formServer.client;

import static com.adobe.formServer.client.SOAPClientTest.POSTED;
import static com.adobe.formServer.client.SOAPClientTest.assertServletRequestSubmission;
import static com.adobe.formServer.client.SOAPClientTest.assertSubmission;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.adobe.formServer.ejb.IFormServerHome;
import com.adobe.formServer.ejb.IFormServerLocalHome;
import com.adobe.formServer.ejb._IFormServerHome_Stub;
import com.adobe.formServer.ejb._IFormServer_Stub;
import com.adobe.formServer.interfaces.IFormServer;
import com.adobe.formServer.interfaces.IOutputContext;
import com.adobe.formServer.interfaces.ProcessFormSubmissionException;
import com.adobe.formServer.interfaces.RenderFormException;
import com.adobe.formServer.standin.FormServerStandIn;
import com.adobe.idp.Context;
import com.adobe.idp.Document;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.xml.sax.SAXParseException;

public class EJBClientTest {

    private static final byte[] DATA = "<data><name>Ann</name></data>".getBytes(StandardCharsets.UTF_8);

    private static FormServerStandIn standIn;
    private static EJBClient remote;
    private static EJBClient local;
    /**
     * There is one shared instance, so assertSame and the byte count in assertPage compare against
     * exactly what the clients were given.
     */
    private static final Context CONTEXT = new Context();

    @BeforeClass
    public static void start() throws Exception {
        standIn = FormServerStandIn.start(0);
        // The remote client finds the naming service through the standard provider setting
        System.setProperty(javax.naming.Context.INITIAL_CONTEXT_FACTORY, FormServerStandIn.NAMING_FACTORY);
        Properties props = new Properties();
        props.put(FormServerFactory.INVCONTEXT_PROP, CONTEXT);
        // Type "0" gives the remote home; the factory test shows that "1" gives
        // EJB_TYPE_LOCALHOME.
        props.setProperty(FormServerFactory.EJBTYPE_PROP, "0");
        remote = (EJBClient) FormServerFactory.create(props);
        // The local client is handed an InitialContext made for the stand-in's naming service
        System.clearProperty(javax.naming.Context.INITIAL_CONTEXT_FACTORY);
        local = (EJBClient) FormServerFactory.create(localProps());
    }

    @AfterClass
    public static void stop() throws Exception {
        standIn.stop();
    }

    /**
     * Builds a new InitialContext on each call, so every test that uses it gets a client
     * independent of the shared ones.
     */
    static Properties localProps() throws Exception {
        Hashtable<String, String> env = new Hashtable<>();
        env.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY, FormServerStandIn.NAMING_FACTORY);
        Properties props = new Properties();
        props.put(FormServerFactory.INITCONTEXT_PROP, new InitialContext(env));
        props.setProperty(FormServerFactory.JNDINAME_PROP, IFormServerLocalHome.JNDI_NAME);
        props.setProperty(FormServerFactory.EJBTYPE_PROP, "1");
        props.put(FormServerFactory.INVCONTEXT_PROP, CONTEXT);
        return props;
    }

    @Test
    public void factorySetsTheClientUpFromTheNamingProperties() throws Exception {
        Properties props = localProps();
        EJBClient client = (EJBClient) FormServerFactory.create(props);
        assertEquals(IFormServerLocalHome.JNDI_NAME, client.getJNDIName());
        assertEquals(EJBClient.EJB_TYPE_LOCALHOME, client.getEJBType());
        // The factory keeps the very InitialContext object it was given.
        assertSame(props.get(FormServerFactory.INITCONTEXT_PROP), client.getInitialContext());
        assertSame(CONTEXT, client.getInvocationContext());

        // With no properties at all the client falls back to the remote home's JNDI name and type,
        // and it has no invocation context.
        EJBClient byDefault = (EJBClient) FormServerFactory.create(null);
        assertEquals(IFormServerHome.JNDI_NAME, byDefault.getJNDIName());
        assertEquals(EJBClient.EJB_TYPE_HOME, byDefault.getEJBType());
        assertNull(byDefault.getInvocationContext());
    }

    static void assertPage(IOutputContext out) throws Exception {
        String page = out.getOutputString();
        assertTrue(page, page.startsWith("<html"));
        assertTrue(page, page.contains("name=\"name\" value=\"Ann\">"));
        assertTrue(page, page.contains("Invocation context: Context of " + CONTEXT.toByteArray().length + " bytes"));
        assertEquals("text/html; charset=UTF-8", out.getContentType());
    }

    @Test
    public void remoteHomeAndBeanAreReachedThroughTheShippedStubs() throws Exception {
        Object home = remote.getInitialContext().lookup(remote.getJNDIName());
        // narrow turns the looked-up object into the home interface; the checks below confirm that
        // both the home and the bean it creates are the shipped stub classes.
        IFormServerHome narrowed = (IFormServerHome) PortableRemoteObject.narrow(home, IFormServerHome.class);
        assertTrue(narrowed instanceof _IFormServerHome_Stub);
        assertTrue(narrowed.create() instanceof _IFormServer_Stub);
    }

    @Test
    public void renderFormThroughTheRemoteAndTheLocalHome() throws Exception {
        for (IFormServer client : new IFormServer[] { remote, local }) {
            // The data goes in once as bytes and once as a Document, and both must give the same
            // page.
            assertPage(client.renderForm("q", null, DATA, "Charset=UTF-8", null, null, null, null, null));
            assertPage(client.renderForm("q", null, new Document(new ByteArrayInputStream(DATA)), "Charset=UTF-8",
                    null, null, null, null, null));
        }
    }

    @Test
    public void processFormSubmissionThroughTheRemoteAndTheLocalHome() throws Exception {
        for (IFormServer client : new IFormServer[] { remote, local }) {
            // With the third argument null the user agent comes from the header string; in the
            // next call the header string is empty and the agent is passed directly.
            assertSubmission(client.processFormSubmission(POSTED, "&HTTP_USER_AGENT=Test/1.0", null, null), "Test/1.0");
            assertSubmission(client.processFormSubmission(new Document(new ByteArrayInputStream(POSTED)), "",
                    "Doc/1.0", null), "Doc/1.0");
            assertServletRequestSubmission(client);
        }
    }

    @Test
    public void failuresReachTheCallerAndANewNameIsFollowed() throws Exception {
        EJBClient client = (EJBClient) FormServerFactory.create(localProps());
        // Points an existing client at a name that nothing is bound to.
        client.setJNDIName("ejb/not/bound", EJBClient.EJB_TYPE_LOCALHOME);
        try {
            // initCache lets the lookup error out unwrapped, while renderForm below wraps it as
            // the cause of a RenderFormException.
            client.initCache();
            fail("an unbound name must fail the lookup");
        } catch (NameNotFoundException expected) {
        }
        try {
            client.renderForm("q", null, DATA, null, null, null, null, null, null);
            fail("an unbound name must fail the render");
        } catch (RenderFormException expected) {
            assertTrue(expected.getCause() instanceof NameNotFoundException);
        }
        // Setting a bound name and calling initCache again makes the same client work, so a failed
        // lookup does not leave it broken.
        client.setJNDIName(IFormServerLocalHome.JNDI_NAME, EJBClient.EJB_TYPE_LOCALHOME);
        client.initCache();
        assertPage(client.renderForm("q", null, DATA, "Charset=UTF-8", null, null, null, null, null));
        try {
            // Unclosed XML makes the bean fail, and the client reports that as a
            // RenderFormException.
            client.renderForm("q", null, "<data>".getBytes(), null, null, null, null, null, null);
            fail("a bean failure must fail the render");
        } catch (RenderFormException expected) {
        }
        try {
            // The remote client turns a failing submission into a ProcessFormSubmissionException.
            remote.processFormSubmission("FSAction=99".getBytes(), "", null, null);
            fail("a bean failure must fail the submission");
        } catch (ProcessFormSubmissionException expected) {
        }
    }

    @Test
    public void beanExceptionComesBackThroughTheRemoteStub() throws Exception {
        try {
            remote.renderForm("q", null, "<data>".getBytes(), null, null, null, null, null, null);
            fail("input data that is not XML must fail the render");
        } catch (RenderFormException expected) {
            // The bean's own exception, read from the reply, not an UnexpectedException wrapped here
            assertTrue(String.valueOf(expected.getCause()), expected.getCause() instanceof SAXParseException);
        }
    }
}
