/*
 * Stand-in for the Alarm Viewer GUI's MessageCatalogue: its message look-up, from the message catalogue.
 */
package com.renlalio.metrica.alarms.alarmviewergui.utils;

import com.renlalio.metrica.cs.logservice.LogMessage;

/**
 * The messages of the Alarm Viewer GUI.
 */
public class MessageCatalogue {

    /**
     * @param messageName the name of a message
     * @return its text, or null when the catalogue lacks it
     */
    public static String getMesssage(String messageName) {
        return (String) LogMessage.getCatalogue().get(messageName);
    }
}
