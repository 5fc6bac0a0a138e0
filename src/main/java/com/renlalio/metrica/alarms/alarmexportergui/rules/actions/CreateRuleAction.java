/*
 * Opens a rule editor with no rule ID to create a rule, then refreshes the rule list model so the
 * list is reloaded.
 */
package com.renlalio.metrica.alarms.alarmexportergui.rules.actions;

import com.renlalio.metrica.alarms.alarmexportergui.IDialogCallbackHandler;
import com.renlalio.metrica.alarms.alarmexportergui.rules.IRuleListModel;
import com.renlalio.metrica.alarms.alarmexportergui.rules.RuleEditor;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.cs.logservice.Logger;
import com.renlalio.metrica.cs.util.MetricaBusinessException;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class CreateRuleAction extends AbstractRuleManagementAction {
	
	private static final long serialVersionUID = 412123819757432876L;

	public CreateRuleAction( IRuleListModel model, IDialogCallbackHandler dialogCallback, Logger log ){
		super( model, dialogCallback, log );
		
		// Turned off because creating a rule uses no selected rule. Edit and delete keep the
		// inherited setting and also check for an empty selection themselves.
		setSelectionRequired( false );
		
		// One localized CREATE message serves as both the tooltip (SHORT_DESCRIPTION) and the
		// button label (NAME).
		String label = AlarmExporterGUIUtilities.getMessage( 
				AlarmExporterGUILog.CREATE.getMessageName() );
		
		putValue( SHORT_DESCRIPTION, label );
		putValue( Action.NAME, label );
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(final ActionEvent e) {
		new RuleEditor( null );
		
		// Refresh the rule list model
		try {
			// The refresh runs right after the editor is constructed. A failure here is only
			// logged, and no dialog is shown to the user.
			_model.refresh();
		} catch (MetricaBusinessException ex) {
			_log.log( AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex );			
		}
	}
}
