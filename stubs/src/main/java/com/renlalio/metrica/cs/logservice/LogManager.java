/*
 * Stand-in for the Metrica log service's LogManager: written from its callers here.
 */
package com.renlalio.metrica.cs.logservice;

import java.io.FileNotFoundException;
import java.util.Map;

/**
 * Makes loggers from their configuration.
 */
public class LogManager {

    /**
     * Makes a logger from the level and type in the properties: a text file for FILE, the console
     * otherwise. With no level, INFO.
     *
     * @param context the property context of the application that logs
     * @param properties the log level, logger type and file name, by their property names
     * @return the logger
     * @throws FileNotFoundException when the log file can't be opened
     */
    public static Logger createLoggerFromProperties(String context, Map properties)
        throws FileNotFoundException {
        Object level = properties.get(LogLevel.getPropertyName());
        LogLevel logLevel = (level == null) ? LogLevel.INFO : LogLevel.valueOf(level.toString());
        if (LoggerType.FILE.toString().equals(properties.get(LoggerType.getPropertyName()))) {
            return new LoggerTextFileImpl(logLevel,
                (String) properties.get(LoggerTextFileImpl.getFileNamePropertyName()));
        }
        return new LoggerImpl(logLevel, System.out);
    }
}
