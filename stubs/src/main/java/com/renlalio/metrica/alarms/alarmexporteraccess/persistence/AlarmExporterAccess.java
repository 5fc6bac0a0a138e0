/*
 * Stand-in for the remote interface of the Alarm Exporter Access EJB: every method that the GUI
 * calls on it.
 */
package com.renlalio.metrica.alarms.alarmexporteraccess.persistence;

import com.renlalio.metrica.alarms.alarmservice.common.email.model.SummaryCollection;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmDocumentSummary;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportRule;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportTarget;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportTargetGroup;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportTargetType;
import com.renlalio.metrica.cs.propertyservice.common.Property;
import com.renlalio.metrica.cs.util.MetricaBusinessException;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The server's access to the alarm export rules, targets and target groups, and to the reference
 * data, properties and messages that the Alarm Exporter GUI reads.
 */
public interface AlarmExporterAccess {

    public AlarmExportRule[] getAlarmExportRules() throws RemoteException;

    public AlarmExportTarget[] getAlarmExportTargets() throws RemoteException;

    public AlarmExportTargetGroup[] getAlarmExportTargetGroups() throws RemoteException;

    public String[] getAlarmExportTargetIDs() throws RemoteException;

    public String[] getAlarmExportTargetGroupIDs() throws RemoteException;

    public void createAlarmExportRule(AlarmExportRule rule)
        throws RemoteException, MetricaBusinessException;

    public void updateAlarmExportRule(String ruleID, AlarmExportRule rule)
        throws RemoteException, MetricaBusinessException;

    public void deleteAlarmExportRule(String ruleID)
        throws RemoteException, MetricaBusinessException;

    public void createAlarmExportTarget(AlarmExportTarget target)
        throws RemoteException, MetricaBusinessException;

    public void updateAlarmExportTarget(String targetID, AlarmExportTarget target)
        throws RemoteException, MetricaBusinessException;

    public void deleteAlarmExportTarget(String targetID)
        throws RemoteException, MetricaBusinessException;

    public void createAlarmExportTargetGroup(AlarmExportTargetGroup targetGroup)
        throws RemoteException, MetricaBusinessException;

    public void updateAlarmExportTargetGroup(String targetGroupID, AlarmExportTargetGroup targetGroup)
        throws RemoteException, MetricaBusinessException;

    public void deleteAlarmExportTargetGroup(String targetGroupID)
        throws RemoteException, MetricaBusinessException;

    /**
     * Sets the named rules active and inactive.
     */
    public void updateRuleConfiguration(String[] activeRuleIDs, String[] inactiveRuleIDs)
        throws RemoteException, MetricaBusinessException;

    /**
     * @return whether the server can export to that location
     */
    public boolean isTargetLocationValid(AlarmExportTargetType targetType, String targetLocation)
        throws RemoteException, MetricaBusinessException;

    public String[] getAlarmTypes() throws RemoteException;

    public AlarmDocumentSummary[] getAllAlarmDefinitions() throws RemoteException;

    public SummaryCollection getAllAlarmEmailTemplateSummaries()
        throws RemoteException, MetricaBusinessException;

    /**
     * @return the property, or null when there is none of that name
     */
    public Property getProperty(String context, String propertyName) throws RemoteException;

    /**
     * @return the property, or null when there is none of that name
     */
    public Property findProperty(String context, String propertyName) throws RemoteException;

    /**
     * @return the text of every message whose name has the prefix, by name
     */
    public Map getMessagesWithPrefix(String prefix) throws RemoteException;
}
