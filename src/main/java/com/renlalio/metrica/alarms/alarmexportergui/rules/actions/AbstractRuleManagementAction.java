/*
 * Base for rule list actions built on a selection-sensitive action. It keeps the rule list model,
 * the dialog handler and the logger in protected fields so the create, edit and delete actions can
 * reach them.
 */
package com.renlalio.metrica.alarms.alarmexportergui.rules.actions;

import com.renlalio.metrica.alarms.alarmexportergui.IDialogCallbackHandler;
import com.renlalio.metrica.alarms.alarmexportergui.SelectionSensitiveAction;
import com.renlalio.metrica.alarms.alarmexportergui.rules.IRuleListModel;
import com.renlalio.metrica.cs.logservice.Logger;

public abstract class AbstractRuleManagementAction  extends SelectionSensitiveAction {

	private static final long serialVersionUID = 4121139921757132876L;

	protected IRuleListModel _model;
	protected IDialogCallbackHandler _dialogHandler;
	protected Logger _log;
	
	public AbstractRuleManagementAction(IRuleListModel model,
			IDialogCallbackHandler dialogHandler, Logger log) {
		super();
		_model = model;
		_dialogHandler = dialogHandler;
		_log = log;
	}
}
