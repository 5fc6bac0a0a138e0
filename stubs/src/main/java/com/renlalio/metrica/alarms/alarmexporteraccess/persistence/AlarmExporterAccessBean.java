/*
 * Stand-in for the Alarm Exporter Access server (an EJB on the Metrica application server, with its
 * database, property service and message catalogue). It runs inside the program's own process:
 * the rules, targets and target groups are kept in memory for the life of the process, empty at
 * each start; the reference data and the properties are read from data files beside it
 * (alarmexporteraccess/referencedata.properties and alarmexporteraccess/propertyservice.properties);
 * the messages come from the catalogue of every LogMessage made.
 */
package com.renlalio.metrica.alarms.alarmexporteraccess.persistence;

import com.renlalio.metrica.alarms.alarmservice.common.email.model.AlarmEmailTemplateSummary;
import com.renlalio.metrica.alarms.alarmservice.common.email.model.SummaryCollection;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmDocumentSummary;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportRule;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportTarget;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportTargetGroup;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportTargetType;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmServiceUtils;
import com.renlalio.metrica.cs.logservice.LogMessage;
import com.renlalio.metrica.cs.propertyservice.common.Property;
import com.renlalio.metrica.cs.util.MetricaBusinessException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The home of the Alarm Exporter Access server and its one bean. Values pass as they do in a
 * remote call: the bean stores and returns copies, never the caller's objects.
 */
public class AlarmExporterAccessBean implements AlarmExporterAccessHome, AlarmExporterAccess {

    private static final String REFERENCE_DATA = "/alarmexporteraccess/referencedata.properties";
    private static final String PROPERTIES = "/alarmexporteraccess/propertyservice.properties";

    /** The stored rules, targets and target groups, by ID, in the order they were made. */
    private Map _rules = new LinkedHashMap();
    private Map _targets = new LinkedHashMap();
    private Map _targetGroups = new LinkedHashMap();

    /**
     * @return the bean: every caller shares its data
     */
    public AlarmExporterAccess create() {
        return this;
    }

    public synchronized AlarmExportRule[] getAlarmExportRules() throws RemoteException {
        return (AlarmExportRule[]) copy(_rules.values().toArray(new AlarmExportRule[0]));
    }

    public synchronized AlarmExportTarget[] getAlarmExportTargets() throws RemoteException {
        return (AlarmExportTarget[]) copy(_targets.values().toArray(new AlarmExportTarget[0]));
    }

    public synchronized AlarmExportTargetGroup[] getAlarmExportTargetGroups() throws RemoteException {
        return (AlarmExportTargetGroup[]) copy(_targetGroups.values().toArray(new AlarmExportTargetGroup[0]));
    }

    public synchronized String[] getAlarmExportTargetIDs() {
        return (String[]) _targets.keySet().toArray(new String[0]);
    }

    public synchronized String[] getAlarmExportTargetGroupIDs() {
        return (String[]) _targetGroups.keySet().toArray(new String[0]);
    }

    public synchronized void createAlarmExportRule(AlarmExportRule rule)
        throws RemoteException, MetricaBusinessException {
        store(_rules, "Rule", null, rule.ruleID, copy(rule));
    }

    /**
     * Replaces the rule; the stored rule keeps its active state.
     */
    public synchronized void updateAlarmExportRule(String ruleID, AlarmExportRule rule)
        throws RemoteException, MetricaBusinessException {
        AlarmExportRule stored = (AlarmExportRule) find(_rules, "Rule", ruleID);
        AlarmExportRule updated = (AlarmExportRule) copy(rule);
        updated.isRuleActive = stored.isRuleActive;
        store(_rules, "Rule", ruleID, rule.ruleID, updated);
    }

    /**
     * Deletes the rule, unless it is active.
     */
    public synchronized void deleteAlarmExportRule(String ruleID) throws MetricaBusinessException {
        if (((AlarmExportRule) find(_rules, "Rule", ruleID)).isRuleActive) {
            throw new MetricaBusinessException("Rule '" + ruleID + "' is active");
        }
        _rules.remove(ruleID);
    }

    public synchronized void createAlarmExportTarget(AlarmExportTarget target)
        throws RemoteException, MetricaBusinessException {
        store(_targets, "Target", null, target.targetID, copy(target));
    }

    public synchronized void updateAlarmExportTarget(String targetID, AlarmExportTarget target)
        throws RemoteException, MetricaBusinessException {
        store(_targets, "Target", targetID, target.targetID, copy(target));
    }

    /**
     * Deletes the target, unless a rule or a target group names it.
     */
    public synchronized void deleteAlarmExportTarget(String targetID) throws MetricaBusinessException {
        find(_targets, "Target", targetID);
        for (Iterator it = _rules.values().iterator(); it.hasNext();) {
            AlarmExportRule rule = (AlarmExportRule) it.next();
            if (targetID.equals(rule.targetID)) {
                throw new MetricaBusinessException("Target '" + targetID + "' is used by rule '" + rule.ruleID + "'");
            }
        }
        for (Iterator it = _targetGroups.values().iterator(); it.hasNext();) {
            AlarmExportTargetGroup group = (AlarmExportTargetGroup) it.next();
            if (Arrays.asList(group.targetIDs).contains(targetID)) {
                throw new MetricaBusinessException("Target '" + targetID + "' is used by target group '"
                    + group.targetGroupID + "'");
            }
        }
        _targets.remove(targetID);
    }

    public synchronized void createAlarmExportTargetGroup(AlarmExportTargetGroup targetGroup)
        throws RemoteException, MetricaBusinessException {
        store(_targetGroups, "Target group", null, targetGroup.targetGroupID, copy(targetGroup));
    }

    public synchronized void updateAlarmExportTargetGroup(String targetGroupID, AlarmExportTargetGroup targetGroup)
        throws RemoteException, MetricaBusinessException {
        store(_targetGroups, "Target group", targetGroupID, targetGroup.targetGroupID, copy(targetGroup));
    }

    /**
     * Deletes the target group, unless a rule names it.
     */
    public synchronized void deleteAlarmExportTargetGroup(String targetGroupID) throws MetricaBusinessException {
        find(_targetGroups, "Target group", targetGroupID);
        for (Iterator it = _rules.values().iterator(); it.hasNext();) {
            AlarmExportRule rule = (AlarmExportRule) it.next();
            if (targetGroupID.equals(rule.targetGroupID)) {
                throw new MetricaBusinessException("Target group '" + targetGroupID + "' is used by rule '"
                    + rule.ruleID + "'");
            }
        }
        _targetGroups.remove(targetGroupID);
    }

    /**
     * Sets the stored rules active and inactive; refuses the whole change if it names an unknown rule.
     */
    public synchronized void updateRuleConfiguration(String[] activeRuleIDs, String[] inactiveRuleIDs)
        throws MetricaBusinessException {
        List ids = new ArrayList(Arrays.asList(activeRuleIDs));
        ids.addAll(Arrays.asList(inactiveRuleIDs));
        for (Iterator it = ids.iterator(); it.hasNext();) {
            find(_rules, "Rule", (String) it.next());
        }
        for (int i = 0; i < ids.size(); i++) {
            ((AlarmExportRule) _rules.get(ids.get(i))).isRuleActive = (i < activeRuleIDs.length);
        }
    }

    /**
     * Checks the location as the server would on its own machine: a file, an absolute path whose
     * folder exists; a program, an existing executable file; an email, a To and a From; an SNMP
     * trap, an address and a port number.
     */
    public boolean isTargetLocationValid(AlarmExportTargetType targetType, String targetLocation) {
        if (targetType == null || targetLocation == null) {
            return false;
        }
        File file = new File(targetLocation);
        switch (targetType) {
            case File:
                return file.isAbsolute() && file.getParentFile() != null && file.getParentFile().isDirectory();
            case Program:
                return file.isFile() && file.canExecute();
            case Email:
                return AlarmServiceUtils.getParameter(targetLocation, "TO").trim().length() > 0
                    && AlarmServiceUtils.getParameter(targetLocation, "FROM").trim().length() > 0;
            case SNMPTrap:
                return AlarmServiceUtils.getParameter(targetLocation, "IPADDR").trim().length() > 0
                    && AlarmServiceUtils.getParameter(targetLocation, "PORTNUM").matches("[0-9]{1,5}")
                    && Integer.parseInt(AlarmServiceUtils.getParameter(targetLocation, "PORTNUM")) <= 65535;
            default:
                return false;
        }
    }

    public String[] getAlarmTypes() throws RemoteException {
        return getReferenceData("alarmTypes");
    }

    public AlarmDocumentSummary[] getAllAlarmDefinitions() throws RemoteException {
        String[] alarmIDs = getReferenceData("alarmDefinitions");
        AlarmDocumentSummary[] summaries = new AlarmDocumentSummary[alarmIDs.length];
        for (int i = 0; i < alarmIDs.length; i++) {
            summaries[i] = new AlarmDocumentSummary(alarmIDs[i]);
        }
        return summaries;
    }

    public SummaryCollection getAllAlarmEmailTemplateSummaries() throws RemoteException {
        String[] names = getReferenceData("emailTemplates");
        SummaryCollection summaries = new SummaryCollection();
        for (int i = 0; i < names.length; i++) {
            summaries.add(new AlarmEmailTemplateSummary(names[i]));
        }
        return summaries;
    }

    public Property getProperty(String context, String propertyName) throws RemoteException {
        String value = load(PROPERTIES).getProperty(context + "/" + propertyName);
        return (value == null) ? null : new Property(propertyName, value);
    }

    public Property findProperty(String context, String propertyName) throws RemoteException {
        return getProperty(context, propertyName);
    }

    public Map getMessagesWithPrefix(String prefix) {
        Map messages = LogMessage.getCatalogue();
        for (Iterator it = messages.keySet().iterator(); it.hasNext();) {
            if (!((String) it.next()).startsWith(prefix)) {
                it.remove();
            }
        }
        return messages;
    }

    /**
     * @return the stored value with that ID
     * @throws MetricaBusinessException when there is none
     */
    private static Object find(Map values, String kind, String id) throws MetricaBusinessException {
        if (!values.containsKey(id)) {
            throw new MetricaBusinessException(kind + " '" + id + "' does not exist");
        }
        return values.get(id);
    }

    /**
     * Stores a value under its ID, in place of the value with the old ID (null for a new value);
     * a renamed value goes last.
     *
     * @throws MetricaBusinessException when the old ID is unknown, the ID is empty, or another value has it
     */
    private static void store(Map values, String kind, String oldID, String id, Object value)
        throws MetricaBusinessException {
        if (oldID != null) {
            find(values, kind, oldID);
        }
        if (id == null || id.trim().length() == 0) {
            throw new MetricaBusinessException(kind + " has no name");
        }
        if (!id.equals(oldID) && values.containsKey(id)) {
            throw new MetricaBusinessException(kind + " '" + id + "' already exists");
        }
        if (oldID != null && !oldID.equals(id)) {
            values.remove(oldID);
        }
        values.put(id, value);
    }

    /**
     * @return a copy of the value, made as a remote call makes it
     */
    private static Object copy(Object value) throws RemoteException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        }
        catch (Exception e) {
            throw new RemoteException("Unable to pass " + value, e);
        }
    }

    private static String[] getReferenceData(String name) throws RemoteException {
        return load(REFERENCE_DATA).getProperty(name, "").split(",");
    }

    private static Properties load(String resource) throws RemoteException {
        Properties properties = new Properties();
        try (InputStream in = AlarmExporterAccessBean.class.getResourceAsStream(resource)) {
            properties.load(in);
        }
        catch (Exception e) {
            throw new RemoteException("Unable to read " + resource, e);
        }
        return properties;
    }
}
