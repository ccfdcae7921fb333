package com.adobe.formServer.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;

/**
 * Utility class for manipulating and accessing MBeans. Contains static
 * methods used to perform common operations. Designed to be used
 * without instantiating.
 */
public final class MBeanUtils  {

    private MBeanUtils() {
    }

    /**
     * Gets all the available MBeanServers.
     */
    public static ArrayList getAllMBeanServers() {
        return MBeanServerFactory.findMBeanServer(null);
    }

    /**
     * Gets an MBeanServer for a given AgentID.
     *
     * @param inAgentId The AgentId of the MBeanServer
     * @return the value The MBeanServer
     */
    public static MBeanServer getMBeanServer(String inAgentId) {

        MBeanServer myServer = null;
        ArrayList servers = MBeanServerFactory.findMBeanServer(inAgentId);
        if (servers.size() > 0) {
            myServer = (MBeanServer) servers.get(0);
        }
        return myServer;
    }

    /**
     * Gets all the available MBeans for a given MBeanServer.
     *
     * @param inAgentId The AgentId of the MBeanServer
     * @return the master set of ServerNames
     */
    public static Set getAllMBeansNames(String inAgentId) {

        MBeanServer myServer = getMBeanServer(inAgentId);
        Set myMBeans = null;
        if (myServer != null) {
            myMBeans = myServer.queryNames(null, null);
        }
        return myMBeans;
    }

    /**
     * Gets the attribute from the MBean.
     *
     * @param inAgentId The AgentId of the MBeanServer
     * @param inName Name of the MBean
     * @param inAttrName Name of the Attribute to retreive
     * @return the Object value of the MBeans' attribute
     * @throws JMException MBean object exception
     */
    public static Object getMBeanAttributeObject(String inAgentId,
            String inName, String inAttrName) throws JMException {
        
        Object attrObject = null;
        MBeanServer server = getMBeanServer(inAgentId);

        if (server != null) {
            ObjectName fsObj = null;
			ObjectName objName = new ObjectName(inName);
			Set nameSet = server.queryNames(objName, null);
			Iterator nameIter = nameSet.iterator();

			if (nameIter.hasNext()) {
				fsObj = (ObjectName) nameIter.next();
			}
			if (fsObj != null) {
				attrObject = server.getAttribute(fsObj, inAttrName);
			}
        }

        return attrObject;
    }
    
    /**
     * Gets the attribute from the MBean.
     *
     * @param inAgentId The AgentId of the MBeanServer
     * @param inName Name of the MBean
     * @param inAttrName Name of the Attribute to retreive
     * @return the value of the MBeans' attribute converted to a string
	 * @throws JMException MBean object exception
     */
    public static String getMBeanAttribute(String inAgentId,
            String inName, String inAttrName) throws JMException {
        
        String value = null;
        
        Object attr = getMBeanAttributeObject(inAgentId, inName, inAttrName);
        
        if (attr != null) {
           value = attr.toString();
        } else {
           value = inAttrName + " in " + inName + " not found.";
        }
        
        return value;
    }

}
