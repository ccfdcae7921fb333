/*
 * Checks the MBean singleton and the static MBeanUtils helpers against the configuration MBean
 * that a local FormServerStandIn server registers under its own agent ID. The singleton must be
 * given the agent ID and an object-name pattern through init before any attribute or operation is
 * read. MBeanUtils instead takes the agent ID on each call. Settings are written through
 * standIn.getConfig() first, so the reads show live values rather than defaults.
 */
package com.adobe.formServer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adobe.formServer.standin.FormServerStandIn;

import javax.management.ObjectName;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class MBeanTest {

    private static FormServerStandIn standIn;
    private static String agentId;

    @BeforeClass
    public static void start() throws Exception {
        standIn = FormServerStandIn.start(0);
        agentId = standIn.getAgentId();
    }

    @AfterClass
    public static void stop() throws Exception {
        standIn.stop();
    }

    @Test
    public void theSingletonReadsAttributesAndInvokesOperationsOfTheConfigurationBean() throws Exception {
        standIn.getConfig().setLocale("fr");
        standIn.getConfig().setFontMapURI("file:/opt/fonts/fontmap.xml");
        MBean mBean = MBean.getInstance();
        mBean.init(agentId, "com.adobe.formServer:*");
        assertEquals("fr", mBean.getMBeanAttribute("Locale"));
        // getMBeanAttributeObject returns the attribute in its own type, here an Integer, while
        // getMBeanAttribute returns text.
        assertEquals(Integer.valueOf(2), mBean.getMBeanAttributeObject("ValidationBorder"));
        assertEquals("true", mBean.getMBeanAttribute("CacheEnabled"));
        assertTrue(mBean.getAllMBeansNames().contains(new ObjectName(FormServerStandIn.CONFIG_MBEAN_NAME)));
        // The font manager is expected to answer with the directory of the font map URI set above:
        // file:/opt/fonts/fontmap.xml gives file:/opt/fonts.
        assertEquals("FontDirectories=file:/opt/fonts", mBean.invokeOperation("queryFontManager"));
    }

    @Test
    public void mBeanUtilsFindsTheServerByItsAgentIdAndSaysWhatIsNotFound() throws Exception {
        standIn.getConfig().setCharset("UTF-16");
        assertTrue(MBeanUtils.getAllMBeanServers().contains(MBeanUtils.getMBeanServer(agentId)));
        assertTrue(MBeanUtils.getAllMBeansNames(agentId).contains(new ObjectName(FormServerStandIn.CONFIG_MBEAN_NAME)));
        assertEquals("UTF-16", MBeanUtils.getMBeanAttribute(agentId, FormServerStandIn.CONFIG_MBEAN_NAME, "Charset"));
        // An unknown bean name is expected to return a not-found message as the value, not to
        // throw.
        assertEquals("Charset in com.adobe.formServer:type=Other not found.",
                MBeanUtils.getMBeanAttribute(agentId, "com.adobe.formServer:type=Other", "Charset"));
    }
}
