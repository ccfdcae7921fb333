/* Replacement for the platform's logged message with 2 argument(s); see Msg0. */
package com.adobe.logging;

import java.util.logging.Level;

public class Msg2 extends Msg0 {

    public Msg2(String id, Level level, String template) {
        super(id, level, template);
    }
}
