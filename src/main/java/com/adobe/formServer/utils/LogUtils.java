package com.adobe.formServer.utils;

import com.adobe.logging.AdobeLogger;
import com.adobe.logging.Msg0;
import com.adobe.logging.Msg1;
import com.adobe.logging.Msg2;
import com.adobe.logging.Msg3;
import com.adobe.service.logging.Level;

import java.util.ResourceBundle;

/** A utility class for logging FormServer messages. */
public class LogUtils {

    /** the severity LOG_FATAL value. */
    public static final int LOG_FATAL = 0;

    /** the severity LOG_ALERT value. */
    public static final int LOG_ALERT = 1;

    /** the severity LOG_CRITICAL value. */
    public static final int LOG_CRITICAL = 2;

    /** the severity LOG_ERROR value. */
    public static final int LOG_ERROR = 3;

    /** the severity LOG_WARN value. */
    public static final int LOG_WARN = 4;

    /** the severity LOG_NOTICE value. */
    public static final int LOG_NOTICE = 5;

    /** the severity LOG_INFO value. */
    public static final int LOG_INFO = 6;

    /** the severity LOG_DEBUG value. */
    public static final int LOG_DEBUG = 7;

    /** the severity LOG_PERFORMANCE value. */
    public static final int LOG_PERFORMANCE = 5;

    /** the default resource bundle for log strings. */
    public static String DEF_FS_LOGGING_BUNDLE = "com.adobe.formServer.fsLogging";

    /**
     * Gets a resource string.
     * 
     * @param bundle the resource bundle from which to get the string.
     * @param resourceID the resource ID of the desired string.
     */
    public static String getResourceString(ResourceBundle bundle, String resourceID) {
        if (bundle == null) {
            // Loaded on each call that passes no bundle. ResourceBundle caches loaded bundles.
            bundle = ResourceBundle.getBundle(DEF_FS_LOGGING_BUNDLE);
        }
        // A missing key throws MissingResourceException, and a non-string value throws
        // ClassCastException.
        return (String) bundle.getObject(resourceID);
    }

    /**
     * Gets a resource string.
     * 
     * @param resourceID the resource ID of the desired string.
     */
    public static String getResourceString(String resourceID) {
        return getResourceString(null, resourceID);
    }

    /**
     * Gets a resource string composited with the specified arguments.
     * 
     * @param bundle the resource bundle from which to get the string.
     * @param resourceID the resource ID of the desired string.
     * @param args the arguments with which to composite the string.
     */
    public static String getResourceString(ResourceBundle bundle, String resourceID, String[] args) {
        if (bundle == null) {
            bundle = ResourceBundle.getBundle(DEF_FS_LOGGING_BUNDLE);
        }
        String res = (String) bundle.getObject(resourceID);
        // Only the first occurrence of each {i} is replaced, in index order, so text from an
        // earlier argument that contains "{1}" is replaced too. For example, "File {0} at {1}"
        // with ["a","b"] gives "File a at b". Extra arguments are ignored, and tokens without an
        // argument stay as written.
        if (args != null) { // tokens are {0}, {1}, etc.
            for (int i = 0; i < args.length; i++) {
                String tok = "{" + i + "}";
                int j = res.indexOf(tok);
                if (j >= 0) {
                    res = res.substring(0, j) + args[i] + res.substring(j + tok.length());
                }
            }
        }
        return res;
    }

    /**
     * Gets a resource string composited with the specified arguments.
     * 
     * @param resourceID the resource ID of the desired string.
     * @param args the arguments with which to composite the string.
     */
    public static String getResourceString(String resourceID, String[] args) {
        return getResourceString(null, resourceID, args);
    }

    /**
     * Logs a message.
     * 
     * @param oClass the class that wrote the message.
     * @param severity the severity level of the message.
     * @param bundle the resource bundle from which to get the message string.
     * @param resourceID the resourceID of the message string.
     */
    public static void logMessage(Class oClass, int severity, ResourceBundle bundle, String resourceID) {
        logMessage(oClass, severity, bundle, resourceID, null);
    }

    /**
     * Logs a message.
     * 
     * @param oClass the class that wrote the message.
     * @param severity the severity level of the message.
     * @param resourceID the resourceID of the message string.
     */
    public static void logMessage(Class oClass, int severity, String resourceID) {
        logMessage(oClass, severity, (ResourceBundle) null, resourceID);
    }

    /**
     * Logs a message with assembly arguments.
     * 
     * @param oClass the class that wrote the message.
     * @param severity the severity level of the message.
     * @param resourceID the resourceID of the message string.
     * @param args the array of argument strings to use when assembling the message.
     */
    public static void logMessage(Class oClass, int severity, String resourceID, String[] args) {
        logMessage(oClass, severity, (ResourceBundle) null, resourceID, args);
    }

    /**
     * Logs a message with assembly arguments.
     * 
     * @param oClass the class that wrote the message.
     * @param severity the severity level of the message.
     * @param bundle the resource bundle from which to get the message string.
     * @param resourceID the resourceID of the message string.
     * @param args the array of argument strings to use when assembling the message.
     */
    public static void logMessage(Class oClass, int severity, ResourceBundle bundle, String resourceID, String[] args) {
        try {
            // The raw template is read here. Argument substitution is left to the Msg objects.
            String sLogString = getResourceString(bundle, resourceID);
            // A missing key throws instead and ends up in the catch below, so this placeholder
            // covers only null or empty values.
            if (sLogString == null || sLogString.length() == 0) {
                sLogString = "** this msg not found in resources **";
            }
            AdobeLogger logger = AdobeLogger.getAdobeLogger(oClass);
            Level adobeLevel = Level.toLevel(severity);
            // An empty args array is logged as no arguments. Arguments beyond the third are
            // dropped.
            if (args == null || args.length == 0) {
                logger.log(new Msg0(resourceID, adobeLevel.jdkLevel(), sLogString));
            } else if (args.length == 1) {
                logger.log(new Msg1(resourceID, adobeLevel.jdkLevel(), sLogString), args[0]);
            } else if (args.length == 2) {
                logger.log(new Msg2(resourceID, adobeLevel.jdkLevel(), sLogString), args[0], args[1]);
            } else if (args.length >= 3) {
                logger.log(new Msg3(resourceID, adobeLevel.jdkLevel(), sLogString), args[0], args[1], args[2]);
            }
        } catch (Exception e) {
            String err = e.getMessage();
            if (err == null) {
                err = e.getClass().getName();
            }
            System.out.print("[FormServer] logMessage error: " + e + " args passed: ");
            if (args != null) {
                for (int i = 0; i < args.length; i++) {
                    System.out.print(args[i]);
                }
            }
            System.out.println("");
        }
    }

    /**
     * Writes a simple information message to the server log.
     * 
     * @param oClass the class that will be the source of the message.
     * @param text the source-assembled message text.
     */
    public static void logInfo(Class oClass, String text) {
        // The text is passed as the only argument to the FS501 message.
        logMessage(oClass, LOG_INFO, "FS501", new String[] { text });
    }
}
