/*
 * Stand-in for the Alarm Service's AlarmDocumentSummary value type (a CORBA struct): only the field
 * that is read here.
 */
package com.renlalio.metrica.alarms.alarmservice.server;

import java.io.Serializable;

/**
 * The summary of an alarm definition.
 */
public final class AlarmDocumentSummary implements Serializable {

    public String alarmID = "";

    public AlarmDocumentSummary(String alarmID) {
        this.alarmID = alarmID;
    }
}
