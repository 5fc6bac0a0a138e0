/*
 * Stand-in for the home interface of the Alarm Exporter Access EJB: written from its callers here.
 */
package com.renlalio.metrica.alarms.alarmexporteraccess.persistence;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/**
 * Creates the Alarm Exporter Access beans.
 */
public interface AlarmExporterAccessHome {

    /**
     * @return a new Alarm Exporter Access bean
     */
    public AlarmExporterAccess create() throws CreateException, RemoteException;
}
