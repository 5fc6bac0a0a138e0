/*
 * Drives the Target Manager, opened from the Targets menu item, and its Target Editor for the
 * File, Program, Email and SNMPTrap types. Each test creates or edits targets by filling the
 * editor's fields on the event thread. It presses OK through ok(), which returns the text of the
 * dialog that follows, and then checks the server. Email and SNMP settings are read from the
 * stored output location with AlarmServiceUtils.getParameter.
 */
package com.renlalio.metrica.alarms.alarmexportergui.targets;

import static com.renlalio.metrica.alarms.alarmexportergui.GuiTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportTarget;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmServiceUtils;

import java.awt.Container;
import java.rmi.RemoteException;
import java.util.Arrays;

import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Tools, Targets: the Target Manager and its Target Editor.
 */
public class TargetManagerTest {

    private TargetManager _manager;

    @Before
    public void openManager() throws Exception {
        click(menuItem(openPanel().getMenuBar(), "Targets"));
        _manager = waitFor(TargetManager.class);
    }

    @After
    public void clear() throws Exception {
        clearAll();
    }

    /** Opens the editor, names the target and gives its type; fill the rest. */
    private TargetEditor openEditor(String name, String type) throws Exception {
        // The editor is modal, so the button is clicked without waiting and the editor is looked
        // up once it shows.
        click(button(_manager, "Create"));
        TargetEditor editor = waitFor(TargetEditor.class);
        onEdt(() -> {
            editor.targetNameTextField.setText(name);
            // The type is chosen by its shown text, such as "Email", before the panel for that
            // type is filled.
            editor.targetTypeComboBox.setSelectedItem(type);
            return null;
        });
        return editor;
    }

    private static void setText(JTextField field, String text) throws Exception {
        onEdt(() -> {
            field.setText(text);
            return null;
        });
    }

    /** The text fields of the Email panel: 0 To, 1 Cc, 2 Bcc, 3 From; of the SNMP panel: 0 address, 1 port, 2 community. */
    private static JTextField field(Container panel, int index) {
        return find(panel, JTextField.class, index);
    }

    /**
     * A linear search of the server's targets that returns null when the ID is absent, which the
     * delete check relies on.
     */
    private static AlarmExportTarget stored(String targetID) throws Exception {
        AlarmExportTarget[] targets = server().getAlarmExportTargets();
        for (int i = 0; i < targets.length; i++) {
            if (targets[i].targetID.equals(targetID)) {
                return targets[i];
            }
        }
        return null;
    }

    /**
     * Meant only for an OK that opens a message dialog; that dialog's message is returned after
     * its own OK is pressed.
     */
    private static String ok(TargetEditor editor) throws Exception {
        click(editor.buttonOk);
        return answer("OK");
    }

    @Test
    public void createsEditsAndDeletesTargets() throws Exception {
        TargetEditor editor = openEditor("file-target", "File");
        // An absolute path under the system temp folder, which is accepted; a bare file name is
        // refused in showsTheServersRefusals.
        setText(editor.fileLocatorTextField, System.getProperty("java.io.tmpdir") + "/alarms.txt");
        assertEquals("Target file-target has been created successfully", ok(editor));

        editor = openEditor("program-target", "Program");
        setText(editor.fileLocatorTextField, "/bin/sh");
        ok(editor);

        editor = openEditor("email-target", "Email");
        setText(field(editor._emailConfigurationPanel, 0), "ops@example.com");
        setText(field(editor._emailConfigurationPanel, 3), "alarms@example.com");
        ok(editor);

        editor = openEditor("snmp-target", "SNMPTrap");
        // Only the address is set; the port is left as the editor fills it, and it is stored as
        // 162.
        setText(field(editor._snmpConfigurationPanel, 0), "localhost");
        ok(editor);

        assertEquals("File", stored("file-target").targetType.toString());
        assertEquals("/bin/sh", stored("program-target").outputLocation);
        assertEquals("alarms@example.com", AlarmServiceUtils.getParameter(stored("email-target").outputLocation, "FROM"));
        assertEquals("162", AlarmServiceUtils.getParameter(stored("snmp-target").outputLocation, "PORTNUM"));
        // The list shows the targets in the order they were created.
        assertEquals(Arrays.asList("file-target", "program-target", "email-target", "snmp-target"),
            shown(find(_manager, JList.class, 0)));

        select(find(_manager, JList.class, 0), "email-target");
        click(button(_manager, "Edit"));
        TargetEditor edited = waitFor(TargetEditor.class);
        // Edit reloads the fields, including the Email parameters, from the stored output
        // location.
        assertEquals("email-target", onEdt(() -> edited.targetNameTextField.getText()));
        assertEquals("ops@example.com", onEdt(() -> field(edited._emailConfigurationPanel, 0).getText()));
        assertEquals("alarms@example.com", onEdt(() -> field(edited._emailConfigurationPanel, 3).getText()));
        setText(field(edited._emailConfigurationPanel, 0), "noc@example.com");
        assertEquals("Target email-target has been updated successfully", ok(edited));
        // The update is stored under the TO parameter of the output location.
        assertEquals("noc@example.com", AlarmServiceUtils.getParameter(stored("email-target").outputLocation, "TO"));

        select(find(_manager, JList.class, 0), "program-target");
        click(button(_manager, "Delete"));
        // Dismisses the confirmation; the next dialog reports the deletion.
        answer("OK");
        assertEquals("Target 'program-target' is deleted permanently", answer("OK"));
        assertEquals(null, stored("program-target"));
        assertEquals(Arrays.asList("file-target", "email-target", "snmp-target"), shown(find(_manager, JList.class, 0)));
    }

    @Test
    public void refusesIncompleteTargets() throws Exception {
        // An empty name is the first thing refused, even with a file set.
        TargetEditor editor = openEditor("", "File");
        setText(editor.fileLocatorTextField, "/tmp/alarms.txt");
        click(editor.buttonOk);
        assertEquals("The Target Name must be set", answer("OK"));

        setText(editor.targetNameTextField, "incomplete-target");
        onEdt(() -> {
            editor.targetTypeComboBox.setSelectedItem("Email");
            return null;
        });
        // Email needs both To and From. To is checked first, and From is checked once To is given
        // and From is cleared.
        setText(field(editor._emailConfigurationPanel, 3), "alarms@example.com");
        click(editor.buttonOk);
        assertEquals("The To field must be set", answer("OK"));
        setText(field(editor._emailConfigurationPanel, 0), "ops@example.com");
        setText(field(editor._emailConfigurationPanel, 3), "");
        click(editor.buttonOk);
        assertEquals("The From field must be set", answer("OK"));

        onEdt(() -> {
            // Switching to SNMPTrap with no address set brings the address refusal.
            editor.targetTypeComboBox.setSelectedItem("SNMPTrap");
            return null;
        });
        click(editor.buttonOk);
        assertEquals("The IP Address field must be set", answer("OK"));

        assertTrue(onEdt(() -> editor.isShowing()));
        // None of the refusals closed the editor or stored a target.
        assertEquals(0, server().getAlarmExportTargets().length);
    }

    @Test
    public void createsAnEmailTargetWhenNoTemplateCanBeHad() throws Exception {
        // Makes the server throw for the template lookup until clearAll ends it; the other server
        // calls pass through.
        whenCalled("getAllAlarmEmailTemplateSummaries", (server, args) -> {
            throw new RemoteException("no templates");
        });
        click(button(_manager, "Create"));
        // The error shows before the editor does, and the editor still opens afterwards.
        assertEquals("Unable to Retrieve Alarm Email Target Templates. Please refer to error log.", answer("OK"));
        TargetEditor editor = waitFor(TargetEditor.class);
        onEdt(() -> {
            editor.targetNameTextField.setText("untemplated-target");
            editor.targetTypeComboBox.setSelectedItem("Email");
            return null;
        });
        setText(field(editor._emailConfigurationPanel, 0), "ops@example.com");
        setText(field(editor._emailConfigurationPanel, 3), "alarms@example.com");
        assertEquals("Target untemplated-target has been created successfully", ok(editor));
        // With no template available, the TEMPLATE parameter is stored empty.
        assertEquals("", AlarmServiceUtils.getParameter(stored("untemplated-target").outputLocation, "TEMPLATE"));
    }

    @Test
    public void showsTheServersRefusals() throws Exception {
        TargetEditor editor = openEditor("refused-target", "File");
        setText(editor.fileLocatorTextField, "alarms.txt");
        assertEquals("Target File is not valid. Please refer to error log.", ok(editor));

        // The target is stored directly, so the editor's second OK meets an existing target of
        // that name and the stored location stays the one storeTarget gave.
        storeTarget("refused-target");
        setText(editor.fileLocatorTextField, "/tmp/other.txt");
        assertEquals("Unable to Create Target. Target 'refused-target' already exists", ok(editor));
        assertEquals("/tmp/alarms.txt", stored("refused-target").outputLocation);
    }

    @Test
    public void f1OpensTheManagersHelpPage() throws Exception {
        assertEquals("Help: http://localhost/help/en/virtuo_alarms/alarmexporter/alarmexporter.html?targetManager",
            pressF1(_manager));
    }
}
