package com.renlalio.metrica.alarms.alarmexportergui.targetgroups.actions;

import com.renlalio.metrica.alarms.alarmexportergui.IDialogCallbackHandler;
import com.renlalio.metrica.alarms.alarmexportergui.targetgroups.ITargetGroupListModel;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.cs.logservice.Logger;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.Action;
import javax.swing.JOptionPane;

/**
 * <p>
 * This class implements action that should be invoked in order to remove the
 * currently selected target group from the model.
 * </p>
 *
 */
public class DeleteTargetGroupAction extends AbstractTargetGroupManagementAction {

	private static final long serialVersionUID = 212122219727432876L;

    /*---------------------------------------------------------------------------------
    public methods
    ---------------------------------------------------------------------------------*/

	/**
	 * Create new DeleteTargetGroupAction instance.
	 */
	public DeleteTargetGroupAction(final ITargetGroupListModel aModel, 
            final IDialogCallbackHandler dialogHandler, final Logger log) {
		super(aModel, dialogHandler, log);

        String label = AlarmExporterGUIUtilities.getMessage(
                AlarmExporterGUILog.DELETE.getMessageName());
		putValue(Action.SHORT_DESCRIPTION, label);
		putValue(Action.NAME, label);
	}


	/**
	 * This method removes the currently selected target group from
	 * the list model.
	 * 
	 * @param event Action event.
	 */
	public void actionPerformed(final ActionEvent event) {

		//obtain the selected target group
		List selection = getSelection();

		// With nothing selected, no confirmation is shown and nothing is removed.
		if(selection.isEmpty()) {
			return;
		}

		//ask for confirmation
		int answer =
            _dialogHandler.showConfirmDialog(AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.
					DELETE_CONFIRMATION_PROMPT.getMessageName()),
					AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.
						DELETE_CONFIRMATION.getMessageName()),
					JOptionPane.OK_CANCEL_OPTION);

		// Any answer other than OK, such as cancel, leaves the group untouched.
		if(answer == JOptionPane.OK_OPTION) {
			// Only the first selected entry is removed, even when several are selected. The cast
			// requires the list entries to be group name strings.
			String selectedTargetGroup = (String)selection.get(0);
			//delete target group from model
			try {
				// This catch covers both removal and refresh. A failure in either shows the same
				// generic message and is logged.
				_model.removeTargetGroup(selectedTargetGroup);
                //refresh the lists
                _model.refresh();
                _dialogHandler.showMessageDialog(
                        "Target Group '" + selectedTargetGroup + "' is deleted permanently");
			} catch(Exception e) {
                _dialogHandler.showMessageDialog("Unable to remove target group");
                _log.log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, e);
			}
		}
	}


}
