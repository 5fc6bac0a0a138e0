/*
 * Drives the Rule Manager, opened from the Rules menu item of a new panel, with one inactive rule
 * 'manager-rule' and its File target stored before each test. A test opens a RuleEditor from the
 * manager's Create or Edit button and sets its fields in one event-thread task. It opens the Scope
 * and Selection editors through the '...' and 'Add...' buttons, and after OK reads the rule back
 * from the server. Windows are opened with click and then awaited, because each is modal and would
 * block a call that waits on the event thread.
 */
package com.renlalio.metrica.alarms.alarmexportergui.rules;

import static com.renlalio.metrica.alarms.alarmexportergui.GuiTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportFormat;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportRule;

import java.awt.event.WindowEvent;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Tools, Rules: the Rule Manager and its Rule, Scope and Selection editors.
 */
public class RuleManagerTest {

    private AlarmExporterPanel _panel;
    private RuleManager _manager;

    @Before
    public void openManager() throws Exception {
        storeRule("manager-rule", false);
        _panel = openPanel();
        click(menuItem(_panel.getMenuBar(), "Rules"));
        _manager = waitFor(RuleManager.class);
    }

    @After
    public void clear() throws Exception {
        clearAll();
    }

    /**
     * The editor is modal, so the button is clicked without waiting and the showing editor is
     * looked up afterwards.
     */
    private RuleEditor openEditor(String button) throws Exception {
        click(button(_manager, button));
        return waitFor(RuleEditor.class);
    }

    /** The combo boxes of the editor: 0 output to, 1 target, 2 alarm types, 3 specific problems, 4 format. */
    private static JComboBox combo(RuleEditor editor, int index) {
        return find(editor, JComboBox.class, index);
    }

    @Test
    public void createsARuleThatShowsInInactive() throws Exception {
        RuleEditor editor = openEditor("Create");
        // Setting the fields inside onEdt keeps the Swing changes on the event thread. Index 1 of
        // the format box is the choice that is stored as SemicolonFormat, as the assertion below
        // shows.
        onEdt(() -> {
            find(editor, JTextField.class, 0).setText("created-rule");
            combo(editor, 1).setSelectedItem("manager-rule-target");
            combo(editor, 2).setSelectedItem("Selection");
            combo(editor, 3).setSelectedItem("Selection");
            combo(editor, 4).setSelectedIndex(1);
            return null;
        });

        // In depth-first order the first '...' button opens the alarm-type scope and the second
        // opens the specific-problem scope.
        click(button(editor, "...", 0));
        ScopeEditor alarmTypes = waitFor(ScopeEditor.class);
        select(find(alarmTypes, JList.class, 0), "EquipmentAlarm");
        // The button is matched by its icon's file name. It moves the selected type across without
        // opening a dialog, so press can wait for it.
        press(button(alarmTypes, "selectOne.png"));
        click(button(alarmTypes, "OK"));
        waitClosed(alarmTypes);

        click(button(editor, "...", 1));
        ScopeEditor specificProblems = waitFor(ScopeEditor.class);
        click(button(specificProblems, "Add..."));
        SelectionEditor selection = waitFor(SelectionEditor.class);
        onEdt(() -> {
            find(selection, JTextField.class, 0).setText("FanFailure");
            return null;
        });
        click(button(selection, "OK"));
        waitClosed(selection);
        click(button(specificProblems, "OK"));
        waitClosed(specificProblems);

        click(button(editor, "OK"));
        waitClosed(editor);
        AlarmExportRule rule = storedRule("created-rule");
        assertEquals("manager-rule-target", rule.targetID);
        // The editor never set a target group, yet the stored rule carries this group ID beside
        // the chosen target.
        assertEquals("Target_Group_Unavailable", rule.targetGroupID);
        assertArrayEquals(new String[] {"EquipmentAlarm"}, rule.alarmTypes);
        assertArrayEquals(new String[] {"FanFailure"}, rule.specificProblems);
        assertEquals(AlarmExportFormat.SemicolonFormat, rule.localAlarmExportFormat);
        // A new rule is stored inactive and shows at once in both the manager's list and the
        // panel's Inactive list.
        assertFalse(rule.isRuleActive);
        assertTrue(shown(find(_manager, JList.class, 0)).contains("created-rule"));
        assertTrue(shown(find(_panel.getMainPanel(), JList.class, 0)).contains("created-rule"));
    }

    @Test
    public void closingAScopeOrSelectionWindowCancelsIt() throws Exception {
        RuleEditor editor = openEditor("Create");
        onEdt(() -> {
            find(editor, JTextField.class, 0).setText("closed-scope-rule");
            combo(editor, 1).setSelectedItem("manager-rule-target");
            combo(editor, 2).setSelectedItem("Selection");
            combo(editor, 3).setSelectedItem("Selection");
            return null;
        });

        click(button(editor, "...", 0));
        ScopeEditor alarmTypes = waitFor(ScopeEditor.class);
        select(find(alarmTypes, JList.class, 0), "EquipmentAlarm");
        press(button(alarmTypes, "selectOne.png"));
        // Sends the event that a title-bar close would send, queued so that the test thread is not
        // blocked while the window handles it.
        later(() -> alarmTypes.dispatchEvent(new WindowEvent(alarmTypes, WindowEvent.WINDOW_CLOSING)));
        waitClosed(alarmTypes);

        click(button(editor, "...", 1));
        ScopeEditor specificProblems = waitFor(ScopeEditor.class);
        click(button(specificProblems, "Add..."));
        SelectionEditor selection = waitFor(SelectionEditor.class);
        later(() -> selection.dispatchEvent(new WindowEvent(selection, WindowEvent.WINDOW_CLOSING)));
        waitClosed(selection);
        click(button(specificProblems, "OK"));
        waitClosed(specificProblems);

        click(button(editor, "OK"));
        waitClosed(editor);
        AlarmExportRule rule = storedRule("closed-scope-rule");
        // Both scopes were set to Selection, but closing the windows dropped what was picked, so
        // the stored arrays are empty.
        assertArrayEquals(new String[0], rule.alarmTypes);
        assertArrayEquals(new String[0], rule.specificProblems);
    }

    @Test
    public void editsARule() throws Exception {
        // The target is stored before the editor opens, so the editor's target box offers it, as
        // the stored result below shows.
        storeTarget("manager-other-target");
        select(find(_manager, JList.class, 0), "manager-rule");
        RuleEditor editor = openEditor("Edit");
        // Edit fills the editor from the rule selected in the manager's list.
        assertEquals("manager-rule", onEdt(() -> find(editor, JTextField.class, 0).getText()));
        assertEquals("manager-rule-target", onEdt(() -> combo(editor, 1).getSelectedItem()));
        onEdt(() -> {
            combo(editor, 1).setSelectedItem("manager-other-target");
            combo(editor, 4).setSelectedIndex(1);
            return null;
        });
        click(button(editor, "OK"));
        waitClosed(editor);

        AlarmExportRule rule = storedRule("manager-rule");
        assertEquals("manager-other-target", rule.targetID);
        assertEquals(AlarmExportFormat.SemicolonFormat, rule.localAlarmExportFormat);
    }

    @Test
    public void deletesAnInactiveRuleButNotAnActiveOne() throws Exception {
        storeRule("manager-active-rule", true);
        JList list = find(_manager, JList.class, 0);
        // Refreshing the panel brings the newly stored rule into the manager's list, where select
        // must find it.
        onEdt(() -> {
            _panel.refresh();
            return null;
        });

        select(list, "manager-active-rule");
        click(button(_manager, "Delete"));
        // The first dialog asks for confirmation; only after it is the active rule refused, and
        // the rule stays stored.
        answer("OK");
        assertEquals("Unable to delete an active rule", answer("OK"));
        assertNotNull(storedRule("manager-active-rule"));

        select(list, "manager-rule");
        click(button(_manager, "Delete"));
        assertEquals("Are you sure that you want to permanently delete the selected item ?", answer("OK"));
        assertEquals("Rule 'manager-rule' is deleted", answer("OK"));
        assertNull(storedRule("manager-rule"));
        assertFalse(shown(list).contains("manager-rule"));
        // Deleting the rule also removes it from the panel's Inactive list.
        assertFalse(shown(find(_panel.getMainPanel(), JList.class, 0)).contains("manager-rule"));
    }

    @Test
    public void refusesARuleWithoutNameOrTarget() throws Exception {
        RuleEditor editor = openEditor("Create");
        onEdt(() -> {
            combo(editor, 1).setSelectedItem("manager-rule-target");
            return null;
        });
        click(button(editor, "OK"));
        // A target is chosen here, so this refusal is about the missing name alone.
        assertEquals("Please enter rule name.", answer("OK"));

        onEdt(() -> {
            find(editor, JTextField.class, 0).setText("no-target-rule");
            // Index -1 leaves no target chosen.
            combo(editor, 1).setSelectedIndex(-1);
            return null;
        });
        click(button(editor, "OK"));
        assertEquals("Please select target or target group.", answer("OK"));
        // After a refusal the editor stays open and nothing is stored.
        assertTrue(onEdt(() -> editor.isShowing()));
        assertNull(storedRule("no-target-rule"));
    }

    @Test
    public void refusesMoreThanThirtySpecificProblems() throws Exception {
        AlarmExportRule rule = storedRule("manager-rule");
        // The rule's fields are set directly: 31 problems, one more than the 30 the editor allows.
        // The rule is stored on the server and brought into the manager by a refresh.
        rule.specificProblems = new String[31];
        for (int i = 0; i < 31; i++) {
            rule.specificProblems[i] = "Problem" + i;
        }
        server().updateAlarmExportRule("manager-rule", rule);
        onEdt(() -> {
            _panel.refresh();
            return null;
        });
        select(find(_manager, JList.class, 0), "manager-rule");
        RuleEditor editor = openEditor("Edit");
        // OK with no changes still runs the limit check on the loaded problems.
        click(button(editor, "OK"));
        assertEquals("The maximum number of selectable specific problems is 30", answer("OK"));
        assertTrue(onEdt(() -> editor.isShowing()));
    }
}
