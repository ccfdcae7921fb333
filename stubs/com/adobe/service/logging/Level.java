/*
 * Replacement for the platform's logging severity, which can't be had here: severities 0 (fatal)
 * to 7 (debug), as LogUtils numbers them, mapped onto java.util.logging levels.
 */
package com.adobe.service.logging;

public final class Level {

    private final java.util.logging.Level jdkLevel;

    private Level(java.util.logging.Level jdkLevel) {
        this.jdkLevel = jdkLevel;
    }

    /** 0 to 3 (fatal, alert, critical, error) are SEVERE, 4 WARNING, 5 and 6 INFO, 7 and above FINE. */
    public static Level toLevel(int severity) {
        if (severity <= 3) return new Level(java.util.logging.Level.SEVERE);
        if (severity == 4) return new Level(java.util.logging.Level.WARNING);
        if (severity <= 6) return new Level(java.util.logging.Level.INFO);
        return new Level(java.util.logging.Level.FINE);
    }

    public java.util.logging.Level jdkLevel() {
        return jdkLevel;
    }
}
