/*
 * Drives the Target Group Manager, opened from the Target Groups menu item with two File targets
 * stored, and its Target Group Editor, whose fields the tests reach directly from the same
 * package. Each test checks both the messages shown and what the server holds, and clearAll
 * afterwards removes the groups and targets.
 */
package com.renlalio.metrica.alarms.alarmexportergui.targetgroups;

import static com.renlalio.metrica.alarms.alarmexportergui.GuiTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.swing.JList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Tools, Target Groups: the Target Group Manager and its Target Group Editor.
 */
public class TargetGroupManagerTest {

    private TargetGroupManager _manager;

    @Before
    public void openManager() throws Exception {
        storeTarget("group-target-a");
        storeTarget("group-target-b");
        click(menuItem(openPanel().getMenuBar(), "Target Groups"));
        _manager = waitFor(TargetGroupManager.class);
    }

    @After
    public void clear() throws Exception {
        clearAll();
    }

    private TargetGroupEditor openEditor(String button) throws Exception {
        click(button(_manager, button));
        return waitFor(TargetGroupEditor.class);
    }

    /**
     * Finds the group by the position of its ID in the ID list and reads that position of the
     * groups array, so both calls must return in the same order. An unknown ID gives index -1 and
     * an ArrayIndexOutOfBoundsException.
     */
    private static String[] storedTargets(String targetGroupID) throws Exception {
        return server().getAlarmExportTargetGroups()[Arrays.asList(server().getAlarmExportTargetGroupIDs())
            .indexOf(targetGroupID)].targetIDs;
    }

    @Test
    public void createsEditsAndDeletesAGroup() throws Exception {
        TargetGroupEditor editor = openEditor("Create");
        // pressF1 returns what the help printed on standard output for this editor.
        assertEquals("Help: http://localhost/help/en/virtuo_alarms/alarmexporter/alarmexporter.html?createUpdateTargetGroup",
            pressF1(editor));
        onEdt(() -> {
            editor._targetGroupTextField.setText("group");
            return null;
        });
        select(editor._unselectedTargetList, "group-target-b");
        // Moves the selected target into the group's list without opening a dialog.
        press(editor._buttonSelectOne);
        click(editor._buttonOk);
        assertEquals("Target Group Editor: Target Group is Created/Updated successfully", answer("OK"));
        assertArrayEquals(new String[] {"group-target-b"}, storedTargets("group"));

        select(find(_manager, JList.class, 0), "group");
        TargetGroupEditor edited = openEditor("Edit");
        assertEquals(Arrays.asList("group-target-b"), shown(edited._selectedTargetList));
        select(edited._unselectedTargetList, "group-target-a");
        press(edited._buttonSelectOne);
        click(edited._buttonOk);
        answer("OK");
        // The newly added target follows the one the group already held.
        assertArrayEquals(new String[] {"group-target-b", "group-target-a"}, storedTargets("group"));

        // Deletes the group that is still selected in the manager's list; the first answer
        // dismisses the confirmation.
        click(button(_manager, "Delete"));
        answer("OK");
        assertEquals("Target Group 'group' is deleted permanently", answer("OK"));
        assertEquals(0, server().getAlarmExportTargetGroupIDs().length);
        assertEquals(0, shown(find(_manager, JList.class, 0)).size());
    }

    @Test
    public void refusesAGroupWithNoTargetsOrMoreThanFifty() throws Exception {
        // With the two targets stored in setup this makes 51, one above the limit of 50.
        for (int i = 0; i < 49; i++) {
            storeTarget("many-target-" + i);
        }
        TargetGroupEditor editor = openEditor("Create");
        onEdt(() -> {
            editor._targetGroupTextField.setText("too-small");
            return null;
        });
        // An empty selection is the first thing refused.
        click(editor._buttonOk);
        assertEquals("Error in Target Group Creation. No Targets Selected", answer("OK"));

        press(editor._buttonSelectAll);
        click(editor._buttonOk);
        assertEquals("The maximum for selected target per group 50.", answer("OK"));
        assertTrue(onEdt(() -> editor.isShowing()));
        // Neither refusal closed the editor or stored a group.
        assertEquals(0, server().getAlarmExportTargetGroupIDs().length);
    }
}
