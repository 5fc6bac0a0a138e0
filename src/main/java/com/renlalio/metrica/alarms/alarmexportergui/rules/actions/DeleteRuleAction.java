/*
 * Deletes a selected rule once the user confirms. actionPerformed reads the inherited selection
 * and returns at once if it is empty. Otherwise it asks for confirmation through the dialog
 * callback and, on OK, removes the first selected rule from the rule list model. It then reports
 * the outcome in a message dialog.
 */
package com.renlalio.metrica.alarms.alarmexportergui.rules.actions;

import com.renlalio.metrica.alarms.alarmexportergui.IDialogCallbackHandler;
import com.renlalio.metrica.alarms.alarmexportergui.rules.IRuleListModel;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportRule;
import com.renlalio.metrica.cs.logservice.Logger;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.Action;
import javax.swing.JOptionPane;

public class DeleteRuleAction extends AbstractRuleManagementAction {

	private static final long serialVersionUID = 412113802175236L;
	
	/**
	 * These hold the same handler and logger that are passed to the superclass, which also stores
	 * them in its protected fields.
	 */
	private IDialogCallbackHandler _dialogCallback;
	private Logger _log;

	public DeleteRuleAction( IRuleListModel model, IDialogCallbackHandler dialogCallback, Logger log ){
		super( model, dialogCallback, log );
		
		_dialogCallback = dialogCallback;
		_log = log;
		
		String label = AlarmExporterGUIUtilities.getMessage( 
				AlarmExporterGUILog.DELETE.getMessageName() );
		
		putValue( SHORT_DESCRIPTION, label );
		putValue( Action.NAME, label );
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(final ActionEvent e) {
		List selection = getSelection();
		if( selection.isEmpty() )
			return;
		
		// The prompt and the title both come from localized messages, and only OK and Cancel
		// buttons are requested.
		int option = _dialogCallback.showConfirmDialog(
				AlarmExporterGUIUtilities.getMessage( AlarmExporterGUILog.DELETE_CONFIRMATION_PROMPT.getMessageName() ),
				AlarmExporterGUIUtilities.getMessage( AlarmExporterGUILog.DELETE_CONFIRMATION.getMessageName() ), 
				JOptionPane.OK_CANCEL_OPTION );

		// Any result other than JOptionPane.OK_OPTION leaves the rule in place.
		if( option == JOptionPane.OK_OPTION ){
			// Only the first element is deleted; with three rules selected, the other two remain.
			AlarmExportRule rule = (AlarmExportRule)selection.get( 0 );
			try {
				_model.removeRule( rule );
				_dialogCallback.showMessageDialog( "Rule '" + rule.ruleID + "' is deleted" );
			} catch (Exception ex) {
				// Any exception from removeRule gets this same active-rule message and is logged,
				// and the success message is not shown.
				_dialogCallback.showMessageDialog( "Unable to delete an active rule" );
				_log.log( AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex );
			}
		}
	}
}
