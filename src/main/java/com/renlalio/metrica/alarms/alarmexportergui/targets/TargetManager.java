/*
 * Manager window for alarm export targets. The base Manager receives the model's targets at
 * construction. This subclass refreshes the list of target IDs from the alarm export access bean,
 * supplies the labels and help page key, and builds the create, delete and edit actions, each
 * sharing the same target model, this window and the log.
 */
package com.renlalio.metrica.alarms.alarmexportergui.targets;

import com.renlalio.metrica.alarms.alarmexportergui.Manager;
import com.renlalio.metrica.alarms.alarmexportergui.SelectionSensitiveAction;
import com.renlalio.metrica.alarms.alarmexportergui.client.AlarmExporterAccessWrapper;
import com.renlalio.metrica.alarms.alarmexportergui.targets.actions.CreateTargetAction;
import com.renlalio.metrica.alarms.alarmexportergui.targets.actions.DeleteTargetAction;
import com.renlalio.metrica.alarms.alarmexportergui.targets.actions.EditTargetAction;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportTarget;
import com.renlalio.metrica.cs.util.MetricaBusinessException;

import java.awt.Frame;

public class TargetManager extends Manager
{
    private static final long serialVersionUID = 4121434102753476L;

    /**
     * Passed to every action built below, so they all work on the same target model.
     */
    private ITargetListModel _targetModel;

    public TargetManager(Frame parentFrame, ITargetListModel model)
        throws MetricaBusinessException
    {
        // The targets reach the base constructor before _targetModel is assigned, so nothing
        // called during super can use _targetModel yet.
        super(parentFrame, model.getTargets());
        _targetModel = model;
        init();
    }

    protected void init()
    {
        super.init();
    }

    /******************************************************************************************************************
    | PROCESSING
    ******************************************************************************************************************/

    @SuppressWarnings("unchecked")
    public void populateLists()
    {
        AlarmExportTarget targets[] = null;

        // Clears the current entries before reloading; each target contributes only its targetID
        // string.
        _list.removeAll(_collection);

        try
        {
            targets = AlarmExporterAccessWrapper.getAlarmExportAccessBean().getAlarmExportTargets();

            for(int i=0; i<targets.length; i++)
                _list.add(targets[i].targetID);
        }
        catch(Exception ex)
        {
            // A fetch failure is only logged; the list then holds whatever IDs were added before
            // the failure.
            AlarmExporterGUIUtilities.getLogger().log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex);
        }

        // _collection and _list become the same object, and _iterator starts again at the first
        // entry.
        _collection = _list;
        _iterator = _collection.iterator();
    }

    /******************************************************************************************************************
    | CONTROL SETUP (ABSTRACT METHOD IMPLEMENTATIONS)
    ******************************************************************************************************************/

    public void initTitles()
    {
        setManagerLabel(AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.TARGETS.getMessageName()));
        setTitle(AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.TARGET_MANAGER_WINDOW_TITLE.getMessageName()));
        // Key of the help page for this window, passed to the base Manager.
        setHelpPageType("alarmexporter_targetManagerHelpPage");
    }

    /**
     * Each call returns a new action bound to the shared model, this window and the log.
     */
    protected SelectionSensitiveAction getCreateAction()
    {
        return new CreateTargetAction(_targetModel, this, _log);
    }

    protected SelectionSensitiveAction getDeleteAction()
    {
        return new DeleteTargetAction(_targetModel, this, _log);
    }

    protected SelectionSensitiveAction getUpdateAction()
    {
        return new EditTargetAction(_targetModel, this, _log);
    }
}
