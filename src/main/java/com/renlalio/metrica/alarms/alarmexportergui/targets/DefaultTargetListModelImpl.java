package com.renlalio.metrica.alarms.alarmexportergui.targets;

import com.renlalio.metrica.alarms.alarmexporteraccess.persistence.AlarmExporterAccess;
import com.renlalio.metrica.cs.util.MetricaBusinessException;

import java.rmi.RemoteException;

import javax.swing.DefaultListModel;
import javax.swing.ListModel;

/**
 * DefaultTargetListModelImpl - This class is central to the management of 
 * alarm targets within AlarmExporterGUI.  This class manages all access to 
 * the repository for targets and delegates accessor method calls to it.
 *
 */
public class DefaultTargetListModelImpl implements ITargetListModel {
    private DefaultListModel _targetIds;
    private AlarmExporterAccess _alarmAccess;
    /**
     * Set only after a successful load. If the remote read fails it stays false, so the next
     * getTargets call tries again.
     */
    private boolean initialised;
    
    /**
     * @param alarmAcess The access object used to read and delete targets.
     */
    public DefaultTargetListModelImpl(AlarmExporterAccess alarmAcess) {
        super();
		_targetIds = new DefaultListModel();
		_alarmAccess = alarmAcess;
    }

    /**
     * @return The list model holding the target ids, loaded on first use.
     */
    public ListModel getTargets()
            throws MetricaBusinessException {
        // Goes to the repository only on first use. Later calls return the cached list until
        // refresh or removeTarget forces a reload.
        loadTargets(false);
        return _targetIds;
    }
    
    /**
     * Remove the cache and refresh the contents from the model. 
     */
    public void refresh() 
        throws MetricaBusinessException {
        loadTargets(true);
    }
    
    /**
     * Remove the argument target from the model.
     * 
     * @param target The target to be removed.
     */
    public void removeTarget(String target) 
        throws MetricaBusinessException {
        try {
            _alarmAccess.deleteAlarmExportTarget(target);
        } catch (RemoteException ex) {
            throw new MetricaBusinessException("Failed to remove target", ex);
        }
        // Forces a reload so the deleted id disappears from the list model returned by getTargets.
        loadTargets(true);
    }
    
	private void loadTargets(boolean force) 
        throws MetricaBusinessException {
        
        try {
            if (force || !initialised) {
    			String[] targets = _alarmAccess.getAlarmExportTargetIDs();
    			// The list is cleared only after the remote read has succeeded, so a failed
    			// refresh keeps the previous contents.
    			_targetIds.removeAllElements();
    
    			for (int i=0; i < targets.length; i++) {
                    _targetIds.addElement(targets[i]);
    			}
    			initialised = true;
            }
            
        } catch (RemoteException ex) {
            throw new MetricaBusinessException("Failed to load targets", ex);
        }
	}
}
