/*
 * Keeps a cached list of target group IDs, fetched through AlarmExporterAccess, in one Swing
 * DefaultListModel that every getTargetGroups call returns. The list loads lazily on the first
 * getTargetGroups call, while refresh and removeTargetGroup force a reload, so components bound to
 * the model see changes through its list events. Remote failures are wrapped in
 * MetricaBusinessException.
 */
package com.renlalio.metrica.alarms.alarmexportergui.targetgroups;

import com.renlalio.metrica.alarms.alarmexporteraccess.persistence.AlarmExporterAccess;
import com.renlalio.metrica.cs.util.MetricaBusinessException;

import java.rmi.RemoteException;

import javax.swing.DefaultListModel;
import javax.swing.ListModel;

/**
 * Default Implementation.
 * 
 */
public class DefaultTargetGroupListModelImpl implements ITargetGroupListModel {

	private DefaultListModel _targetGroupIds = new DefaultListModel();
	private AlarmExporterAccess _alarmAccess;
	/**
	 * Set only after a load succeeds, so a failed first load is retried on the next
	 * getTargetGroups call.
	 */
	private boolean initialised;

	
	/**
	 * Constructor
	 * 
	 * @param alarmAcess
	 *            the alarmAcess
	 */
	public DefaultTargetGroupListModelImpl(AlarmExporterAccess alarmAcess) {
		_alarmAccess = alarmAcess;
	}

	public ListModel getTargetGroups() throws MetricaBusinessException {
		loadTargetGroups(false);
		return _targetGroupIds;
	}

	/**
     * @see ITargetGroupListModel#refresh()
     */
	public void refresh() throws MetricaBusinessException {
		loadTargetGroups(true);
	}

	public void removeTargetGroup(String targetGroupId) throws MetricaBusinessException {
	    try {
	        _alarmAccess.deleteAlarmExportTargetGroup(targetGroupId);
	    } catch (RemoteException e) {
	        throw new MetricaBusinessException("Failed to remove target group", e);
	    }		
	    // Reached only if the delete succeeded; a failed delete leaves the cached list unchanged.
	    loadTargetGroups(true);
	}
	
	private void loadTargetGroups(boolean force) throws MetricaBusinessException {
	    try {
    	    if (force || !initialised) {
        		String[] targetGroupIds = _alarmAccess.getAlarmExportTargetGroupIDs();
        		// The IDs are fetched before the list is cleared, so if the remote call throws,
        		// the previous contents stay in place.
        		_targetGroupIds.removeAllElements();        		 
        		for (int i = 0; i < targetGroupIds.length; i++) {
        			_targetGroupIds.addElement(targetGroupIds[i]);
        		}
        		initialised = true;
        	}
	    } catch (RemoteException e) {
            throw new MetricaBusinessException("Failed to load target groups", e);    	        
	    }
	}


}
