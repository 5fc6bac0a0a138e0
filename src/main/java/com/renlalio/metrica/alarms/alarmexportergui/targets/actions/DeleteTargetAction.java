/*
 * Swing action that, once the user confirms in an OK/Cancel dialog, removes the first selected
 * target id through the model, refreshes the list and reports the outcome in a message dialog.
 * Nothing happens when the selection is empty or the user does not confirm, and failures are both
 * shown to the user and logged as recoverable.
 */
package com.renlalio.metrica.alarms.alarmexportergui.targets.actions;

import com.renlalio.metrica.alarms.alarmexportergui.IDialogCallbackHandler;
import com.renlalio.metrica.alarms.alarmexportergui.targets.ITargetListModel;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.cs.logservice.Logger;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/**
 * Deletes the first selected target from the manager list.
 * No restrictions, but user must confirm.
 * 
 */
public class DeleteTargetAction extends AbstractTargetManagementAction {
   private static final long serialVersionUID = 41113219757432876L;

   public DeleteTargetAction(ITargetListModel model, IDialogCallbackHandler dialogHandler, Logger log) {
      super(model, dialogHandler, log);
      String label = AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.DELETE.getMessageName());
      putValue(AbstractAction.SHORT_DESCRIPTION, label);
      putValue(AbstractAction.NAME, label);
   }

   public void actionPerformed(ActionEvent e) {
      List selection = getSelection();
      // With nothing selected there is no id to delete, so the action returns before any
      // confirmation dialog appears.
      if (selection.isEmpty()) return;
      // Confirm
      int option = _dialogHandler.showConfirmDialog(
            AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.DELETE_CONFIRMATION_PROMPT.getMessageName()),
            AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.DELETE_CONFIRMATION.getMessageName()),
            JOptionPane.OK_CANCEL_OPTION);
      // Any answer other than OK leaves the target untouched.
      if (option == JOptionPane.OK_OPTION) {
          // Selection entries are cast to String ids; a non-String entry would throw
          // ClassCastException here, outside the try block below.
          String targetId = (String) selection.get(0);  // Only the first selected target is deleted
          try {
              // remove from DB
              _model.removeTarget(targetId);
              // refresh GUI
              _model.refresh();
              // Reached only after both the removal and the refresh have completed without an
              // exception.
              _dialogHandler.showMessageDialog("Target '" + targetId + "' is deleted permanently");
          }
          catch (Exception ex) {
              // Any exception from either the removal or the refresh ends here, so the user sees
              // one generic message while the details go to the log.
              _dialogHandler.showMessageDialog("Unable to remove target");
              _log.log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex);
          }
      }
   }
}
