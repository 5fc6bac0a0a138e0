/*
 * Caches the alarm export rules fetched through AlarmExporterAccess in one DefaultListModel, which
 * getRules and refresh both return, so any view bound to it sees later reloads and removals.
 * getRules fetches only on first use, refresh always fetches again, and removeRule deletes on the
 * server before dropping the rule from the local list.
 */
package com.renlalio.metrica.alarms.alarmexportergui.rules;

import com.renlalio.metrica.alarms.alarmexporteraccess.persistence.AlarmExporterAccess;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportRule;
import com.renlalio.metrica.cs.util.MetricaBusinessException;

import java.rmi.RemoteException;

import javax.swing.DefaultListModel;
import javax.swing.ListModel;

public class DefaultRuleListModelImpl implements IRuleListModel {
  /**
   * The same instance for the object's whole lifetime; loadRules clears and refills it rather than
   * replacing it, which keeps views bound to it current.
   */
  private DefaultListModel _rules = new DefaultListModel();
  private AlarmExporterAccess _alarmAccess;
  /**
   * Set only after a fetch succeeds, so a failed first load is tried again on the next getRules.
   */
  private boolean initialised;

  public DefaultRuleListModelImpl(AlarmExporterAccess alarmAcess) {
    this._alarmAccess = alarmAcess;
  }

  public ListModel getRules() throws MetricaBusinessException {
    loadRules(false);
    return this._rules;
  }

  public ListModel refresh() throws MetricaBusinessException {
    loadRules(true);
    return this._rules;
  }

  public void removeRule(AlarmExportRule rule)
    throws MetricaBusinessException
  {
    try
    {
      this._alarmAccess.deleteAlarmExportRule(rule.ruleID);
    } catch (RemoteException e) {
      throw new MetricaBusinessException("Failed to remove rule", e);
    }
    // Reached only if the remote delete did not throw, so a failed delete leaves the list
    // unchanged; removeElement matches by equals, not by ruleID.
    _rules.removeElement(rule);
  }

  private void loadRules(boolean force) throws MetricaBusinessException {
    try {
      if ((force) || (!this.initialised)) {
        // Fetched before the clear, so a RemoteException leaves the current contents in place.
        AlarmExportRule[] rules = _alarmAccess.getAlarmExportRules();
        _rules.clear();
        for (int i = 0; i < rules.length; i++) {
          // Skips repeated ruleIDs with a linear scan: a fetch returning IDs A, B, A yields the
          // list A, B.
          if (!containsRule(_rules, rules[i])) {
            _rules.addElement(rules[i]);
          }
        }
        this.initialised = true;
      }
    } catch (RemoteException e) {
      throw new MetricaBusinessException("Failed to load rules", e);
    }
  }

  private boolean containsRule(ListModel list, AlarmExportRule rule) {
    for (int i = 0; i < list.getSize(); i++) {
      if (((AlarmExportRule)list.getElementAt(i)).ruleID.equals(rule.ruleID)) {
        return true;
      }
    }
    return false;
  }
}
