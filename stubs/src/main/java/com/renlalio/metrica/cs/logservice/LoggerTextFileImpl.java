/*
 * Stand-in for the Metrica log service's LoggerTextFileImpl: the logger that writes a text file.
 */
package com.renlalio.metrica.cs.logservice;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;

/**
 * Appends the log lines to a text file.
 */
public class LoggerTextFileImpl extends LoggerImpl {

    /**
     * @param level the least level written
     * @param fileName the file that the lines are appended to
     * @throws FileNotFoundException when the file can't be opened
     */
    public LoggerTextFileImpl(LogLevel level, String fileName) throws FileNotFoundException {
        super(level, new PrintStream(new FileOutputStream(fileName, true)));
    }

    /**
     * @return the name of the property that holds the log file's name
     */
    public static String getFileNamePropertyName() {
        return "logFileName";
    }
}
