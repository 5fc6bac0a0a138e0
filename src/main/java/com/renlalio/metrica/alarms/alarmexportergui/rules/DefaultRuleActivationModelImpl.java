package com.renlalio.metrica.alarms.alarmexportergui.rules;

import com.renlalio.metrica.alarms.alarmexportergui.client.AlarmExporterAccessWrapper;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportRule;
import com.renlalio.metrica.cs.util.MetricaBusinessException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * This class works as an intermediate storage between AlarmExporterAccess and GUI. It takes
 * AlarmExportRule objects and copies them into active and inactive List model objects,
 * ready to be displayed by JList components.
 */
public class DefaultRuleActivationModelImpl implements IRuleActivationModel {

   /**
    * List of all the available rules. Used to populate both active and inactive list
    */
   private ListModel _listModel;

   /**
    * Temporary list of the currently active rules.
    */
   private DefaultListModel _active = new DefaultListModel();

   /**
    * Temporary list of the currently inactive rules.
    */
   private DefaultListModel _inactive = new DefaultListModel();

   /**
    * Before using the model for the first time, the model has to be initialised.
    */
   private boolean initialised;

   /**
    * Flat indicating whether the model contents has changed since last time saved.
    */
   private boolean dirty;

   /**
    * Interface used to load rules initially.
    */
   private IRuleListModel mainlistModel;

   /**
    * Constructor
    * 
    * @param listModel
    */
   public DefaultRuleActivationModelImpl(IRuleListModel listModel) {
      // If getRules fails, the failure is only logged, _listModel stays null and no listener is
      // attached. loadRules attaches one on its first run.
      try {
         // Assigned before getRules so that loadRules can still refresh even when getRules throws.
         this.mainlistModel = listModel;
         this._listModel = listModel.getRules();
         this._listModel.addListDataListener(new RuleListDataListener());
      }
      catch (MetricaBusinessException ex) {
         AlarmExporterGUIUtilities.getLogger().log(
                  AlarmExporterGUILog.RECOVERABLE_EXCEPTION,
                  ex);
      }
   }

   /**
    * Save the state of currently loaded active/inactive list.
    */
   @Override
   public void save() throws MetricaBusinessException {
      // This loads only on first use. A freshly loaded model has no changes, so dirty decides
      // whether anything is sent.
      loadRules(false);
      if (!this.dirty) {
         // No need to perform any save, since no changes have
         // occurred since last time saved
         return;
      }
      try {
         // The whole configuration is sent as two arrays of rule IDs, active then inactive, each
         // in list order.
         AlarmExporterAccessWrapper.getAlarmExportAccessBean().updateRuleConfiguration(
                  toStringArray(this._active),
                  toStringArray(_inactive));
      }
      catch (RemoteException e) {
         throw new MetricaBusinessException("Save failed", e);
      }
   }

   /**
    * Restore the list of rules and their status from the underlying data source.
    */
   @Override
   public void restore() throws MetricaBusinessException {
      loadRules(true);
   }

   /**
    * Activate all available rules.
    */
   @Override
   public void activateAllRules() throws MetricaBusinessException {
      loadRules(false);
      moveRules(_inactive, _active);
   }

   /**
    * Deactivate all available rules.
    */
   @Override
   public void deactivateAllRules() throws MetricaBusinessException {
      loadRules(false);
      moveRules(this._active, this._inactive);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public ListModel getActiveRules() throws MetricaBusinessException {
      this.loadRules(false);
      return this._active;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public ListModel getInactiveRules() throws MetricaBusinessException {
      this.loadRules(false);
      return this._inactive;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void activateRule(AlarmExportRule rule) throws MetricaBusinessException {
      this.loadRules(false);
      // The flag is set before the move so it matches the list the rule ends up in.
      rule.isRuleActive = true;
      this.moveRule(rule, this._inactive, this._active);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void deactivateRule(AlarmExportRule rule) throws MetricaBusinessException {
      this.loadRules(false);
      rule.isRuleActive = false;
      this.moveRule(rule, this._active, this._inactive);
   }

   /**
    * Move rules from one active list to the other.
    * 
    * @param src Source list
    * @param dest Destination list
    */
   protected void moveRules(DefaultListModel src, DefaultListModel dest) {
      // Marked dirty even when the source is empty, so the next save sends the configuration.
      this.dirty = true;
      for (int i = 0; i < src.size(); i++) {
         ((AlarmExportRule) src.getElementAt(i)).isRuleActive = (dest == _active);
         dest.addElement(src.getElementAt(i));
      }
      // Cleared only after copying, so the loop's indices stay valid while it runs.
      src.removeAllElements();
   }

   /**
    * Move a single rule from one active list to another.
    * 
    * @param r Rule to be moved
    * @param src Source list
    * @param dest Destination list
    */
   protected void moveRule(AlarmExportRule r, DefaultListModel src, DefaultListModel dest) {
      this.dirty = true;
      for (int i = 0; i < src.getSize(); i++) {
         AlarmExportRule el = (AlarmExportRule) src.getElementAt(i);
         // Matched by ruleID, not identity, so it is the list's own element that moves, not the
         // argument.
         if (el.ruleID.equals(r.ruleID)) {
            dest.addElement(el);
            src.remove(i);
         }
      }
   }

   /**
    * Load rules from main model.
    * 
    * @param force switch controlling whether to always load the content of the DataSource or only if required
    * @throws MetricaBusinessException
    */
   private void loadRules(boolean force) throws MetricaBusinessException {
      // This runs only when forced or on first use. Later calls reuse the current lists, so moves
      // not yet saved survive until restore().
      if (force || !this.initialised) {
         ListModel loaded = this._listModel;
         // Fetched before clearing, so a thrown exception leaves both lists and the initialised
         // flag unchanged.
         this._listModel = this.mainlistModel.refresh();
         if (loaded == null) {
            // the constructor could not load the rules, so it did not listen to them
            this._listModel.addListDataListener(new RuleListDataListener());
         }
         // Both lists are rebuilt from scratch, which discards any unsaved moves.
         this._active.clear();
         this._inactive.clear();

         int ruleCount = this._listModel.getSize();
         for (int i = 0; i < ruleCount; i++) {
            AlarmExportRule rule = (AlarmExportRule) this._listModel.getElementAt(i);
            if (rule.isRuleActive) {
               // A rule ID that appears twice in the source is shown only once.
               if (!isRuleInList(this._active, rule)) {
                  this._active.addElement(rule);
               }
            }
            else {
               if (!isRuleInList(this._inactive, rule)) {
                  this._inactive.addElement(rule);
               }
            }
         }
         // Set only after a complete load, so a failed first load is retried on the next call.
         this.initialised = true;
      }
   }

   /**
    * Transform supplied rules into array of primitive Strings.
    * 
    * @param rules
    *         List model containing list of {@link AlarmExportRule}s
    * @return String array of AlarmExportRule IDs.
    */
   private String[] toStringArray(ListModel rules) {
      // An empty list gives an empty array, not null.
      String[] strings = new String[rules.getSize()];
      for (int i = 0; i < strings.length; i++) {
         AlarmExportRule rule = (AlarmExportRule) rules.getElementAt(i);
         strings[i] = rule.ruleID;
      }
      return strings;
   }

   /**
    * List data listener used for synchronising any changes applied by the Rule
    * Management Dialog (e.g. Add new, delete existing rule).
    */
   private class RuleListDataListener implements ListDataListener {

      @Override
      public void contentsChanged(ListDataEvent e) {
         // Not implemented
      }

      @Override
      public void intervalAdded(ListDataEvent e) {
         // The new rule joins the list matching its flag, unless its ID is already shown in either
         // list.
         AlarmExportRule r = (AlarmExportRule) _listModel.getElementAt(e.getIndex0());
         if (!isRuleInList(_active, r) && !isRuleInList(_inactive, r)) {
            if (r.isRuleActive) {
               _active.addElement(r);
            }
            else {
               _inactive.addElement(r);
            }
         }
      }

      @Override
      public void intervalRemoved(ListDataEvent e) {
         // The removal event does not say which rules went, so both lists are compared by ID
         // against the whole model.
         removeDeletedRules(_active);
         removeDeletedRules(_inactive);
      }

      /**
       * Utility method used to loop through the list supplied and check whether its items still
       * exist in the list model we have with it, then if they don't exist remove them from the list.
       * @param listModel
       */
      private void removeDeletedRules(DefaultListModel listModel) {
         // Removals are collected first and applied afterwards, so the scan's indices are not
         // shifted while it runs.
         List toBeDeleted = new ArrayList();
         for (int i = 0; i < listModel.getSize(); i++) {
            boolean exists = false;
            AlarmExportRule r = (AlarmExportRule) listModel.getElementAt(i);
            for (int j = 0; j < _listModel.getSize(); j++) {
               AlarmExportRule existingRule = (AlarmExportRule) _listModel.getElementAt(j);
               if (existingRule.ruleID.equals(r.ruleID)) {
                  exists = true;
               }
            }
            if (!exists) {
               toBeDeleted.add(r);
            }
         }

         for (Iterator it = toBeDeleted.iterator(); it.hasNext();) {
            listModel.removeElement(it.next());
         }
      }
   }

   /**
    * Utility method to checking whether provided rule already exists in the supplied list.
    * 
    * @param model
    *         DefaultListModel containing list of AlarmExportRule objects
    * @param rule
    *         Rule to check against.
    * @return true if exists otherwise false
    */
   private static boolean isRuleInList(DefaultListModel model, AlarmExportRule rule) {
      // Compared by ruleID, so a different object with the same ID counts as present.
      for (int i = 0; i < model.getSize(); i++) {
         AlarmExportRule r = (AlarmExportRule) model.get(i);
         if (r.ruleID.equals(rule.ruleID)) {
            return true;
         }
      }
      return false;
   }

}
