/*
 * Stand-in for the Alarm Service's AlarmExportRule value type (a CORBA struct): written from its
 * callers here.
 */
package com.renlalio.metrica.alarms.alarmservice.server;

import java.io.Serializable;

/**
 * A rule that exports the alarms of some types and specific problems to a target or a target group.
 */
public final class AlarmExportRule implements Serializable {

    public String ruleID = "";
    public boolean isRuleActive = false;
    public String targetID = "";
    public String targetGroupID = "";
    public AlarmExportFormat localAlarmExportFormat = null;
    public String[] alarmTypes = null;
    public String[] specificProblems = null;

    public AlarmExportRule() {
    }

    public AlarmExportRule(String ruleID, boolean isRuleActive, String targetID, String targetGroupID,
        AlarmExportFormat localAlarmExportFormat, String[] alarmTypes, String[] specificProblems) {
        this.ruleID = ruleID;
        this.isRuleActive = isRuleActive;
        this.targetID = targetID;
        this.targetGroupID = targetGroupID;
        this.localAlarmExportFormat = localAlarmExportFormat;
        this.alarmTypes = alarmTypes;
        this.specificProblems = specificProblems;
    }
}
