package com.renlalio.metrica.alarms.alarmexportergui.targets.actions;

import com.renlalio.metrica.alarms.alarmexportergui.IDialogCallbackHandler;
import com.renlalio.metrica.alarms.alarmexportergui.SelectionSensitiveAction;
import com.renlalio.metrica.alarms.alarmexportergui.targets.ITargetListModel;
import com.renlalio.metrica.cs.logservice.Logger;

/**
 * This abstract class is the base class for all actions that deal with Target management.
 * It holds references to the model, the dialog handler and the log.
 */
public abstract class AbstractTargetManagementAction extends SelectionSensitiveAction {
   private static final long serialVersionUID = 4121139921757132876L;
   /**
    * Subclasses use these three fields directly in actionPerformed without null checks, so the
    * constructor must receive non-null values.
    */
   protected ITargetListModel _model;
   protected IDialogCallbackHandler _dialogHandler;
   protected Logger _log;
   
   public AbstractTargetManagementAction(ITargetListModel model, IDialogCallbackHandler dialogHandler, Logger log) {
      _model = model;
      _dialogHandler = dialogHandler;
      _log = log;
   }
}
