package com.renlalio.metrica.alarms.alarmexportergui.targetgroups.actions;

import com.renlalio.metrica.alarms.alarmexportergui.IDialogCallbackHandler;
import com.renlalio.metrica.alarms.alarmexportergui.targetgroups.ITargetGroupListModel;
import com.renlalio.metrica.alarms.alarmexportergui.targetgroups.TargetGroupEditor;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.cs.logservice.Logger;
import com.renlalio.metrica.cs.util.MetricaBusinessException;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.Action;

/**
 * <p>
 * This class implements action that should be invoked in order to launch
 * a dialog for editing target group.
 * </p>
 * 
 */
public class EditTargetGroupAction extends AbstractTargetGroupManagementAction {

	private static final long serialVersionUID = 332123213757432876L;


    /*---------------------------------------------------------------------------------
    public methods
    ---------------------------------------------------------------------------------*/

	/**
	 * Create new EditTargetGroupAction instance.
	 */
	public EditTargetGroupAction(final ITargetGroupListModel aModel, 
            final IDialogCallbackHandler dialogHandler, final Logger log) {
		super(aModel, dialogHandler, log);

		// The same localised text is used for both the button label and its tooltip.
		String label = AlarmExporterGUIUtilities.getMessage(
				AlarmExporterGUILog.EDIT.getMessageName());
		putValue(Action.SHORT_DESCRIPTION, label);
		putValue(Action.NAME, label);
	}


	/**
	 * This method creates an instance of <class>TargetGroupEditor</class>,
	 * which launches edit dialog in order to edit the selected target group.
	 * 
	 * @param event Action event.
	 */
	public void actionPerformed(final ActionEvent event) {
        //obtain the selected target group
		List selection = getSelection();

		// With nothing selected, no editor is opened.
		if(selection.isEmpty()) {
			return;
		}

		try {
            // Only the first selected entry is edited. The cast requires the list entries to be
            // group name strings.
            String selectedTargetGroup = (String)selection.get(0);
		    new TargetGroupEditor(selectedTargetGroup);

		    //refresh model
            _model.refresh();
		} catch(MetricaBusinessException e) {
            // Business failures are logged only: no dialog is shown and the list is not refreshed.
            _log.log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, e);
		}
	}


}
