package com.renlalio.metrica.alarms.alarmexportergui.targets.actions;

import com.renlalio.metrica.alarms.alarmexportergui.IDialogCallbackHandler;
import com.renlalio.metrica.alarms.alarmexportergui.targets.ITargetListModel;
import com.renlalio.metrica.alarms.alarmexportergui.targets.TargetEditor;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.cs.logservice.Logger;
import com.renlalio.metrica.cs.util.MetricaBusinessException;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;

/**
 * Opens the target editor window where the user can modify a target's properties. If several targets
 * are selected in the target manager list, only the first one is edited.
 *
 */
public class EditTargetAction extends AbstractTargetManagementAction {
    private static final long serialVersionUID = 41013219757432876L;

    public EditTargetAction(ITargetListModel model, IDialogCallbackHandler dialogHandler, Logger log) {
        super(model, dialogHandler, log);
        String label = AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.EDIT.getMessageName());
        putValue(AbstractAction.SHORT_DESCRIPTION, label);
        putValue(AbstractAction.NAME, label);
    }

    /**
     * Displays the target editor window for the first selected target, then refreshes the model.
     */
    public void actionPerformed(ActionEvent e) {
        List selection = getSelection();
        // With nothing selected no editor opens and the model is not refreshed.
        if (selection.isEmpty()) return;
        // The cast requires the selection list to hold String target ids; any later selected
        // entries are ignored.
        String targetId = (String) selection.get(0);
        try {
            // Refresh runs only if the editor constructor returns without a
            // MetricaBusinessException; in that case the error is logged and nothing is shown to
            // the user.
            new TargetEditor(targetId);
            _model.refresh();
        } 
        catch (MetricaBusinessException ex) {
            _log.log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex);
        }
    }
}
