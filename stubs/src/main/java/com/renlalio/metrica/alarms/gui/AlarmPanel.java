/*
 * Stand-in for the Metrica alarm GUI's AlarmPanel: what its host, the AlarmApplet, calls on a panel.
 */
package com.renlalio.metrica.alarms.gui;

import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

/**
 * A panel of the Metrica alarm GUI, hosted by the AlarmApplet.
 */
public abstract class AlarmPanel extends JPanel {

    /**
     * @return the component that the host shows in its centre
     */
    public abstract JComponent getMainPanel();

    /**
     * @return the menu bar that the host shows
     */
    public abstract JMenuBar getMenuBar();

    /**
     * @return the toolbar that the host shows above the main panel
     */
    public abstract JComponent getToolbar();

    /**
     * Reloads what the panel shows.
     */
    public abstract void refresh();
}
