/*
 * Stand-in for the Metrica log service's LoggerJDBCImpl: the log database can't be had, so only
 * the name of its property is here.
 */
package com.renlalio.metrica.cs.logservice;

/**
 * The logger that writes to the log database.
 */
public class LoggerJDBCImpl {

    /**
     * @return the name of the property that holds the log database's URL
     */
    public static String getURLPropertyName() {
        return "logDatabaseURL";
    }
}
