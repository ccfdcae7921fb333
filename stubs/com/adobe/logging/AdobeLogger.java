/*
 * Replacement for the platform's logger, which can't be had here: logs a Msg0..Msg3 message,
 * filled from its arguments, through java.util.logging under the name of the class given.
 */
package com.adobe.logging;

import java.util.logging.Logger;

public final class AdobeLogger {

    private final String source;
    private final Logger logger;

    private AdobeLogger(String source) {
        this.source = source;
        this.logger = Logger.getLogger(source);
    }

    public static AdobeLogger getAdobeLogger(Class<?> source) {
        return new AdobeLogger(source.getName());
    }

    public void log(Msg0 msg, Object... args) {
        if (logger.isLoggable(msg.level())) {
            logger.logp(msg.level(), source, null, msg.format(args));
        }
    }
}
