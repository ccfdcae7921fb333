/* Replacement for the platform's logged message with 1 argument(s); see Msg0. */
package com.adobe.logging;

import java.util.logging.Level;

public class Msg1 extends Msg0 {

    public Msg1(String id, Level level, String template) {
        super(id, level, template);
    }
}
