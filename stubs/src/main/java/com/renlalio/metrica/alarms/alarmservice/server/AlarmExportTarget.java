/*
 * Stand-in for the Alarm Service's AlarmExportTarget value type (a CORBA struct): written from its
 * callers here.
 */
package com.renlalio.metrica.alarms.alarmservice.server;

import java.io.Serializable;

/**
 * Where alarms are exported to: a file, a program, an email or an SNMP trap.
 */
public final class AlarmExportTarget implements Serializable {

    public String targetID = "";
    public AlarmExportTargetType targetType = null;
    public String outputLocation = "";

    public AlarmExportTarget() {
    }

    public AlarmExportTarget(String targetID, AlarmExportTargetType targetType, String outputLocation) {
        this.targetID = targetID;
        this.targetType = targetType;
        this.outputLocation = outputLocation;
    }
}
