/*
 * Base for actions that change which rules are active. It holds the activation model, the dialog
 * handler used to report failures and the logger, all as protected fields for subclasses, and
 * supplies a list data listener that does nothing.
 */
package com.renlalio.metrica.alarms.alarmexportergui.rules.actions;

import com.renlalio.metrica.alarms.alarmexportergui.IDialogCallbackHandler;
import com.renlalio.metrica.alarms.alarmexportergui.rules.IRuleActivationModel;
import com.renlalio.metrica.cs.logservice.Logger;

import javax.swing.AbstractAction;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public abstract class AbstractRuleActivationAction extends AbstractAction {
	
	private static final long serialVersionUID = 4121139921757432876L;
	
	protected IRuleActivationModel _model;
	protected IDialogCallbackHandler _dialogHandler;
	protected Logger _log;
	
	public AbstractRuleActivationAction( IRuleActivationModel model, IDialogCallbackHandler dialogHandler, Logger log ) {
		super();
		_model = model;
		_dialogHandler = dialogHandler;
		_log = log;
	}
	
	/**
	 * Each callback is empty, so a subclass overrides only the events it cares about, and any
	 * callback it leaves alone ignores its event.
	 */
	protected static class ListDatalistenerAdapter implements ListDataListener {
		public void contentsChanged(ListDataEvent e) {}
		public void intervalAdded(ListDataEvent e) {}
		public void intervalRemoved(ListDataEvent e) {}
	}

}
