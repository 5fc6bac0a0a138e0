/*
 * Opens the target manager over a parent frame. Each actionPerformed builds a new target list
 * model from the alarm export access bean and passes it to a new manager. The icon and the
 * localized label, which also serves as the tooltip, are fixed in the constructor.
 */
package com.renlalio.metrica.alarms.alarmexportergui.rules.actions;

import com.renlalio.metrica.alarms.alarmexportergui.client.AlarmExporterAccessWrapper;
import com.renlalio.metrica.alarms.alarmexportergui.targets.DefaultTargetListModelImpl;
import com.renlalio.metrica.alarms.alarmexportergui.targets.ITargetListModel;
import com.renlalio.metrica.alarms.alarmexportergui.targets.TargetManager;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIImageStore;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.cs.logservice.Logger;

import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public class OpenTargetsDialogAction extends AbstractAction {
	
	private static final long serialVersionUID = 4121238074343476L;
	
	private Frame _parentFrame;
	private Logger _log;
	
	public OpenTargetsDialogAction( Frame parentFrame, Logger log ) {
		_parentFrame = parentFrame;
		_log = log;
		
		// The icon comes from the shared image store singleton, and the label is the localized
		// TARGETS message.
		Icon image = AlarmExporterGUIImageStore.getInstance().getCommonImage( "target.png" );
		putValue( SMALL_ICON, image );
		
		String label = AlarmExporterGUIUtilities.getMessage( 
				AlarmExporterGUILog.TARGETS.getMessageName() );
		
		putValue( SHORT_DESCRIPTION, label );
		putValue( Action.NAME, label );
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(final ActionEvent e) {
		try {
			// Because the model is built fresh on each open, each manager window works on its own
			// model rather than one shared with earlier windows.
			ITargetListModel model = 
				new DefaultTargetListModelImpl( 
						AlarmExporterAccessWrapper.getAlarmExportAccessBean() );
			new TargetManager( _parentFrame, model );
		} catch (Exception ex) {
			// Any exception from the access bean, the model or the manager is only logged, so the
			// user gets no message.
			_log.log( AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex );
		}
	}
}
