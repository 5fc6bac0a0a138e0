/*
 * Stand-in for the Alarm Service's AlarmExportTargetType (a CORBA enum): written from its callers here.
 */
package com.renlalio.metrica.alarms.alarmservice.server;

/**
 * The kinds of export target.
 */
public enum AlarmExportTargetType {
    File, Program, Email, SNMPTrap, UDPPort
}
