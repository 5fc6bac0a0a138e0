/*
 * Swing action that saves the rule activation model once the user confirms in a yes/no dialog. Its
 * label, tooltip and prompt are localized text looked up through the utilities class. Results go
 * back to the user as message dialogs, and any failure is also logged.
 */
package com.renlalio.metrica.alarms.alarmexportergui.rules.actions;

import com.renlalio.metrica.alarms.alarmexportergui.IDialogCallbackHandler;
import com.renlalio.metrica.alarms.alarmexportergui.rules.IRuleActivationModel;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIImageStore;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.cs.logservice.Logger;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

public class SaveConfigurationAction extends AbstractRuleActivationAction {

    private static final long serialVersionUID = 4121138021757431863L;

    public SaveConfigurationAction(IRuleActivationModel model, IDialogCallbackHandler handler, Logger log) {
        super(model, handler, log);
        putValue(SMALL_ICON, AlarmExporterGUIImageStore.getInstance().getCommonImage("save.png"));
        String saveDesc = AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.SAVE_CONFIGURATION.getMessageName());
        putValue(SHORT_DESCRIPTION, saveDesc);
        putValue(NAME, saveDesc);
    }

    public void actionPerformed(ActionEvent e) {
    	try {
    		int option = _dialogHandler.showConfirmDialog(
    				AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.SAVE_CONFIGURATION_CONFIRMATION.getMessageName()), 
    				AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.SAVE_CONFIGURATION.getMessageName()),
    				JOptionPane.YES_NO_OPTION);
    	    // With YES_NO_OPTION a Yes answer returns 0, the same value as OK_OPTION, so this
    	    // branch runs only on Yes. Answering No or closing the dialog skips the save.
    	    if (option == JOptionPane.OK_OPTION ){
    	        _model.save();
    	        _dialogHandler.showMessageDialog("Rules saved successfully");  
    	    }
    		
    	} catch (Exception ex) {
    		_log.log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex);
    		_dialogHandler.showMessageDialog("Unable to Update Rule " + ex.getMessage());
    	}
    }
}
