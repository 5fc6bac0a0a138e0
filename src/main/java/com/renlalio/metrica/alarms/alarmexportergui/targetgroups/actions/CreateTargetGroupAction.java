package com.renlalio.metrica.alarms.alarmexportergui.targetgroups.actions;

import com.renlalio.metrica.alarms.alarmexportergui.IDialogCallbackHandler;
import com.renlalio.metrica.alarms.alarmexportergui.targetgroups.ITargetGroupListModel;
import com.renlalio.metrica.alarms.alarmexportergui.targetgroups.TargetGroupEditor;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.alarms.alarmexportergui.utils.TargetTypeNotSupportedException;
import com.renlalio.metrica.cs.logservice.Logger;
import com.renlalio.metrica.cs.util.MetricaBusinessException;

import java.awt.event.ActionEvent;

import javax.swing.Action;

/**
 * <p>
 * This class implements action that should be invoked to launch
 * a dialog for creating target group.
 * </p>
 * 
 */
public class CreateTargetGroupAction extends AbstractTargetGroupManagementAction {

	private static final long serialVersionUID = 112123219757432876L;

    /*---------------------------------------------------------------------------------
    public methods
    ---------------------------------------------------------------------------------*/

	/**
	 * Create new CreateTargetGroupAction instance.
	 */
	public CreateTargetGroupAction(final ITargetGroupListModel aModel, 
            final IDialogCallbackHandler dialogHandler, final Logger log) {
		super(aModel, dialogHandler, log);

		//this action does not require selection
		setSelectionRequired(false);

		// The same localised text is used for both the button label and its tooltip.
		String label = AlarmExporterGUIUtilities.getMessage(
				AlarmExporterGUILog.CREATE.getMessageName());
		putValue(Action.SHORT_DESCRIPTION, label);
		putValue(Action.NAME, label);
	}

	/**
	 * This method creates an instance of <class>TargetGroupEditor</class>,
	 * which launches edit dialog in order to add new target group.
	 * 
	 * @param event Action event.
	 */
	public void actionPerformed(final ActionEvent event) {
		try {
		    // A null name makes the editor add a new target group rather than edit an existing
		    // one. The refresh below runs only if this constructor returns without throwing.
		    new TargetGroupEditor(null);

		    //refresh model
            _model.refresh();
		} catch(TargetTypeNotSupportedException e) {
            // Unsupported target types are reported in a dialog. Other business failures below are
            // only logged, so the user sees nothing and the list is not refreshed.
            _dialogHandler.showMessageDialog(" Unable to update target group " + e.getMessage());
		} catch(MetricaBusinessException e) {
            _log.log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, e);
		}
	}


}
