/*
 * Stand-in for the Alarm Service's AlarmEmailTemplateSummary: written from its callers here.
 */
package com.renlalio.metrica.alarms.alarmservice.common.email.model;

import java.io.Serializable;

/**
 * The summary of an alarm email template.
 */
public class AlarmEmailTemplateSummary implements Serializable {

    private String _displayName;

    /**
     * @param displayName the name that the user sees
     */
    public AlarmEmailTemplateSummary(String displayName) {
        _displayName = displayName;
    }

    /**
     * @return the name that the user sees
     */
    public String getDisplayName() {
        return _displayName;
    }
}
