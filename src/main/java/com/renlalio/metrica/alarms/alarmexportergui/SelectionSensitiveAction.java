package com.renlalio.metrica.alarms.alarmexportergui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * An action that tracks a list's selection. It starts disabled and, while a selection is required,
 * is enabled only when the list has a selection.
 */
public abstract class SelectionSensitiveAction extends AbstractAction implements ListSelectionListener {
  private List _selection = new ArrayList();
  private boolean _requiresSelection = true;

  public SelectionSensitiveAction() {
    setEnabled(false);
  }
  
  /**
   * The returned list is rebuilt on every selection event.
   */
  protected List getSelection() {
    return _selection;
  }

  /**
   * Set to true if the action requires that one or more items are selected.
   */
  protected void setSelectionRequired(boolean b) {
    // Passing false enables the action at once. Passing true changes nothing until the next
    // selection event.
    if (!b) {
      setEnabled(true);
    }
    _requiresSelection = b;
  }

  public void valueChanged(ListSelectionEvent e) {
    _selection.clear();
    JList srcList = (JList)e.getSource();
    boolean hasSelection = (srcList.getSelectedIndices().length > 0);

    // Special case:  single item in list, already selected
    //                if not, we have to force the selection
    if ((srcList.getModel().getSize() == 1) && (srcList.getSelectedIndices().length == 1)) {
      _selection.add(srcList.getModel().getElementAt(0));
      srcList.setSelectedIndex(0);
    } else {
      Object[] selectedVals = srcList.getSelectedValues();
      for (int i = 0; i < selectedVals.length; i++) {
        _selection.add(selectedVals[i]);
      }
    }
    if (!_requiresSelection) {
      setEnabled(true);
    } else {
      setEnabled(hasSelection);
    }
  }
}
