/* Replacement for the platform's logged message with 3 argument(s); see Msg0. */
package com.adobe.logging;

import java.util.logging.Level;

public class Msg3 extends Msg0 {

    public Msg3(String id, Level level, String template) {
        super(id, level, template);
    }
}
