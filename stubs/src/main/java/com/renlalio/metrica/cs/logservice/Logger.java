/*
 * Stand-in for the Metrica log service's Logger: written from its callers here.
 */
package com.renlalio.metrica.cs.logservice;

/**
 * Writes log messages.
 */
public interface Logger {

    /**
     * @param message the message to log
     */
    public void log(LogMessage message);

    /**
     * @param message the message to log; its %e stands for the exception
     * @param exception the exception to log
     */
    public void log(LogMessage message, Throwable exception);

    /**
     * @param message the message to log; its %s places stand for the parameters
     * @param parameters the values of the %s places
     */
    public void log(LogMessage message, LogMessageParameters parameters);
}
