/*
 * Shows an editable form for one SNMP destination (IP address, port, SNMP version and community)
 * and keeps it in step with an SNMPModel. When SNMP is available, the constructor builds a model
 * with defaults, copies it into the fields and lays them out. updateFromTargetLocation pushes a
 * target-location string through the model into the fields. getSNMPModel goes the other way: it
 * validates the fields and copies their trimmed values into the same model before returning it.
 */
package com.renlalio.metrica.alarms.alarmexportergui.targets;

import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.alarms.alarmexportergui.utils.GridBagConstraintsUtils;
import com.renlalio.metrica.cs.logservice.LogMessageParameters;
import com.renlalio.metrica.cs.util.MetricaSystemException;
import com.renlalio.metrica.cs.util.ui.CTSizeDocument;
import com.renlalio.metrica.cs.util.ui.TextFieldLimiter;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Panel for configuring SNMP targets.
 */
public class SNMPConfigurationPanel extends JPanel {

    /* Private members (UI related) */
    private String [] _snmpVersions = { "SNMP v1", "SNMP v2c" };

    /**
     * Label texts are looked up once, when the panel is constructed, from message names in
     * AlarmExporterGUILog.
     */
    private JLabel _ipAddressLabel = new JLabel(AlarmExporterGUIUtilities.getMessage(
                                AlarmExporterGUILog.IP_ADDRESS.getMessageName() ));
    private JLabel _portNumberLabel = new JLabel(AlarmExporterGUIUtilities.getMessage(
                                AlarmExporterGUILog.PORT_NUMBER.getMessageName() ));
    private JLabel _snmpVersionLabel = new JLabel(AlarmExporterGUIUtilities.getMessage(
                                AlarmExporterGUILog.SNMP_VERSION.getMessageName() ));
    private JLabel _snmpCommunityLabel = new JLabel(AlarmExporterGUIUtilities.getMessage(
                                AlarmExporterGUILog.SNMP_COMMUNITY.getMessageName() ));

    private JTextField _ipAddressTextField = new JTextField(20);
    private TextFieldLimiter _portNumberTextField = new TextFieldLimiter(5, 20);
    private TextFieldLimiter _snmpCommunityTextField = new TextFieldLimiter(10, 20);
    /**
     * Its items are the two strings in _snmpVersions, so the version stored in the model is always
     * one of those exact strings.
     */
    private JComboBox _snmpVersionTypeComboBox = new JComboBox<>(_snmpVersions);

    /**
     * Stays null when the panel is built with SNMP unavailable, until setSNMPModel supplies one.
     * updateFromTargetLocation needs it to be non-null.
     */
    private SNMPModel _SNMPModel = null;

    public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";

    /**
     * SNMP configuration panel
     * @param parent Parent window
     * @param snmpAvailable Is SNMP service is available
     */
    public SNMPConfigurationPanel(Window parent, boolean snmpAvailable ) {
        // With SNMP unavailable, nothing is initialised or added, so the panel stays empty and has
        // no model.
        if (snmpAvailable) {
            init();
        }
    }

    /**
     * Set the source model
     * @param model
     */
    public void setSNMPModel(SNMPModel model) {
        // Replaces the model that later calls read from and write into. The fields are not
        // refreshed here.
        _SNMPModel = model;
    }

    /**
     * Gets the source model.
     * @return the SNMP model
     */
    public SNMPModel getSNMPModel() {
        try {
            // Validation failures from updateSNMPModel reach the caller unchanged, and the model
            // is not returned in that case.
            updateSNMPModel();
        } catch (MetricaSystemException ex) {
            throw ex;
        }
        return (_SNMPModel);
    }

    /**
     * Method updateFromTargetLocation
     * @param targetLocation
     */
    public void updateFromTargetLocation(String targetLocation) {
        // The model parses the string first, and the fields are then refilled from it. Values in
        // the fields that were never read back are lost.
        _SNMPModel.setFromTargetLocation(targetLocation);
        _ipAddressTextField.setText(_SNMPModel.getIpAddress());
        _portNumberTextField.setText(_SNMPModel.getPortNumber());
        // On this non-editable combo box, a version string that matches neither list entry leaves
        // the previous selection in place.
        _snmpVersionTypeComboBox.setSelectedItem(_SNMPModel.getSnmpVersion());
        _snmpCommunityTextField.setText(_SNMPModel.getSnmpCommunity());
    }

    /**
     * Method setLayout
     * Initialize the GridBagLayout.
     *
     */
    private void setLayout() {
        // Set border and layout
        this.setBorder(BorderFactory.createTitledBorder(
                                        AlarmExporterGUIUtilities.getMessage(
                                        AlarmExporterGUILog.DESTINATION_CONFIGURATION.getMessageName())));
        // A private overload with no arguments. Each row puts its label in column 0 and its input
        // in column 1, in rows 0 to 3.
        this.setLayout(new GridBagLayout());

        /**
         * IP Address
         */
        this.add(_ipAddressLabel, new GridBagConstraintsUtils(0, 0, 1, 1,
            10.0, 10.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(6, 6, 6, 6), 0, 0));
        // Replacing the document clears any text already in the IP field, so the IP value set by
        // initTextValues does not carry over.
        _ipAddressTextField.setDocument(new CTSizeDocument(30));
        this.add(_ipAddressTextField, new GridBagConstraintsUtils(1, 0, 1, 1,
            10.0, 10.0, GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL,
            new Insets(6, 6, 6, 6), 1, 1));

        /**
         * Port number
         */
        this.add(_portNumberLabel, new GridBagConstraintsUtils(0, 1, 1, 1,
            10.0, 10.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(6, 6, 6, 6), 0, 0));
        this.add(_portNumberTextField, new GridBagConstraintsUtils(1, 1, 1, 1,
            10.0, 10.0, GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL,
            new Insets(6, 6, 6, 6), 1, 1));

        /**
         * SNMP Version
         */
        this.add(_snmpVersionLabel, new GridBagConstraintsUtils(0, 2, 1, 1,
            10.0, 10.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(6, 6, 6, 6), 0, 0));
        this.add(_snmpVersionTypeComboBox,
                new GridBagConstraintsUtils(1, 2, 1, 1, 10.0, 10.0,
                GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, new Insets(6, 6, 6, 6), 1,
                1));

        /**
         * SNMP Community
         */
        this.add(_snmpCommunityLabel, new GridBagConstraintsUtils(0, 3, 1, 1,
            10.0, 10.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(6, 6, 6, 6), 0, 0));
        this.add(_snmpCommunityTextField, new GridBagConstraintsUtils(1, 3, 1, 1,
            10.0, 10.0, GridBagConstraints.EAST,
            GridBagConstraints.HORIZONTAL,
            new Insets(6, 6, 6, 6), 1, 1));

    }

    /**
     * Method init - Initializes the panel.
     */
    private void init() {
        // Order matters: the model must exist before its values are copied into the fields, and
        // the selection is fixed before layout.
        initSNMPModel();
        initTextValues();
        initComboBoxValue();
        setLayout();
    }

    /**
     * Create the SNMP model and fill in the default port
     * and community.
     */
    private void initSNMPModel() {
        try {
            _SNMPModel = new SNMPModel();
            String default_port_number = null;
            try {
                default_port_number = AlarmExporterGUIUtilities.getProperty(
                                    "com.renlalio.metrica.external.snmpservice",
                                            "snmpservice_defaulttrapmanagerport");
                // The port and the "public" community are set only when the property lookup
                // succeeds. If it fails, both keep the model's initial values.
                _SNMPModel.setPortNumber(default_port_number);
                _SNMPModel.setSnmpCommunity("public");
            } catch (MetricaSystemException ex) {
                // Logs the property key and its section so the missing default can be traced. The
                // panel still opens.
                AlarmExporterGUIUtilities.getLogger().log(
                    AlarmExporterGUILog.NO_SNMP_SERVICE_PORT,
                        new LogMessageParameters().add(
                                "snmpservice_defaulttrapmanagerport").add(
                                    "com.renlalio.metrica.external.snmpservice"));
            }
        } catch (Exception ex) {
            // Any other failure, including from the model's constructor, is only logged. If the
            // model was never created, initTextValues would then fail on the null model.
            AlarmExporterGUIUtilities.getLogger().log(
                        AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex);
        }
    }

    /**
     * Set values into text fields
     */
    private void initTextValues() {
        _ipAddressTextField.setText(_SNMPModel.getIpAddress());
        _portNumberTextField.setText(_SNMPModel.getPortNumber());
        _snmpCommunityTextField.setText(_SNMPModel.getSnmpCommunity());
    }

    private void initComboBoxValue() {
        // Index 0 selects "SNMP v1", so the version always has a selection for updateSNMPModel to
        // read.
        _snmpVersionTypeComboBox.setSelectedIndex(0);
    }

    /**
     * Method updateSNMPModel - updates the MVC model with user input.
     */
    private void updateSNMPModel() {

        // All three checks run before any setter, so a rejected input leaves the model unchanged.
        // Text that is only spaces counts as empty.
        if (_ipAddressTextField.getText().trim().equals("")) {
            throw new MetricaSystemException("The IP Address field must be set");
        }
        if (_portNumberTextField.getText().trim().equals("")) {
            throw new MetricaSystemException("The Port number field must be set");
        }
        if (_snmpCommunityTextField.getText().trim().equals("")) {
            throw new MetricaSystemException("The Community value field must be set");
        }

        String tmp = _ipAddressTextField.getText();
        if (tmp != null) {
            tmp = tmp.trim();
        }
        // The model stores the trimmed value. For example, a port typed as " 162 " is stored as
        // "162".
        _SNMPModel.setIpAddress(tmp);

        tmp = _portNumberTextField.getText();
        if (tmp != null) {
            tmp = tmp.trim();
        }
        _SNMPModel.setPortNumber(tmp);

        tmp = _snmpCommunityTextField.getText();
        if (tmp != null) {
            tmp = tmp.trim();
        }
        _SNMPModel.setSnmpCommunity(tmp);

        // The version is not checked, because the combo box always has one of its two entries
        // selected after init.
        _SNMPModel.setSnmpVersion(_snmpVersionTypeComboBox.getSelectedItem().toString());
    }
}
