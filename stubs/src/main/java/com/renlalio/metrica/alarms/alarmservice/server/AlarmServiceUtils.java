/*
 * Stand-in for the Alarm Service's AlarmServiceUtils: written from its callers here.
 */
package com.renlalio.metrica.alarms.alarmservice.server;

/**
 * Helpers of the Alarm Service.
 */
public class AlarmServiceUtils {

    private static final String START = "<STARTPARAM>";
    private static final String END = "<ENDPARAM>";

    /**
     * Reads a parameter out of a target location made of
     * <code>&lt;STARTPARAM&gt;NAME"value"&lt;ENDPARAM&gt;</code> strings.
     *
     * @param location the target location
     * @param name the name of the parameter
     * @return its value, or "" when the location does not hold it
     */
    public static String getParameter(String location, String name) {
        String prefix = START + name + "\"";
        int start = (location == null) ? -1 : location.indexOf(prefix);
        if (start < 0) {
            return "";
        }
        start += prefix.length();
        int end = location.indexOf("\"" + END, start);
        return (end < 0) ? "" : location.substring(start, end);
    }
}
