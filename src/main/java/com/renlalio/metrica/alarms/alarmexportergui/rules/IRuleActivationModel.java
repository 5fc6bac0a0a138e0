/*
 * Contract for a model that keeps rules in an active and an inactive list model and moves them
 * between the two, singly or all at once, with save and restore as the remaining operations; every
 * method may throw MetricaBusinessException.
 */
package com.renlalio.metrica.alarms.alarmexportergui.rules;

import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportRule;
import com.renlalio.metrica.cs.util.MetricaBusinessException;

import javax.swing.ListModel;

public interface IRuleActivationModel
{
  public abstract ListModel getActiveRules()
    throws MetricaBusinessException;

  public abstract ListModel getInactiveRules()
    throws MetricaBusinessException;

  public abstract void activateRule(AlarmExportRule rule)
    throws MetricaBusinessException;

  public abstract void deactivateRule(AlarmExportRule rule)
    throws MetricaBusinessException;

  public abstract void activateAllRules()
    throws MetricaBusinessException;

  public abstract void deactivateAllRules()
    throws MetricaBusinessException;

  public abstract void save()
    throws MetricaBusinessException;

  public abstract void restore()
    throws MetricaBusinessException;
}
