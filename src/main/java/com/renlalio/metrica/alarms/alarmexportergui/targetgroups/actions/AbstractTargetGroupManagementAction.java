package com.renlalio.metrica.alarms.alarmexportergui.targetgroups.actions;

import com.renlalio.metrica.alarms.alarmexportergui.IDialogCallbackHandler;
import com.renlalio.metrica.alarms.alarmexportergui.SelectionSensitiveAction;
import com.renlalio.metrica.alarms.alarmexportergui.targetgroups.ITargetGroupListModel;
import com.renlalio.metrica.cs.logservice.Logger;

/**
 * <p>This class is the base class for all actions related to target groups</p>
 *
 */
public abstract class AbstractTargetGroupManagementAction extends SelectionSensitiveAction {
    /**
     * serial version uid
     */
    private static final long serialVersionUID = 412113922757132876L;

    /** Target group list model  */
    protected ITargetGroupListModel _model;

    /** dialog handler */
    protected IDialogCallbackHandler _dialogHandler;

    /** logger instance */
    protected Logger _log;


    /**
    * Creates a new AbstractTargetGroupManagementAction instance.
    */
    public AbstractTargetGroupManagementAction(final ITargetGroupListModel model,
            final IDialogCallbackHandler dialogHandler, final Logger log) {
        // The three collaborators are stored as given, with no null checks. Subclasses use _model
        // to refresh after a change, _dialogHandler to tell the user, and _log for recoverable
        // failures.
        _model = model;
    	_dialogHandler = dialogHandler;
    	_log = log;
    }

}
