/*
 * Checks the main panel against the server that the program reaches. Before each test one inactive
 * and one active rule are stored and the panel is made on the event thread; after it, clearAll
 * closes the windows and empties the server. Buttons that open no dialog go through press, which
 * waits for their action to end. Save Configuration goes through click and answer instead, since
 * its modal dialogs would block the event thread that press waits on.
 */
package com.renlalio.metrica.alarms.alarmexportergui.rules;

import static com.renlalio.metrica.alarms.alarmexportergui.GuiTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The main panel: the Inactive and Active lists, the move buttons and the File menu.
 */
public class AlarmExporterPanelTest {

    private AlarmExporterPanel _panel;
    private JList _inactive;
    private JList _active;

    @Before
    public void storeRules() throws Exception {
        storeRule("panel-inactive", false);
        storeRule("panel-active", true);
        _panel = openPanel();
        // find walks the panel depth first, so these two lines rely on the Inactive list coming
        // before the Active one.
        _inactive = find(_panel.getMainPanel(), JList.class, 0);
        _active = find(_panel.getMainPanel(), JList.class, 1);
    }

    @After
    public void clear() throws Exception {
        clearAll();
    }

    @Test
    public void showsTheStoredRulesByTheirState() throws Exception {
        assertTrue(shown(_inactive).contains("panel-inactive"));
        assertFalse(shown(_inactive).contains("panel-active"));
        assertTrue(shown(_active).contains("panel-active"));
        assertFalse(shown(_active).contains("panel-inactive"));
    }

    @Test
    public void activatesTheSelectedRule() throws Exception {
        select(_inactive, "panel-inactive");
        press(button(_panel.getMainPanel(), "Activate rule"));
        assertTrue(shown(_active).contains("panel-inactive"));
        assertFalse(shown(_inactive).contains("panel-inactive"));
        // The rule's stored state has already changed, with no Save, and the other rule is left as
        // it was.
        assertTrue(storedRule("panel-inactive").isRuleActive);
        assertTrue(storedRule("panel-active").isRuleActive);
    }

    @Test
    public void deactivatesTheSelectedRule() throws Exception {
        select(_active, "panel-active");
        press(button(_panel.getMainPanel(), "Deactivate rule"));
        assertTrue(shown(_inactive).contains("panel-active"));
        assertFalse(storedRule("panel-active").isRuleActive);
        assertFalse(storedRule("panel-inactive").isRuleActive);
    }

    @Test
    public void activatesAndDeactivatesAllRules() throws Exception {
        press(button(_panel.getMainPanel(), "Activate all rules"));
        assertEquals(0, shown(_inactive).size());
        assertTrue(storedRule("panel-inactive").isRuleActive);
        assertTrue(storedRule("panel-active").isRuleActive);

        press(button(_panel.getMainPanel(), "Deactivate all rules"));
        assertEquals(0, shown(_active).size());
        assertFalse(storedRule("panel-inactive").isRuleActive);
        assertFalse(storedRule("panel-active").isRuleActive);
    }

    @Test
    public void refreshBringsBackTheServersState() throws Exception {
        // As clearAll uses it, the first array lists the rules to make active and the second those
        // to make inactive. This changes only the server, so the panel keeps its old lists until
        // Refresh.
        server().updateRuleConfiguration(new String[] {"panel-inactive"}, new String[] {"panel-active"});
        assertTrue(shown(_inactive).contains("panel-inactive"));

        press(menuItem(_panel.getMenuBar(), "Refresh"));
        assertTrue(shown(_active).contains("panel-inactive"));
        assertTrue(shown(_inactive).contains("panel-active"));
    }

    @Test
    public void savesTheListsAfterConfirmation() throws Exception {
        select(_inactive, "panel-inactive");
        press(button(_panel.getMainPanel(), "Activate rule"));
        // Undoes on the server what the activation stored, so that only Save can store it again.
        server().updateRuleConfiguration(new String[0], new String[] {"panel-inactive"});

        click(menuItem(_panel.getMenuBar(), "Save Configuration"));
        // answer presses No and returns the question's text; after No nothing is stored.
        assertEquals("Are you sure that you want to permanently save the new configuration ?", answer("No"));
        assertFalse(storedRule("panel-inactive").isRuleActive);

        click(menuItem(_panel.getMenuBar(), "Save Configuration"));
        // Yes is followed by a second dialog, whose message the next line reads.
        answer("Yes");
        assertEquals("Rules saved successfully", answer("OK"));
        assertTrue(storedRule("panel-inactive").isRuleActive);
    }
}
