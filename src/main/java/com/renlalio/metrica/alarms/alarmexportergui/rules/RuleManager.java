/*
 * Manager dialog for alarm export rules, built on a shared IRuleListModel. The constructor loads
 * the rules through the model before storing it, and the create, delete and edit actions each
 * receive that model together with this manager. populateLists works on the base class's _list and
 * _collection, filling _list with rule IDs read straight from the access bean instead of through
 * the model.
 */
package com.renlalio.metrica.alarms.alarmexportergui.rules;

import com.renlalio.metrica.alarms.alarmexportergui.Manager;
import com.renlalio.metrica.alarms.alarmexportergui.SelectionSensitiveAction;
import com.renlalio.metrica.alarms.alarmexportergui.client.AlarmExporterAccessWrapper;
import com.renlalio.metrica.alarms.alarmexportergui.rules.actions.CreateRuleAction;
import com.renlalio.metrica.alarms.alarmexportergui.rules.actions.DeleteRuleAction;
import com.renlalio.metrica.alarms.alarmexportergui.rules.actions.EditRuleAction;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportRule;
import com.renlalio.metrica.cs.util.MetricaBusinessException;

import java.awt.Frame;

import javax.swing.DefaultListModel;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;

public class RuleManager extends Manager
{
  private static final long serialVersionUID = 412143317574353476L;
  private IRuleListModel _ruleModel;

  public RuleManager(Frame parentFrame, IRuleListModel ruleModel) throws MetricaBusinessException
  {
    // getRules is called here, before _ruleModel is assigned, so the rules are loaded while the
    // dialog is built.
    super(parentFrame, ruleModel.getRules());
    this._ruleModel = ruleModel;
    init();
  }

  protected void init()
  {
    super.init();
  }

  /**
   * Returns an empty DefaultListModel when loading fails, after logging the error as recoverable.
   */
  protected ListModel getListModel()
  {
    try {
      return this._ruleModel.getRules();
    } catch (MetricaBusinessException e) {
      this._log.log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, e);
    }return new DefaultListModel();
  }

  public void populateLists()
  {
    AlarmExportRule[] rules = null;

    // Removes the entries of the previous pass before refilling.
    this._list.removeAll(this._collection);
    try {
      // Any exception, including a failed fetch, is logged as recoverable and leaves _list with
      // whatever was added before it.
      rules = AlarmExporterAccessWrapper.getAlarmExportAccessBean().getAlarmExportRules();
      for (int i = 0; i < rules.length; i++)
        this._list.add(rules[i].ruleID);
    }
    catch (Exception ex)
    {
      AlarmExporterGUIUtilities.getLogger().log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex);
    }

    // _collection and _list now refer to the same object, and the iterator starts again at its
    // first ID.
    this._collection = this._list;
    this._iterator = this._collection.iterator();
  }

  public void initTitles() {
    setManagerLabel(AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.RULES.getMessageName()));
    setTitle(AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.RULE_MANAGER_WINDOW_TITLE.getMessageName()));
    // The help page key is passed on as a string.
    setHelpPageType("alarmexporter_ruleManagerHelpPage");
  }

  /**
   * Each call builds a new action bound to the shared rule model and to this manager.
   */
  protected SelectionSensitiveAction getCreateAction()
  {
    return new CreateRuleAction(this._ruleModel, this, this._log);
  }

  protected SelectionSensitiveAction getDeleteAction() {
    return new DeleteRuleAction(this._ruleModel, this, this._log);
  }

  protected SelectionSensitiveAction getUpdateAction() {
    return new EditRuleAction(this._ruleModel, this, this._log);
  }

  protected ListCellRenderer getListCellRenderer() {
    return new AlarmListCellRenderer();
  }
}
