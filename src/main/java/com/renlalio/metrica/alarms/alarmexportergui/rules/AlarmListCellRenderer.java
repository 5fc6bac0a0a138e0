package com.renlalio.metrica.alarms.alarmexportergui.rules;

import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportRule;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Renders the rules of a list by their ID; any other value by its text.
 */
public class AlarmListCellRenderer extends DefaultListCellRenderer {

    public Component getListCellRendererComponent(JList list, Object value, int index,
                                                  boolean isSelected, boolean cellHasFocus) {
        Object text = (value instanceof AlarmExportRule) ? ((AlarmExportRule) value).ruleID : value;
        return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
    }
}
