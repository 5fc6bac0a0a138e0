/*
 * Stand-in for the Metrica log service's LoggerType: written from its callers here.
 */
package com.renlalio.metrica.cs.logservice;

/**
 * Where a logger writes.
 */
public enum LoggerType {
    CONSOLE, FILE, DATABASE;

    /**
     * @return the name of the property that holds the configured logger type
     */
    public static String getPropertyName() {
        return "logType";
    }
}
