/*
 * Activates the rules selected in a list. The action registers as that list's selection listener
 * and copies the selected values into its own list on each change. It is enabled only while that
 * copy is non-empty. actionPerformed activates each copied rule through the model and then saves
 * once.
 */
package com.renlalio.metrica.alarms.alarmexportergui.rules.actions;

import com.renlalio.metrica.alarms.alarmexportergui.IDialogCallbackHandler;
import com.renlalio.metrica.alarms.alarmexportergui.rules.IRuleActivationModel;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIImageStore;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportRule;
import com.renlalio.metrica.cs.logservice.Logger;
import com.renlalio.metrica.cs.util.MetricaBusinessException;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ActivateRuleAction extends AbstractRuleActivationAction
	implements ListSelectionListener {

	private static final long serialVersionUID = 4121238021757432876L;
	/**
	 * Snapshot of the last selection. Only valueChanged replaces it; running the action does not
	 * clear it.
	 */
	private List _selection = new ArrayList();
	
	public ActivateRuleAction(IRuleActivationModel model, IDialogCallbackHandler handler, Logger log) {
		super(model, handler, log);
		
		// By default the action is disabled because there is nothing selected to activate
		setEnabled( false );
				
		Icon image = AlarmExporterGUIImageStore.getInstance().getCommonImage( "selectOne.png" );
		putValue( SMALL_ICON, image );
		putValue( SHORT_DESCRIPTION, "Activate rule" );
	}

	public void actionPerformed(final ActionEvent e) {
		try {
			// Entries must be AlarmExportRule objects. A MetricaBusinessException from any rule
			// stops the loop, so the remaining rules and the save are skipped.
			for (int i = 0; i < _selection.size(); i++) {
				AlarmExportRule rule = (AlarmExportRule)_selection.get(i);
				_model.activateRule(rule);
			}
			_model.save();
		} catch (MetricaBusinessException ex) {
			_dialogHandler.showMessageDialog( "Unable to active rule" );
			_log.log( AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex );
		}
	}

	public void valueChanged(final ListSelectionEvent e) {
		// Clearing first makes the copy match the new selection exactly. For example, going from
		// three selected rows to one leaves one entry.
		_selection.clear();
		JList srcList = (JList)e.getSource();
		Object[] selectedVals = srcList.getSelectedValues();
		for (int i = 0; i < selectedVals.length; i++)
			_selection.add( selectedVals[i] );
		
		// An empty selection, such as after the user deselects everything, disables the action so
		// it cannot run with nothing to activate.
		setEnabled( ! _selection.isEmpty() );		
	}
}
