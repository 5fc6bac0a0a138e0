/*
 * Swing action that opens the target editor with no target id and then refreshes the target list
 * model. An unsupported target type is reported in a dialog, and other business failures are only
 * logged, using the model, dialog handler and logger held by the base class.
 */
package com.renlalio.metrica.alarms.alarmexportergui.targets.actions;

import com.renlalio.metrica.alarms.alarmexportergui.IDialogCallbackHandler;
import com.renlalio.metrica.alarms.alarmexportergui.targets.ITargetListModel;
import com.renlalio.metrica.alarms.alarmexportergui.targets.TargetEditor;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.alarms.alarmexportergui.utils.TargetTypeNotSupportedException;
import com.renlalio.metrica.cs.logservice.Logger;
import com.renlalio.metrica.cs.util.MetricaBusinessException;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Creates a new target
 *
 */
public class CreateTargetAction extends AbstractTargetManagementAction {

    private static final long serialVersionUID = 412123219757432876L;

    public CreateTargetAction(ITargetListModel model, IDialogCallbackHandler dialogHandler, Logger log) {
        super(model, dialogHandler, log);
        // A new target needs no existing one, so this action is not tied to a list selection,
        // unlike the edit and delete actions.
        setSelectionRequired(false);
        String label = AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.CREATE.getMessageName());
        // One localized label serves as both the tooltip and the displayed action text.
        putValue(AbstractAction.SHORT_DESCRIPTION, label);
        putValue(AbstractAction.NAME, label);
    }

    /**
     * Displays the editor for a new target, then refreshes the model.
     */
    public void actionPerformed(ActionEvent e) {
        try {
            // Null stands where the edit action passes the selected id; the refresh below runs
            // only if the editor constructor returns without throwing.
            new TargetEditor(null);
            _model.refresh();
        } catch (TargetTypeNotSupportedException ex) {
            _dialogHandler.showMessageDialog(" Unable to update target " + ex.getMessage());
        } catch (MetricaBusinessException ex) {
            _log.log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex);
        }
    }
}
