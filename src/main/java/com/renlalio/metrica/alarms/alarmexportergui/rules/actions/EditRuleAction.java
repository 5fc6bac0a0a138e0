/*
 * Opens the rule editor for the first selected rule, passing its ruleID, and then refreshes the
 * rule list model. With nothing selected it does nothing.
 */
package com.renlalio.metrica.alarms.alarmexportergui.rules.actions;

import com.renlalio.metrica.alarms.alarmexportergui.IDialogCallbackHandler;
import com.renlalio.metrica.alarms.alarmexportergui.rules.IRuleListModel;
import com.renlalio.metrica.alarms.alarmexportergui.rules.RuleEditor;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportRule;
import com.renlalio.metrica.cs.logservice.Logger;
import com.renlalio.metrica.cs.util.MetricaBusinessException;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.Action;

public class EditRuleAction extends AbstractRuleManagementAction {

	private static final long serialVersionUID = 412113991175236L;
	
	public EditRuleAction( IRuleListModel model, IDialogCallbackHandler dialogCallback, Logger log ){
		super( model, dialogCallback, log );
		
		// One localized EDIT message serves as both the tooltip and the button label.
		String label = AlarmExporterGUIUtilities.getMessage( 
				AlarmExporterGUILog.EDIT.getMessageName() );
		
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
		
		// The selection must hold AlarmExportRule objects. When several rules are selected, only
		// the first is edited.
		AlarmExportRule selectedRule = (AlarmExportRule)selection.get( 0 );
		new RuleEditor( selectedRule.ruleID );
		
		// Refresh the rule list model
		try {
			// The refresh runs right after the editor is constructed. A failure is only logged,
			// with no dialog shown to the user.
			_model.refresh();
		} catch (MetricaBusinessException ex) {
			_log.log( AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex );			
		}
	}
}
