/*
 * Opens the rule manager window over a parent frame, passing it the rule list model supplied at
 * construction. The icon and the localized label, which also serves as the tooltip, are set once
 * in the constructor.
 */
package com.renlalio.metrica.alarms.alarmexportergui.rules.actions;

import com.renlalio.metrica.alarms.alarmexportergui.rules.IRuleListModel;
import com.renlalio.metrica.alarms.alarmexportergui.rules.RuleManager;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIImageStore;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.cs.logservice.Logger;

import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public class OpenRulesDialogAction extends AbstractAction {
	
	private static final long serialVersionUID = 12380217574333476L;
	
	private Frame _parentFrame;
	private Logger _log;
	/**
	 * This model is handed to the manager on every open, so each window this action creates works
	 * on the same model instance.
	 */
	private IRuleListModel _ruleModel;
	
	public OpenRulesDialogAction( Frame parentFrame, Logger log, IRuleListModel ruleModel ) {
		_parentFrame = parentFrame;
		_log = log;
		_ruleModel = ruleModel;
		
		Icon image = AlarmExporterGUIImageStore.getInstance().getCommonImage( "cubes_blue.png" );
		putValue( SMALL_ICON, image );
		
		String label = AlarmExporterGUIUtilities.getMessage( 
				AlarmExporterGUILog.RULES.getMessageName() );
		
		putValue( SHORT_DESCRIPTION, label );
		putValue( Action.NAME, label );
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(final ActionEvent e) {
		try {
			// A new manager is constructed on each invocation; this action keeps no reference to
			// an earlier one.
			new RuleManager( _parentFrame, _ruleModel );
		} catch (Exception ex) {
			// Any exception while building the manager is only logged, and the user sees no
			// message.
			_log.log( AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex );
		}
	}
}
