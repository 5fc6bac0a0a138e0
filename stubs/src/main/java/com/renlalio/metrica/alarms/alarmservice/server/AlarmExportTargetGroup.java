/*
 * Stand-in for the Alarm Service's AlarmExportTargetGroup value type (a CORBA struct): written from
 * its callers here.
 */
package com.renlalio.metrica.alarms.alarmservice.server;

import java.io.Serializable;

/**
 * A named group of export targets.
 */
public final class AlarmExportTargetGroup implements Serializable {

    public String targetGroupID = "";
    public String[] targetIDs = null;

    public AlarmExportTargetGroup() {
    }

    public AlarmExportTargetGroup(String targetGroupID, String[] targetIDs) {
        this.targetGroupID = targetGroupID;
        this.targetIDs = targetIDs;
    }
}
