/*
 * Stand-in for the Metrica log service's LogMessage: written from its callers here.
 */
package com.renlalio.metrica.cs.logservice;

import java.util.HashMap;
import java.util.Map;

/**
 * A log message definition: its level, its unique name and its text, where %s stands for a
 * parameter and %e for an exception. Every message made is recorded in the message catalogue.
 */
public class LogMessage {

    /** The text of every message made, by name. */
    private static Map _catalogue = new HashMap();

    private LogLevel _level;
    private String _name;
    private String _text;

    /**
     * @param level the level of the message
     * @param name the unique name of the message
     * @param text the text of the message
     */
    public LogMessage(LogLevel level, String name, String text) {
        _level = level;
        _name = name;
        _text = text;
        synchronized (_catalogue) {
            _catalogue.put(name, text);
        }
    }

    /**
     * @return the unique name of the message
     */
    public String getMessageName() {
        return _name;
    }

    LogLevel getLevel() {
        return _level;
    }

    String getText() {
        return _text;
    }

    /**
     * @return a copy of the message catalogue: the text of every message made, by name
     */
    public static Map getCatalogue() {
        synchronized (_catalogue) {
            return new HashMap(_catalogue);
        }
    }
}
