package com.adobe.formServer.utils;

import java.util.Iterator;
import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.JMException;
import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.RuntimeOperationsException;

/**
 * <p>This class provides utility methods to access MBean attributes
 *
 * <ul>
 *  <li> Methods to get the current <code>MBeanServer</code>
 *  <li> Methods to get list of installed MBeans
 *  <li> Methods to get attributes of a given MBean
 * </ul>
 *
 * <p>The package also defines a singleton object 'mBean' using the
 * "Lazy Instantiation" design pattern.
 *
 * <p> For efficiency, this class finds the instance of the form server and
 * caches MBeanServer and ObjectName internally and provides a getter method
 * for the MBeanServer.
 * If the class MBean is to be used, the init() method must be called.
 * 
 * @see MBeanUtils
 */
public final class MBean  {

    /**
     * One and only object, created on first use.
     */ 
    private static MBean _mBean = null;

    /**
     * Currently used MBeanServer.
     */
    private MBeanServer m_oMBeanServer = null;

    /**
     * ObjectName for the FormServer in the MBeanServer.
     */
    private ObjectName m_oObjectName = null;

    /**
     * Constructor.
     */
    private MBean() {
    }

    /**
     * Gets MBean object.
     *
     * @return MBean object.
     */
    public static synchronized MBean getInstance() {
        if (_mBean == null) {
            _mBean = new MBean();
        }
        return _mBean;
    }

    /**
     * Initializes the members.
     *
     * @param agentId Name of MBeanServer.
     * @param mBeanName Name of FormServer MBean to find.
     * @throws MalformedObjectNameException There is a problem with mBeanName
     */
    public void init(String agentId, String mBeanName)
            throws MalformedObjectNameException {

        m_oMBeanServer = MBeanUtils.getMBeanServer(agentId);

        if (m_oMBeanServer != null) {
            m_oObjectName = getObjectName(mBeanName);
        }
    }

    /**
     * Get MBeanServer.
     *
     * @return MBeanServer
     */
    public MBeanServer getCurrentMBeanServer() {
        return m_oMBeanServer;
    }

    /**
     * Gets names of all installed MBeans.
     *
     * @return Names of All MBeans.
     */
    public Set getAllMBeansNames() {
        Set myMBeans = null;
        if (m_oMBeanServer != null) {
            myMBeans = m_oMBeanServer.queryNames(null, null);
        }
        return myMBeans;
    }

    /**
     * Gets attribute values of a given MBean as Object.
     *
     * @param inAttrName Name of the attribute.
     * @return Attribute values.
     * @throws JMException MBean object exception.
     */
    public Object getMBeanAttributeObject(String inAttrName)
            throws JMException {
        Object attribute = null;

        if ((m_oMBeanServer != null) && (m_oObjectName != null)) {

            attribute = m_oMBeanServer.getAttribute(m_oObjectName, inAttrName);
        }
        return attribute;
    }
    
    /**
     * Gets attribute values of a given MBean as String.
     *
     * @param inAttrName Name of the attribute.
     * @return Attribute values.
     * @throws JMException MBean object exception.
     */
    public String getMBeanAttribute(String inAttrName)
            throws JMException {
        String value = null;
        
        Object attr = this.getMBeanAttributeObject(inAttrName);

        if (attr != null) {
           value = attr.toString();
        } 
        return value;
    }
    
    /**
     * To call MBean operation.
     *
     * @param operationName MBean operation name
     * @return Result of the operation, or null if it failed
     */
	public Object invokeOperation(String operationName) {
		Object ret = null;
		
		try {
			ret = m_oMBeanServer.invoke(m_oObjectName,
							   			operationName,
							   			new Object[0],
							   			new String[0]);
		} catch (InstanceNotFoundException e) {
			System.err.print(e);
		} catch (MBeanException e) {
			System.err.print(e);
		} catch (ReflectionException e) {
			System.err.print(e);
		} catch (RuntimeOperationsException e) {
			System.err.print(e);
		}
		
		return ret;
	}

	/**
     * Gets objectName of a given MBeanServer.
     *
     * @param name Object name pattern of the MBean to find
     * @return objectName The object name for the MBean
     * @throws MalformedObjectNameException One or more of the required
     * 		  parameters is missing or cannot be constructed.
     */
    private ObjectName getObjectName(String name)
            throws MalformedObjectNameException {

        Set nameSet = m_oMBeanServer.queryNames(new ObjectName(name), null);
        Iterator nameIter = nameSet.iterator();

        if (nameIter.hasNext()) {
            return (ObjectName) nameIter.next();
        }
        return null;
    }
}
