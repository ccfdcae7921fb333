/*
 * Replacement for the platform's logged message type, which can't be had here: a message id, a
 * java.util.logging level and a template whose {0}, {1}, {2} are filled from the arguments.
 * Msg1, Msg2 and Msg3 are the forms that take one, two and three arguments.
 */
package com.adobe.logging;

import java.util.logging.Level;

public class Msg0 {

    private final String id;
    private final Level level;
    private final String template;

    public Msg0(String id, Level level, String template) {
        this.id = id;
        this.level = level;
        this.template = template;
    }

    Level level() {
        return level;
    }

    /** The id, then the template with each {i} replaced by the i-th argument. */
    String format(Object[] args) {
        String text = template;
        for (int i = 0; i < args.length; i++) {
            text = text.replace("{" + i + "}", String.valueOf(args[i]));
        }
        return id + " " + text;
    }
}
