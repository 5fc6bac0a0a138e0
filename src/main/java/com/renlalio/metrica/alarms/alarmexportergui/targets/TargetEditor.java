/*
 * Modal dialog that creates a new alarm export target or edits an existing one, depending on
 * whether the constructor receives a target ID. The constructor builds the type combo box from the
 * valid target types and creates the email and SNMP sub-panels. It then calls init, which sets
 * texts, attaches listeners, lays out the controls and loads an existing target's values. Changing
 * the combo selection swaps which configuration panel is visible. The Ok handler gathers name,
 * type and location, asks the access bean whether the location is valid, then creates or updates
 * the target according to _isCreate and _originalTargetID and disposes the dialog.
 */
package com.renlalio.metrica.alarms.alarmexportergui.targets;

import com.renlalio.metrica.alarms.alarmexporteraccess.MetricaSessionException;
import com.renlalio.metrica.alarms.alarmexportergui.CTTheme;
import com.renlalio.metrica.alarms.alarmexportergui.client.AlarmExporterAccessWrapper;
import com.renlalio.metrica.alarms.alarmexportergui.rules.AlarmExporterPanel;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.alarms.alarmexportergui.utils.GridBagConstraintsUtils;
import com.renlalio.metrica.alarms.alarmexportergui.utils.TargetTypeNotSupportedException;
import com.renlalio.metrica.alarms.alarmmanagergui.util.UtilFactory;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportTarget;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportTargetType;
import com.renlalio.metrica.cs.util.MetricaBusinessException;
import com.renlalio.metrica.cs.util.MetricaSystemException;
import com.renlalio.metrica.cs.util.help.ContextSensitiveHelp;
import com.renlalio.metrica.cs.util.ui.CTSizeDocument;
import com.renlalio.metrica.cs.util.ui.TextFieldLimiter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TargetEditor extends JDialog
{
    // Provide UI controls for editing / creating new targets.

    JLabel targetNameLabel = new JLabel();
    TextFieldLimiter targetNameTextField = new TextFieldLimiter(30, 20);
    JLabel targetTypeLabel = new JLabel();
    /**
     * Built in the constructor only after the valid target types are known, because its items come
     * from that list.
     */
    JComboBox targetTypeComboBox = null;
    /**
     * Label beside the location field; the combo handler sets its text to File, Program or
     * UDPPort.
     */
    JLabel fileTypeLabel = new JLabel();
    /**
     * Holds the location for File, Program and UDPPort targets; Email and SNMP take their location
     * from their own panels instead.
     */
    JTextField fileLocatorTextField = new JTextField(20);

    JButton buttonDirectoryLocator = new JButton();
    JButton buttonOk = new JButton();
    JButton buttonCancel = new JButton();

    /**
     * Null when creating; otherwise the key of the target being edited, which is passed to the
     * update call next to the new target.
     */
    String _originalTargetID = null;
    /**
     * Cleared only in the constructor when a target ID is given; buttonOk_actionPerformed uses it
     * to choose between create and update.
     */
    boolean _isCreate = true;

    /**
     * The email and SNMP panels are created in the constructor with this dialog as owner, and
     * setLayout adds them hidden.
     */
    EmailConfigurationPanel _emailConfigurationPanel = null;
    /**
     * Shared by the File, Program and UDPPort types; it is not hidden at layout time, unlike the
     * email and SNMP panels.
     */
    JPanel _fileOrProgramConfigurationPanel = new JPanel();
    SNMPConfigurationPanel _snmpConfigurationPanel = null;

    public TargetEditor(String targetID) throws TargetTypeNotSupportedException
    {
        // Modal and owned by the exporter's parent frame, so while it is showing it blocks input
        // to that frame until it is disposed.
        super(AlarmExporterPanel.getParentFrame(), true);
        _fileOrProgramConfigurationPanel.setBackground(Color.WHITE);
        AlarmExportTarget originalTarget = null;
        _originalTargetID = targetID;

        try
        {
            // Type names are compared as plain strings throughout, e.g. "SNMPTrap", "Email",
            // "File".
            List validTargettypes = AlarmExporterGUIUtilities.getValidTargetTypes();

            // SNMP counts as available only when the valid types include the string "SNMPTrap";
            // the flag is also passed to the SNMP panel.
            boolean snmpAvailable = (validTargettypes.contains("SNMPTrap"));
            if(targetID != null)
            {
                // Editing a Target.
                _isCreate = false;
                // Loaded here only to check its type; init loads the same target again by ID to
                // fill the controls.
                originalTarget = AlarmExporterGUIUtilities.getTargetForPK(_originalTargetID);
                // Editing an existing SNMP target while SNMP is not a valid type aborts
                // construction with TargetTypeNotSupportedException.
                if((AlarmExportTargetType.SNMPTrap == originalTarget.targetType) && !snmpAvailable)
                    throw new TargetTypeNotSupportedException("Target Type not supported : SNMP");
            }

            // Combo items follow the list order; the list is copied into a String array, so each
            // element must be a String.
            targetTypeComboBox = new JComboBox(
                (String[])validTargettypes.toArray(new String[validTargettypes.size()])
            );
            _emailConfigurationPanel = new EmailConfigurationPanel(this);
            _snmpConfigurationPanel = new SNMPConfigurationPanel(this, snmpAvailable);

            // Must run after the combo box and both panels exist, since init wires, lays out and
            // fills them.
            init(originalTarget);
        }
        catch(TargetTypeNotSupportedException e)
        {
            // Rethrown so the caller learns of the unsupported type; this catch comes before the
            // generic one below, which would otherwise absorb it.
            throw e;
        }
        catch(Exception e)
        {
            // Any other failure, including one raised inside init, is logged, and the constructor
            // returns normally with whatever controls were set up so far.
            AlarmExporterGUIUtilities.getLogger().log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, e);
        }
    }

    /**
     * Routes the window-close request to the cancel handler, so closing the window disposes the
     * dialog without saving.
     */
    protected void processWindowEvent(WindowEvent e)
    {
        if(e.getID() == WindowEvent.WINDOW_CLOSING)
        {
            buttonCancel_actionPerformed(null);
        }
    }

    /******************************************************************************************************************
    | PROCESSING
    ******************************************************************************************************************/

    void targetTypeComboBox_actionPerformed(ActionEvent e)
    {
        // The event source is the type combo box; its selected item is one of the type-name
        // strings.
        JComboBox cb = (JComboBox)e.getSource();
        String item =  (String)cb.getSelectedItem();

        // Each type is tested in its own if. File and Program share one panel and differ only in
        // the label text. Example: switching from Email to File sets the label to "File", hides
        // the email and SNMP panels, shows the file panel and repacks. Switching from File to
        // Program only changes the label, because that panel is already visible.
        if(item.equals("File"))
        {
            fileTypeLabel.setText("File");
            // Repacking happens only when the visible panel changes, so a label-only switch keeps
            // the dialog's size.
            if(_fileOrProgramConfigurationPanel.isVisible() == false)
            {
                _emailConfigurationPanel.setVisible(false);
                _snmpConfigurationPanel.setVisible(false);
                _fileOrProgramConfigurationPanel.setVisible(true);
                pack();
            }
        }
        if(item.equals("Program"))
        {
            fileTypeLabel.setText("Program");
            if(_fileOrProgramConfigurationPanel.isVisible() == false)
            {
                _emailConfigurationPanel.setVisible(false);
                _snmpConfigurationPanel.setVisible(false);
                _fileOrProgramConfigurationPanel.setVisible(true);
                pack();
            }
        }

        if(item.equals("Email"))
        {
            if(_emailConfigurationPanel.isVisible() == false)
            {
                _emailConfigurationPanel.setVisible(true);
                _snmpConfigurationPanel.setVisible(false);
                _fileOrProgramConfigurationPanel.setVisible(false);
                pack();
            }
        }

        // UDPPort only changes the label text and leaves the panel visibility as it was.
        if(item.equals("UDPPort"))
        {
            fileTypeLabel.setText("UDPPort");
        }

        if(item.equals("SNMPTrap"))
        {
            // Showing the SNMP panel hides the other two, so at most one configuration panel is
            // visible after this handler runs.
            if(_snmpConfigurationPanel.isVisible() == false)
            {
                _snmpConfigurationPanel.setVisible(true);
                _fileOrProgramConfigurationPanel.setVisible(false);
                _emailConfigurationPanel.setVisible(false);
                pack();
            }
        }
    }

    /**
     * Builds the target from the inputs, asks the access bean to validate its location, then
     * creates or updates it. Each input or validation error shows a dialog and returns early,
     * which keeps the editor open so the user can correct it.
     */
    void buttonOk_actionPerformed(ActionEvent e)
    {
        String targetName = null;
        String targetLocation = null;
        AlarmExportTargetType newAlarmExportTargetType = null;

        // Maps the selected type string to the enum. Email and SNMP build their location from
        // their panel's model in this step; File, Program and UDPPort read it from the text field
        // further down.
        if(targetTypeComboBox.getSelectedItem().toString().equals("File"))
        {
            newAlarmExportTargetType = AlarmExportTargetType.File;
        }
        else if (targetTypeComboBox.getSelectedItem().toString().equals("Program"))
        {
            newAlarmExportTargetType = AlarmExportTargetType.Program;
        }
        else if(targetTypeComboBox.getSelectedItem().toString().equals("UDPPort"))
        {
            newAlarmExportTargetType = AlarmExportTargetType.UDPPort;
        }
        else if(targetTypeComboBox.getSelectedItem().toString().equals("SNMPTrap"))
        {
            newAlarmExportTargetType = AlarmExportTargetType.SNMPTrap;
            try
            {
                // The SNMP panel's model turns its fields into one location string. A
                // MetricaSystemException from it is shown to the user, and the dialog stays open.
                targetLocation = _snmpConfigurationPanel.getSNMPModel().asTargetLocation();
            }
            catch(MetricaSystemException ex)
            {
                AlarmExporterGUIUtilities.showErrorDialog(this, ex.getMessage());
                return;
            }
        }
        else if(targetTypeComboBox.getSelectedItem().toString().equals("Email"))
        {
            newAlarmExportTargetType = AlarmExportTargetType.Email;
            try
            {
                // Same as the SNMP branch, but the location comes from the email panel's model.
                targetLocation = _emailConfigurationPanel.getEmailModel().asTargetLocation();
            }
            catch(MetricaSystemException ex)
            {
                AlarmExporterGUIUtilities.showErrorDialog(this, ex.getMessage());
                return;
            }
        }


        // Try to get the name from the input GUI
        if(targetNameTextField.getText() != null)
        {
            // Surrounding spaces are trimmed; a name that is blank after trimming stops the save.
            targetName = targetNameTextField.getText().trim();
            if(targetName.equals(""))
            {
                AlarmExporterGUIUtilities.showErrorDialog(this, "The Target Name must be set");
                return;
            }
        }

        // Try to get the location from the input GUI
        if((AlarmExportTargetType.Program.equals(newAlarmExportTargetType)) ||
               (AlarmExportTargetType.File.equals(newAlarmExportTargetType)) ||
               (AlarmExportTargetType.UDPPort.equals(newAlarmExportTargetType)))
        {
            // For these three types the trimmed text field overwrites any location; empty text
            // stops the save. Email and SNMP skip this block and keep the location their panel
            // built.
            if(fileLocatorTextField.getText() != null)
            {
                targetLocation = fileLocatorTextField.getText().trim();
                if(targetLocation.equals(""))
                {
                    AlarmExporterGUIUtilities.showErrorDialog(this, "The Name and Absolute Path must be set");
                    return;
                }
            }
        }

        try
        {
            // The location check runs before any create or update. A false result shows a generic
            // error naming the type and keeps the dialog open.
            if(!AlarmExporterAccessWrapper.getAlarmExportAccessBean().isTargetLocationValid(newAlarmExportTargetType, targetLocation))
            {
                AlarmExporterGUIUtilities.showErrorDialog(
                    this,
                    "Target " + newAlarmExportTargetType.toString() + " is not valid. " +
                        "Please refer to error log."
                );
                return;
            }
        }
        catch(Exception ex)
        {
            // Session errors go to the shared session handler. Business errors show their message
            // without logging. System and other errors are logged and reported. Every branch
            // returns without saving.
            if(ex instanceof MetricaSessionException)
                AlarmExporterGUIUtilities.sessionException(ex);
            else if (ex instanceof MetricaBusinessException)
                AlarmExporterGUIUtilities.showErrorDialog(this, ex.getMessage());
            else if (ex instanceof MetricaSystemException)
            {
                AlarmExporterGUIUtilities.getLogger().log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex);
                AlarmExporterGUIUtilities.showErrorDialog(this, ex.getMessage());
            }
            else
            {
                AlarmExporterGUIUtilities.getLogger().log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex);
                AlarmExporterGUIUtilities.showErrorDialog(
                    this,
                    "Error in determining the existance of Target. " +
                        "Please refer to error log."
                );
            }

            return;
        }

        // Try to create the new target object.
        AlarmExportTarget newTarget = new AlarmExportTarget(targetName, newAlarmExportTargetType, targetLocation);

        // localSuccess only decides whether a success message appears; the dialog is disposed
        // after either outcome.
        boolean localSuccess;
        if(_isCreate)
        {
            // Try to create the new target.
            localSuccess = true;
            try
            {
                AlarmExporterAccessWrapper.getAlarmExportAccessBean().createAlarmExportTarget(newTarget);
            }
            catch(Exception ex)
            {
                localSuccess = false;
                AlarmExporterGUIUtilities.getLogger().log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex);

                // Business exceptions add their own message to the error text; any other exception
                // points the user to the error log.
                if(ex instanceof MetricaBusinessException)
                    AlarmExporterGUIUtilities.showErrorDialog(this, "Unable to Create Target. " + ex.getMessage());
                else
                    AlarmExporterGUIUtilities.showErrorDialog(this, "Unable to Create Target. Please refer to error log.");
            }

            // If successful, display a notifying dialog.
            if(localSuccess)
            {
                AlarmExporterGUIUtilities.showMessageDialog(
                    this, "Target " + targetName + " has been created successfully");
            }
        }
        else
        {
            // Try to modify the selected target.
            localSuccess = true;
            try
            {
                // The update sends the ID the dialog was opened with together with the new target,
                // whose name may differ from that ID.
                AlarmExporterAccessWrapper.getAlarmExportAccessBean().updateAlarmExportTarget(
                    _originalTargetID, newTarget);
            }
            catch(Exception ex)
            {
                localSuccess = false;
                AlarmExporterGUIUtilities.getLogger().log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex);

                // Error reporting matches the create branch, with "Update" in place of "Create".
                if(ex instanceof MetricaBusinessException)
                    AlarmExporterGUIUtilities.showErrorDialog(this, "Unable to Update Target. " + ex.getMessage());
                else
                    AlarmExporterGUIUtilities.showErrorDialog(this, "Unable to Update Target. Please refer to error log.");
            }

            // If successful, display a notifying dialog.
            if(localSuccess)
            {
                AlarmExporterGUIUtilities.showMessageDialog(
                    this, "Target " + targetName + " has been updated successfully");
            }
        }
        // Reached after a create or update whether it succeeded or failed, so a failed save still
        // closes the editor once its error has been shown.
        dispose();
    }

    /**
     * Also reached from the window-close handler; it disposes the dialog and saves nothing.
     */
    void buttonCancel_actionPerformed(ActionEvent e)
    {
        dispose();
    }

    /******************************************************************************************************************
    | CONTROL SETUP
    ******************************************************************************************************************/

    private void setLayout()
    {

        // Top block with the name and type rows; the labels sit in grid column 0 and the inputs in
        // column 2.
        JPanel targetPanel = new JPanel();
        targetPanel.setBackground(Color.WHITE);
        targetPanel.setBorder(BorderFactory.createTitledBorder(""));
        targetPanel.setLayout(new GridBagLayout());
        targetPanel.add(targetNameLabel, new GridBagConstraintsUtils(0, 0, 1, 1, 10, 10, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 6, 6, 6), 1, 1));
        targetPanel.add(targetNameTextField, new GridBagConstraintsUtils(2, 0, 1, 1, 10, 10, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(6, 6, 6, 6), 1, 1));
        targetPanel.add(targetTypeLabel, new GridBagConstraintsUtils(0, 1, 1, 1, 10, 10, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 6, 6, 6), 1, 1));
        targetPanel.add(targetTypeComboBox, new GridBagConstraintsUtils(2, 1, 1, 1, 10, 10, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(6, 6, 6, 6), 1, 1));

        _fileOrProgramConfigurationPanel.setBorder(
            BorderFactory.createTitledBorder(AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.DESTINATION_CONFIGURATION.getMessageName())));
        _fileOrProgramConfigurationPanel.setLayout(new GridBagLayout());

        // The type label and location field form a single row in the file/program panel.
        _fileOrProgramConfigurationPanel.add(fileTypeLabel, new GridBagConstraintsUtils(0, 2, 1, 1, 10, 10, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 6, 6, 6), 1, 1));
        fileLocatorTextField.setDocument(new CTSizeDocument(255));
        _fileOrProgramConfigurationPanel.add(fileLocatorTextField, new GridBagConstraintsUtils(1, 2, 1, 1, 10, 10, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(6, 6, 6, 6), 1, 1));

        JPanel buttonPanel = new JPanel();
        buttonPanel.setBackground(Color.WHITE);
        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        buttonCancel.setPreferredSize(new Dimension( 70, 25 ));
        buttonOk.setPreferredSize(new Dimension( 70, 25 ));
        buttonPanel.add(buttonOk);
        buttonPanel.add(buttonCancel);

        // The content pane stacks five rows: the target block, the file/program panel, the SNMP
        // panel, the email panel and the buttons. Of the three middle panels, only the
        // file/program panel starts visible.
        JPanel p = (JPanel)getContentPane();
        p.setBackground(Color.WHITE);
        p.setLayout(new GridBagLayout());

        p.add(
            targetPanel, new GridBagConstraintsUtils(0, 0, 5, 1, 10, 10,
                GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 5, 10), 1, 1));
        p.add(
            _fileOrProgramConfigurationPanel, new GridBagConstraintsUtils(0, 1, 5, 1, 10, 10,
                GridBagConstraints.NORTHEAST, GridBagConstraints.BOTH, new Insets(0, 10, 0, 10), 1, 1));
        p.add(
            _snmpConfigurationPanel, new GridBagConstraintsUtils(0, 2, 5, 1, 10, 10,
                GridBagConstraints.NORTHEAST, GridBagConstraints.BOTH, new Insets(0, 10, 0, 10), 1, 1));
        // Hidden at first; the combo handler shows it when "SNMPTrap" is selected.
        _snmpConfigurationPanel.setVisible(false);
        p.add(
            _emailConfigurationPanel, new GridBagConstraintsUtils(0, 3, 5, 1, 10, 10,
                GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), 1, 1));
        // Hidden at first; the combo handler shows it when "Email" is selected.
        _emailConfigurationPanel.setVisible(false);
        p.add(
            buttonPanel, new GridBagConstraintsUtils(0, 4, 5, 1, 10, 10,
                GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 5, 10), 1, 1));
    }


    /**
     * Listeners are attached before the combo selection below. JComboBox fires an action event on
     * setSelectedItem and setSelectedIndex, so the type handler runs and shows the matching panel.
     * Example: for an Email target, the file panel is hidden and the email panel shown before the
     * first pack.
     */
    private void init(AlarmExportTarget originalTarget)
        throws Exception
    {
        initTextValues();
        initActionListeners();
        setLayout();

        // Configure elements as appropriate for editing an existing target or
        //   creating a new one.
        if(!_isCreate)
        {
            // Editing an existing target.
            originalTarget = AlarmExporterGUIUtilities.getTargetForPK(_originalTargetID);
            // The name field shows the existing targetID, and buttonOk_actionPerformed takes the
            // name from this field.
            targetNameTextField.setText(originalTarget.targetID);

            if(AlarmExportTargetType.File == originalTarget.targetType)
                targetTypeComboBox.setSelectedItem("File");
            else if(AlarmExportTargetType.Program == originalTarget.targetType)
                targetTypeComboBox.setSelectedItem("Program");
            else if(AlarmExportTargetType.Email == originalTarget.targetType)
            {
                targetTypeComboBox.setSelectedItem("Email");
                // The email panel is filled after its type is selected, while the SNMP panel below
                // is filled before; both end up shown and loaded.
                _emailConfigurationPanel.updateFromTargetLocation(originalTarget.outputLocation);
            }
            else if(AlarmExportTargetType.SNMPTrap == originalTarget.targetType)
            {
                _snmpConfigurationPanel.updateFromTargetLocation(originalTarget.outputLocation);
                targetTypeComboBox.setSelectedItem("SNMPTrap");
            }
            else if(AlarmExportTargetType.UDPPort == originalTarget.targetType)
                targetTypeComboBox.setSelectedItem("UDPPort");

            // Copied for every type, including Email and SNMP, whose location lives in a hidden
            // field.
            fileLocatorTextField.setText(originalTarget.outputLocation);
        }
        else
        {
            // Creating a new target.
            targetNameTextField.setText("");
            // A new target starts on the first valid type, which also fires the type handler.
            targetTypeComboBox.setSelectedIndex(0);
            fileLocatorTextField.setText("");
        }

        // Packed here to fit the selected panel, then packed again after theming.
        pack();
        setResizable(false);

        setTitle(AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.TARGET_EDITOR_WINDOW_TITLE.getMessageName()));

        // Setup the help URL.
        String helpPage = new StringBuffer()
            .append(
                AlarmExporterGUIUtilities.getProperty(
                    "com.renlalio.metrica.alarms.alarmexportergui.help", "alarmexporter_modulePage"
                )
            )
            .append("?")
            .append(
                AlarmExporterGUIUtilities.getProperty(
                    "com.renlalio.metrica.alarms.alarmexportergui.help", "alarmexporter_createUpdateTargetHelpPage"
                )
            )
            .toString();

        if(helpPage == null)
        {
            throw new MetricaSystemException(
                "Alarm Exporter Viewer help page is not available. " +
                    "URL is incomplete due to missing property");
        }

        // The F1 help URL is the base help URL, then the module page, a "?" and this dialog's
        // page, both read from the help properties.
        String f1helpURL = new StringBuffer()
            .append(AlarmExporterGUIUtilities.getBaseHelpURL())
            .append(helpPage)
            .toString();
        ContextSensitiveHelp.set(this, f1helpURL);

        // Theming can change fonts and component sizes, so the dialog is packed again before its
        // dimensions are set.
        CTTheme.formatContainer(getContentPane());
        pack();

        AlarmExporterGUIUtilities.setDimensions(this);
    }

    /**
     * Label and button texts come from message names; the button tooltips look up the same names
     * through UtilFactory.
     */
    private void initTextValues()
    {
        targetNameLabel.setText(
            AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.TARGET.getMessageName()));
        targetTypeLabel.setText(AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.TYPE.getMessageName()));
        // The starting text is the localized File message; the combo handler later replaces it
        // with plain type names.
        fileTypeLabel.setText(AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.FILE.getMessageName()));
        // A fixed preferred size keeps the location field from moving when the label text changes
        // between type names.
        fileTypeLabel.setPreferredSize( new Dimension( 54, 20));
        buttonOk.setText(AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.OK.getMessageName()));
        buttonOk.setToolTipText(UtilFactory.getMessage(AlarmExporterGUILog.OK.getMessageName()));
        buttonCancel.setText(AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.CANCEL.getMessageName()));
        buttonCancel.setToolTipText(UtilFactory.getMessage(AlarmExporterGUILog.CANCEL.getMessageName()));
    }

    private void initActionListeners()
    {
        buttonOk.addActionListener(new OnOk());
        buttonCancel.addActionListener(new OnCancel());
        // Attached before init selects a type, so the initial selection already shows the matching
        // panel.
        targetTypeComboBox.addActionListener(new OnTargetTypeComboBox());
    }

    /**
     * Each listener class forwards its event to the matching handler method of the enclosing
     * dialog.
     */
    private class OnTargetTypeComboBox implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            targetTypeComboBox_actionPerformed(e);
        }
    }

    private class OnOk implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            buttonOk_actionPerformed(e);
        }
    }

    private class OnCancel implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            buttonCancel_actionPerformed(e);
        }
    }

    public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";
}
