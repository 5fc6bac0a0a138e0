/*
 * Swing action labelled Refresh that asks the rule activation model to restore its rules. Failures
 * are reported to the user through the dialog handler and logged, so the action never passes an
 * exception on to its caller.
 */
package com.renlalio.metrica.alarms.alarmexportergui.rules.actions;

import com.renlalio.metrica.alarms.alarmexportergui.IDialogCallbackHandler;
import com.renlalio.metrica.alarms.alarmexportergui.rules.IRuleActivationModel;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIImageStore;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.cs.logservice.Logger;

import java.awt.event.ActionEvent;

public class RestoreConfigurationAction extends AbstractRuleActivationAction {
	
	private static final long serialVersionUID = 4121138021757431865L;

	public RestoreConfigurationAction(IRuleActivationModel model, IDialogCallbackHandler handler, Logger log) {
		super(model, handler, log);
		putValue(SMALL_ICON, AlarmExporterGUIImageStore.getInstance().getCommonImage("refresh.png"));
		putValue(SHORT_DESCRIPTION, "Refresh");
		putValue(NAME, "Refresh");		
	}

	public void actionPerformed(ActionEvent e) {
		try{
			_model.restore();
		}catch (Exception ex) {
			// Any exception from restore is caught here: the user sees a fixed message and the
			// exception is logged as recoverable rather than rethrown.
			_dialogHandler.showMessageDialog("Unable to load rules");
			_log.log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex);
		}
		
	}

	

}
