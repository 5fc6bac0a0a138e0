package com.renlalio.metrica.alarms.alarmexportergui;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** Helper class for JList components. Overrides default selection behavior of JList. By default,
  * when an item in the list is removed, nothing is selected. This class automatically selects an
  * item from the list if that item exists. */
public class ListSelectionHelper implements ListSelectionListener {
  /**
   * When the selection becomes empty but items remain, reselects the last changed index, clamped
   * to the end. For example, removing item 4 from five items leaves size 4, so index 3 is
   * selected.
   */
  public void valueChanged(ListSelectionEvent e) {
    JList srcList = (JList)e.getSource();
    int modelSize = srcList.getModel().getSize();
    if (srcList.getSelectedIndex() == -1 && modelSize > 0) {
      int lastSelection = e.getLastIndex();
      int newSelection = lastSelection;
      if (lastSelection >= modelSize) {
        newSelection = modelSize - 1;
      }
      srcList.setSelectedIndex(newSelection); 
    }
  }
}
