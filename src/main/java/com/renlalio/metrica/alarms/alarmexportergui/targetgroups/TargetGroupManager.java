package com.renlalio.metrica.alarms.alarmexportergui.targetgroups;

import com.renlalio.metrica.alarms.alarmexportergui.Manager;
import com.renlalio.metrica.alarms.alarmexportergui.SelectionSensitiveAction;
import com.renlalio.metrica.alarms.alarmexportergui.client.AlarmExporterAccessWrapper;
import com.renlalio.metrica.alarms.alarmexportergui.targetgroups.actions.CreateTargetGroupAction;
import com.renlalio.metrica.alarms.alarmexportergui.targetgroups.actions.DeleteTargetGroupAction;
import com.renlalio.metrica.alarms.alarmexportergui.targetgroups.actions.EditTargetGroupAction;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportTargetGroup;
import com.renlalio.metrica.cs.util.MetricaBusinessException;

import java.awt.Frame;

/**
 * TargetGroupManager allows the user to view, create, edit and delete target 
 * groups.
 *
 */
public class TargetGroupManager extends Manager 
{   

    private static final long serialVersionUID = 6338021758853476L;

    /**
     * list of the current target groups
     */
    private ITargetGroupListModel _targetGroupModel;

	/**
	 * Constructor for TargetGroupManager
	 * @param parentFrame the parent for this JDialog
	 * @param model the current target group list model
	 * @throws MetricaBusinessException
	 */
    public TargetGroupManager(Frame parentFrame, ITargetGroupListModel model) throws MetricaBusinessException 
    {
        // The superclass receives the group list before _targetGroupModel is set. The field stays
        // null until the next line, so init runs only after the assignment.
        super(parentFrame, model.getTargetGroups());
        _targetGroupModel = model;
        init();
    }

	/**
	 * Method to initialize the contents of this object
	 */
	protected void init() 
    {
    	super.init();
    }

	/**
	 * Method to populate the target group lists
	 */
	public void populateLists() 
    {
        AlarmExportTargetGroup[] groups = null;
        // Clears the entries currently held before reloading. After the first call _collection is
        // _list itself, so this empties the list.
        _list.removeAll(_collection);
        
        try {
    	   // On any server failure the error is only logged; the list keeps whatever IDs were
    	   // added before the failure, possibly none.
    	   groups = AlarmExporterAccessWrapper.getAlarmExportAccessBean().getAlarmExportTargetGroups();
    				
            for(int i = 0; i < groups.length; ++i) {    	
    		_list.add(groups[i].targetGroupID);
            }
        } catch(Exception ex) { 
            AlarmExporterGUIUtilities.getLogger().log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION,
           ex); 	
	    }
        // Both fields then refer to the same list object, and the iterator restarts from its first
        // entry.
        _collection = _list;
        _iterator = _collection.iterator(); 	
    }

	/**
	 * method to initialize and set the localizable text messages for this object
	 */
	public void initTitles()
    {
        setManagerLabel(AlarmExporterGUIUtilities.getMessage(
                AlarmExporterGUILog.TARGET_GROUPS.getMessageName()));

        this.setTitle(AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.
                TARGET_GROUP_MANAGER_WINDOW_TITLE.getMessageName()));	
        // Key passed to the base class to pick this manager's help page.
        setHelpPageType("alarmexporter_targetGroupManagerHelpPage");
    }

	/**
	 * Method to get an instance of the CreateTargetGroupAction class
	 */
    protected SelectionSensitiveAction getCreateAction() 
    {
    	// Each call builds a new action bound to this manager and the same group model, so create,
    	// edit and delete all share one model.
    	return new CreateTargetGroupAction(_targetGroupModel, this, _log);
    }

	/**
	 * Method to get an instance of the DeleteTargetGroupAction class
	 */
    protected SelectionSensitiveAction getDeleteAction()
    {
           return new DeleteTargetGroupAction(_targetGroupModel, this, _log);
    }

	/**
	 * Method to get an instance of the EditTargetGroupAction class
	 */
    protected SelectionSensitiveAction getUpdateAction() 
    {
    	return new EditTargetGroupAction(_targetGroupModel, this, _log);
    }
}
