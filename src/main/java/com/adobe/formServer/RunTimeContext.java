package com.adobe.formServer;

import com.adobe.formServer.utils.LogUtils;
import com.adobe.formServer.utils.MBean;

import javax.management.JMException;

/**
 * The run-time context that Options reads its defaults from: attributes of the configuration bean
 * found through the MBean singleton, and logging through LogUtils.
 */
public class RunTimeContext
{
    /**
     * @return the attribute's value as a string, or null when no bean is found or it has no such
     * attribute
     */
    public String getMBeanAttribute(String sName)
    {
        try
        {
            return MBean.getInstance().getMBeanAttribute(sName);
        }
        catch (JMException e)
        {
            return null;
        }
    }

    public void logMessage(Class oClass, int severity, String resourceID, String[] args)
    {
        LogUtils.logMessage(oClass, severity, resourceID, args);
    }
}
