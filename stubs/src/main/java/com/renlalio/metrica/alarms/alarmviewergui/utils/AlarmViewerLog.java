/*
 * Stand-in for the Alarm Viewer GUI's AlarmViewerLog: only the message used here.
 */
package com.renlalio.metrica.alarms.alarmviewergui.utils;

import com.renlalio.metrica.cs.logservice.LogLevel;
import com.renlalio.metrica.cs.logservice.LogMessage;

/**
 * The log messages of the Alarm Viewer GUI.
 */
public class AlarmViewerLog {

    public static final LogMessage APP_TERMINATED =
        new LogMessage(LogLevel.FATAL, "alarmviewergui_appTerminated", "The application will terminate");
}
