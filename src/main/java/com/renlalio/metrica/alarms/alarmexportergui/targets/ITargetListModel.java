package com.renlalio.metrica.alarms.alarmexportergui.targets;

import com.renlalio.metrica.cs.util.MetricaBusinessException;

import javax.swing.ListModel;

/**
 * Interface for the target managment model object.  This will manage those 
 * objects role in listing, adding and deleting target definitions. 
 * <p>
 *
 */
public interface ITargetListModel {

    /**
     * Get the list model contents.
     * 
     * @return The list model.
     */
    public ListModel getTargets() 
        throws MetricaBusinessException;
    
    /**
     * Remove the cache and refresh the contents from the model. 
     */
    public void refresh() 
        throws MetricaBusinessException;
    
    /**
     * Remove the argument target from the model.
     * 
     * @param target The target to be removed.
     */
    public void removeTarget(String target)
        throws MetricaBusinessException;
}
