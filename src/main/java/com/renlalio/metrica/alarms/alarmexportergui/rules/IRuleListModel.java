/*
 * Contract for a rule list exposed as a Swing ListModel, offering a read, a reload and the removal
 * of a single rule.
 */
package com.renlalio.metrica.alarms.alarmexportergui.rules;

import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportRule;
import com.renlalio.metrica.cs.util.MetricaBusinessException;

import javax.swing.ListModel;

public  interface IRuleListModel {
  public abstract ListModel getRules()
    throws MetricaBusinessException;

  public abstract ListModel refresh()
    throws MetricaBusinessException;

  public abstract void removeRule(AlarmExportRule rule)
    throws MetricaBusinessException;
}
