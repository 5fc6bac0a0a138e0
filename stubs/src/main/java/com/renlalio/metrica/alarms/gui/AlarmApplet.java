/*
 * Stand-in for the Metrica alarm GUI's AlarmApplet, the host of the alarm panels.
 */
package com.renlalio.metrica.alarms.gui;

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
     * @return the frame that holds the running applet, or null when none runs
     */
    public static Frame getParentFrame() {
        return (_running == null) ? null : (Frame) SwingUtilities.getAncestorOfClass(Frame.class, _running);
    }
}
