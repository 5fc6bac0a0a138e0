/*
 * Stand-in for the Alarm Exporter Access's MetricaSessionException: the user's session has ended.
 */
package com.renlalio.metrica.alarms.alarmexporteraccess;

import com.renlalio.metrica.cs.util.MetricaBusinessException;

/**
 * Thrown by the server when the user's session has ended.
 */
public class MetricaSessionException extends MetricaBusinessException {

    /**
     * @param message why the session ended
     */
    public MetricaSessionException(String message) {
        super(message);
    }
}
