/*
 * Opens the target group manager over a parent frame. Unlike the rules dialog action, it takes no
 * model at construction. Instead, each actionPerformed builds a new target group list model from
 * the alarm export access bean and hands it to a new manager.
 */
package com.renlalio.metrica.alarms.alarmexportergui.rules.actions;

import com.renlalio.metrica.alarms.alarmexportergui.client.AlarmExporterAccessWrapper;
import com.renlalio.metrica.alarms.alarmexportergui.targetgroups.DefaultTargetGroupListModelImpl;
import com.renlalio.metrica.alarms.alarmexportergui.targetgroups.ITargetGroupListModel;
import com.renlalio.metrica.alarms.alarmexportergui.targetgroups.TargetGroupManager;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIImageStore;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.cs.logservice.Logger;

import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public class OpenTargetGroupDialogAction extends AbstractAction {
	
	private static final long serialVersionUID = 41212380217576L;
	
	private Frame _parentFrame;
	private Logger _log;
	
	public OpenTargetGroupDialogAction( Frame parentFrame, Logger log ) {
		_parentFrame = parentFrame;
		_log = log;
		
		// The icon comes from the shared image store singleton, and the label is the localized
		// TARGET_GROUPS message.
		Icon image = AlarmExporterGUIImageStore.getInstance().getCommonImage( "target_groups.png" );
		putValue( SMALL_ICON, image );
		
		String label = AlarmExporterGUIUtilities.getMessage( 
				AlarmExporterGUILog.TARGET_GROUPS.getMessageName() );
		
		putValue( SHORT_DESCRIPTION, label );
		putValue( Action.NAME, label );
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(final ActionEvent e) {
		try {
			// Because the model is built fresh on each open, each manager works on its own model
			// and no list state carries over from an earlier window.
			ITargetGroupListModel model = 
				new DefaultTargetGroupListModelImpl( 
						AlarmExporterAccessWrapper.getAlarmExportAccessBean() );
			new TargetGroupManager( _parentFrame, model );
		} catch (Exception ex) {
			// Any exception is only logged, whether it comes from getting the access bean,
			// building the model or creating the manager. No dialog is shown.
			_log.log( AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex );
		}
	}
}
