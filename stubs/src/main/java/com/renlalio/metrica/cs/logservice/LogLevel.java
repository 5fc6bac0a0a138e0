/*
 * Stand-in for the Metrica log service's LogLevel: written from its callers here.
 */
package com.renlalio.metrica.cs.logservice;

/**
 * The levels of log messages, least severe first.
 */
public enum LogLevel {
    DEBUG, INFO, AUDIT, WARNING, ERROR, FATAL;

    /**
     * @return the name of the property that holds the configured log level
     */
    public static String getPropertyName() {
        return "logLevel";
    }
}
