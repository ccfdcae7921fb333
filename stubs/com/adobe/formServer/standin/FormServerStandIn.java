/*
 * Stand-in for the form server (a host that is not rebuilt here), serving on 127.0.0.1 only: its
 * SOAP endpoint over HTTP, its EJB homes bound in the stand-in naming service (the remote one served
 * over RMI-IIOP on the stand-in's ORB, the local one a plain object), and its
 * configuration bean, registered in an MBeanServer and served over CORBA. One start sets it all
 * going and stop ends it.
 */
package com.adobe.formServer.standin;

import com.adobe.formServer.ejb.IFormServerHome;
import com.adobe.formServer.ejb.IFormServerLocalHome;
import com.adobe.formServer.mbean.FormServerConfigPOATie;
import com.adobe.formServer.mbean.FormServerConfig_Tie;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.rmi.Remote;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.management.MBeanServer;
import javax.management.MBeanServerDelegate;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.naming.Context;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

public final class FormServerStandIn {

    /** The path of the SOAP endpoint on the stand-in's HTTP server. */
    public static final String SOAP_PATH = "/soap/services/AdobeFSService";

    /** The value of java.naming.factory.initial that reaches the stand-in's naming service. */
    public static final String NAMING_FACTORY = StandInNaming.class.getName();

    /** The object name of the configuration bean in the stand-in's MBeanServer. */
    public static final String CONFIG_MBEAN_NAME = "com.adobe.formServer:type=FormServerConfig";

    private final HttpServer httpServer;
    private final StandInFormServerConfig config = new StandInFormServerConfig();
    private MBeanServer mbeanServer;
    private ORB orb;
    private String poaIor;
    private String tieIor;
    private final List<Remote> exported = new CopyOnWriteArrayList<>();

    private FormServerStandIn(HttpServer httpServer) {
        this.httpServer = httpServer;
    }

    /** ORB settings that keep an ORB on 127.0.0.1, at a free port. */
    public static Properties orbProperties() {
        Properties props = new Properties();
        props.setProperty("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
        props.setProperty("com.sun.corba.ee.ORBServerPort", "0");
        return props;
    }

    /**
     * Starts the stand-in on 127.0.0.1 at the given port, 0 for any free port: binds its remote and
     * local homes under IFormServerHome.JNDI_NAME and IFormServerLocalHome.JNDI_NAME (the remote
     * home as an RMI-IIOP reference, which reaches the shipped stubs when the system property
     * com.sun.corba.ee.ORBUseDynamicStub is false before the ORB classes load), registers
     * its configuration bean under CONFIG_MBEAN_NAME in a new MBeanServer, and serves that bean
     * over an ORB through FormServerConfigPOATie and through FormServerConfig_Tie.
     */
    public static FormServerStandIn start(int port) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(SOAP_PATH, new SoapEndpoint());
        server.start();
        FormServerStandIn standIn = new FormServerStandIn(server);
        try {
            standIn.orb = ORB.init(new String[0], orbProperties());
            Context naming = new StandInNaming().getInitialContext(null);
            naming.rebind(IFormServerHome.JNDI_NAME,
                    PortableRemoteObject.toStub(standIn.export(new StandInFormServerBean.RemoteHome(standIn))));
            naming.rebind(IFormServerLocalHome.JNDI_NAME, new StandInFormServerBean.LocalHome());

            standIn.mbeanServer = MBeanServerFactory.createMBeanServer();
            standIn.mbeanServer.registerMBean(standIn.config, new ObjectName(CONFIG_MBEAN_NAME));

            POA rootPOA = POAHelper.narrow(standIn.orb.resolve_initial_references("RootPOA"));
            rootPOA.the_POAManager().activate();
            standIn.poaIor = standIn.orb.object_to_string(
                    rootPOA.servant_to_reference(new FormServerConfigPOATie(standIn.config)));
            FormServerConfig_Tie tie = new FormServerConfig_Tie(standIn.config);
            standIn.orb.connect(tie);
            standIn.tieIor = standIn.orb.object_to_string(tie);
        } catch (Exception e) {
            standIn.stop();
            throw e;
        }
        return standIn;
    }

    /** Serves a remote object over RMI-IIOP on the stand-in's ORB, through the ORB's reflective tie. */
    <T extends Remote> T export(T target) {
        Tie tie = com.sun.corba.ee.spi.orb.ORB.getPresentationManager().getDynamicStubFactoryFactory()
                .getTie(target.getClass());
        Util.registerTarget(tie, target);
        tie.orb(orb);
        exported.add(target);
        return target;
    }

    /** The SOAP endpoint's URL, for FormServerFactory.ENDPOINT_PROP. */
    public String getSoapEndpoint() {
        return "http://127.0.0.1:" + httpServer.getAddress().getPort() + SOAP_PATH;
    }

    /** The configuration bean itself, as the host would change it. */
    public StandInFormServerConfig getConfig() {
        return config;
    }

    /** The agent id of the MBeanServer that holds the configuration bean. */
    public String getAgentId() throws Exception {
        return (String) mbeanServer.getAttribute(MBeanServerDelegate.DELEGATE_NAME, "MBeanServerId");
    }

    /** The IOR of the configuration bean served through FormServerConfigPOATie. */
    public String getPoaIor() {
        return poaIor;
    }

    /** The IOR of the configuration bean served through FormServerConfig_Tie. */
    public String getTieIor() {
        return tieIor;
    }

    public void stop() throws Exception {
        httpServer.stop(0);
        Context naming = new StandInNaming().getInitialContext(null);
        naming.unbind(IFormServerHome.JNDI_NAME);
        naming.unbind(IFormServerLocalHome.JNDI_NAME);
        if (mbeanServer != null) MBeanServerFactory.releaseMBeanServer(mbeanServer);
        for (Remote target : exported) Util.unexportObject(target);
        if (orb != null) {
            orb.shutdown(true);
            orb.destroy();
        }
    }
}
