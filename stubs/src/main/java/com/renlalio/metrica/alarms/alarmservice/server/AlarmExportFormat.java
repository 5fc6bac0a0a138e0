/*
 * Stand-in for the Alarm Service's AlarmExportFormat (a CORBA enum): written from its callers here.
 */
package com.renlalio.metrica.alarms.alarmservice.server;

/**
 * The formats in which alarms are exported.
 */
public enum AlarmExportFormat {
    NameValueFormat, SemicolonFormat
}
