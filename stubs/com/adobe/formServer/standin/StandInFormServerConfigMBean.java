/*
 * Stand-in for the management interface of the form server's configuration bean (part of the host,
 * not rebuilt here): the settings of FormServerConfigOperations, and the font manager query that
 * Options invokes.
 */
package com.adobe.formServer.standin;

import com.adobe.formServer.mbean.FormServerConfigOperations;

public interface StandInFormServerConfigMBean extends FormServerConfigOperations {

    /** The font directories, as an option string ("FontDirectories=..."). */
    String queryFontManager();
}
