package com.renlalio.metrica.alarms.alarmexportergui.utils;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * GridBagConstraints made in one call, with every constraint given.
 */
public class GridBagConstraintsUtils extends GridBagConstraints {

    /**
     * Creates the constraints; the arguments are those of the GridBagConstraints fields of the same names.
     */
    public GridBagConstraintsUtils(int gridx, int gridy, int gridwidth, int gridheight,
                                   double weightx, double weighty, int anchor, int fill,
                                   Insets insets, int ipadx, int ipady) {
        super(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, insets, ipadx, ipady);
    }
}
