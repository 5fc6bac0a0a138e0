/*
 * Stand-in for the Metrica product's ContextSensitiveHelp: written from its callers here.
 */
package com.renlalio.metrica.cs.util.help;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * Binds the F1 key of a dialog to its help page.
 */
public class ContextSensitiveHelp {

    private static final String HELP_ACTION = "contextSensitiveHelp";

    /**
     * Makes F1, pressed anywhere in the dialog, display the help page.
     *
     * @param dialog the dialog
     * @param url the address of its help page
     */
    public static void set(JDialog dialog, final String url) {
        JComponent root = dialog.getRootPane();
        root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
            .put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), HELP_ACTION);
        root.getActionMap().put(HELP_ACTION, new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                HelpTopics.display(url);
            }
        });
    }
}
