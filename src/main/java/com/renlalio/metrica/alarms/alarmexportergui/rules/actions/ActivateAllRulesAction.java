/*
 * Makes every inactive rule active and saves the model. The action listens to the model's inactive
 * rule list and is enabled only while that list has at least one rule. actionPerformed calls
 * activateAllRules and then save. Model failures, whether in the constructor or in the action, are
 * shown through the dialog handler and logged.
 */
package com.renlalio.metrica.alarms.alarmexportergui.rules.actions;

import com.renlalio.metrica.alarms.alarmexportergui.IDialogCallbackHandler;
import com.renlalio.metrica.alarms.alarmexportergui.rules.IRuleActivationModel;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIImageStore;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.cs.logservice.Logger;
import com.renlalio.metrica.cs.util.MetricaBusinessException;

import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;

public class ActivateAllRulesAction extends AbstractRuleActivationAction {

	private static final long serialVersionUID = 5121188021757432876L;
	
	public ActivateAllRulesAction( IRuleActivationModel model, IDialogCallbackHandler handler, Logger log ) {
		super( model, handler, log );
		
		// By default the action is disabled because there are no rules to activate 
		setEnabled( false );
				
		Icon image = AlarmExporterGUIImageStore.getInstance().getCommonImage( "selectAll.png" );
		putValue( SMALL_ICON, image );
		putValue( SHORT_DESCRIPTION, "Activate all rules" );
		
		try {
			// Only interval additions and removals update the enabled state, and a contentsChanged
			// event keeps the previous state. If the inactive list cannot be fetched, no listener
			// is added and the action stays disabled.
			ListModel inactiveModel = model.getInactiveRules();
			inactiveModel.addListDataListener( new AbstractRuleActivationAction.ListDatalistenerAdapter() {
				public void intervalAdded(ListDataEvent e){ handleListModelChange( e ); }
				public void intervalRemoved(ListDataEvent e) { handleListModelChange( e ); }
			});
		} catch (MetricaBusinessException ex) {
			_dialogHandler.showMessageDialog( "Unable to deactivate rules" );
			_log.log( AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex );
		}
	}
	
	public void actionPerformed(final ActionEvent e) {
		try {
			_model.activateAllRules();
			// save runs only after activateAllRules returns normally; if either call throws, the
			// message is shown and the exception logged instead.
			_model.save();
		} catch (MetricaBusinessException ex) {
			_dialogHandler.showMessageDialog( "Unable to active rules" );
			_log.log( AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex );
		}
	}
	
	private void handleListModelChange( ListDataEvent e ){
		ListModel m = (ListModel)e.getSource();
		// For example, removing the last inactive rule leaves size 0 and disables the action, and
		// adding one gives size 1 and enables it.
		setEnabled( m.getSize() > 0 );
	}
		
}
