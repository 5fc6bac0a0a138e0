/*
 * Stand-in for the Metrica alarm GUI's AlarmApplet, the host program of the alarm panels: it shows
 * the panel named by its applet parameter "panel".
 */
package com.renlalio.metrica.alarms.gui;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

/**
 * The applet that hosts an alarm panel.
 */
public class AlarmApplet extends JApplet {

    /** The applet that runs, if any. */
    private static AlarmApplet _running = null;

    /**
     * Makes the panel named by the parameter "panel" and shows its menu bar, its toolbar north and
     * its main panel in the centre.
     */
    public void init() {
        _running = this;
        AlarmPanel panel;
        try {
            panel = (AlarmPanel) Class.forName(getParameter("panel")).getDeclaredConstructor().newInstance();
        }
        catch (Exception e) {
            throw new IllegalStateException("Unable to make the panel " + getParameter("panel"), e);
        }
        setJMenuBar(panel.getMenuBar());
        getContentPane().add(panel.getToolbar(), BorderLayout.NORTH);
        getContentPane().add(panel.getMainPanel(), BorderLayout.CENTER);
    }

    /**
     * @return the frame that holds the running applet, or null when none runs
     */
    public static Frame getParentFrame() {
        return (_running == null) ? null : (Frame) SwingUtilities.getAncestorOfClass(Frame.class, _running);
    }
}
