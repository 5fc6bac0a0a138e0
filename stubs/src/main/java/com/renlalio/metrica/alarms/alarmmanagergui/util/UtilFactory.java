/*
 * Stand-in for the Alarm Manager GUI's UtilFactory: its message look-up, from the message catalogue.
 */
package com.renlalio.metrica.alarms.alarmmanagergui.util;

import com.renlalio.metrica.cs.logservice.LogMessage;

/**
 * Utilities of the Alarm Manager GUI.
 */
public class UtilFactory {

    /**
     * @param messageName the name of a message
     * @return its text, or null when the catalogue lacks it
     */
    public static String getMessage(String messageName) {
        return (String) LogMessage.getCatalogue().get(messageName);
    }
}
