/*
 * Stand-in for the Metrica log service's LoggerImpl: the console logger.
 */
package com.renlalio.metrica.cs.logservice;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.List;

/**
 * Writes each message at or above the configured level, one line each, to a stream.
 */
public class LoggerImpl implements Logger {

    private LogLevel _level;
    private PrintStream _out;

    /**
     * @param level the least level written
     * @param out where the lines go
     */
    public LoggerImpl(LogLevel level, PrintStream out) {
        _level = level;
        _out = out;
    }

    /**
     * @return the property context of the log service
     */
    public static String getLogServiceContext() {
        return "com.renlalio.metrica.cs.logservice";
    }

    public void log(LogMessage message) {
        write(message, message.getText());
    }

    public void log(LogMessage message, Throwable exception) {
        write(message, message.getText().replace("%e", String.valueOf(exception)));
    }

    public void log(LogMessage message, LogMessageParameters parameters) {
        StringBuffer text = new StringBuffer(message.getText());
        List values = parameters.getValues();
        Iterator it = values.iterator();
        int place = text.indexOf("%s");
        while (place >= 0 && it.hasNext()) {
            String value = String.valueOf(it.next());
            text.replace(place, place + 2, value);
            place = text.indexOf("%s", place + value.length());
        }
        write(message, text.toString());
    }

    private void write(LogMessage message, String text) {
        if (message.getLevel().compareTo(_level) >= 0) {
            _out.println(new StringBuffer().append(message.getLevel()).append(" ")
                .append(message.getMessageName()).append(": ").append(text).toString());
            _out.flush();
        }
    }
}
