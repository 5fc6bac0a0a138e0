/*
 * Shows a modal Swing dialog for creating a new alarm export rule or editing an existing one, then
 * sends the result to the alarm export access bean. The constructor loads the rule by key when
 * given one, and jbInit fetches the target and target group IDs, fills the controls, attaches
 * listeners, lays out the panels and shows the dialog, blocking until it is hidden. OK runs
 * validateChanges then commitChanges, and closes only on success. Alarm type and specific problem
 * choices live in two arrays shared by the scope buttons, setup and commit, with "All Selections"
 * standing for the whole set.
 */
package com.renlalio.metrica.alarms.alarmexportergui.rules;

import com.renlalio.metrica.alarms.alarmexportergui.CTTheme;
import com.renlalio.metrica.alarms.alarmexportergui.client.AlarmExporterAccessWrapper;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmDocumentSummary;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportFormat;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportRule;
import com.renlalio.metrica.cs.util.MetricaSystemException;
import com.renlalio.metrica.cs.util.help.ContextSensitiveHelp;
import com.renlalio.metrica.cs.util.help.HelpTopics;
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
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * RuleEditor dialog class.
 * This dialog is used for creating and updating rules.
 * Call <code>getResult()</code> to see whether the user has requested a create
 * new rule, or cancelled the operation.
 */
public class RuleEditor extends JDialog
{
    private static final long serialVersionUID = 4121139921753765876L;
    /**
     * Maximum number of specific problems allowed per rule.
     */
    public static final int MAX_SELECTEABLE_SPECIFIC_PROBLEMS = 30;
    /**
     * Order matters: commitChanges and updateRuleSetup map index 0 to the name-value format and
     * index 1 to the semicolon format.
     */
    private String[] _exportFormatsList = { AlarmExporterGUIUtilities
            .getMessage(AlarmExporterGUILog.RULE_FORMAT_NAME_VALUE
                    .getMessageName()), AlarmExporterGUIUtilities
            .getMessage(AlarmExporterGUILog.RULE_FORMAT_SEMICOLON_DELIMITED
                    .getMessageName()) };
    /**
     * Labels for the output-to combo box; its selection is compared against the localized target
     * text to decide between targets and target groups.
     */
    private String[] _targetTypeList = {
            AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.RULE_TARGET
                    .getMessageName()), AlarmExporterGUIUtilities.getMessage(
                    AlarmExporterGUILog.RULE_TARGET_GROUP.getMessageName()) };
    /**
     * The "all" entry comes first, so a freshly filled scope combo box selects it by default and
     * the "..." button starts hidden.
     */
    private String[] _scopeContentList = {
            AlarmExporterGUIUtilities
                    .getMessage(AlarmExporterGUILog.RULE_SCOPE_ALL
                            .getMessageName()), AlarmExporterGUIUtilities
                    .getMessage(AlarmExporterGUILog.RULE_SCOPE_SELECTION
                            .getMessageName()) };
    private JPanel _mainPanel = new JPanel();
    private JPanel _targetPanel = new JPanel();
    private JPanel _scopePanel = new JPanel();
    private JPanel _formatPanel = new JPanel();
    private JPanel _buttonPanel = new JPanel();
    private GridBagLayout _mainPanelGridBag = new GridBagLayout();
    private GridBagLayout _targetPanelGridBag = new GridBagLayout();
    private GridBagLayout _scopePanelGridBag = new GridBagLayout();
    private GridBagLayout _formatPanelGridBag = new GridBagLayout();
    private GridBagLayout _buttonPanelGridBag = new GridBagLayout();
    /**
     * MAX_RULE_NAME_SIZE is static, so it already holds 50 when this instance field is
     * initialized, even though it is declared further down.
     */
    private JTextField _mainPanelRuleNameTextField = new TextFieldLimiter(
            MAX_RULE_NAME_SIZE);
    private JLabel _mainPanelRuleNameLabel = new JLabel();
    private JLabel _targetPanelNameLabel = new JLabel();
    /**
     * Filled from _targetTypeList at construction; its listener is attached only in jbInit, after
     * the setup methods have run.
     */
    private JComboBox _targetPanelOutputTo = new JComboBox(_targetTypeList);
    private JLabel _targetPanelOutputToLabel = new JLabel();
    /**
     * Holds either target IDs or target group IDs, depending on the output-to choice; its contents
     * are replaced on each switch.
     */
    private JComboBox _targetPanelName = new JComboBox();
    private JLabel _scopePanelAlarmTypeScopeLabel = new JLabel();
    private JComboBox _scopePanelAlarmTypeScope = new JComboBox();
    private JButton _scopePanelAlarmTypeButton = new JButton();
    private JLabel _scopePanelSpecificProblemLabel = new JLabel();
    private JComboBox _scopePanelSpecificProblemScope = new JComboBox();
    private JButton _scopePanelSpecificProblemButton = new JButton();
    private JLabel _formatPanelFormatLabel = new JLabel();
    private JComboBox _formatPanelFormat = new JComboBox(_exportFormatsList);
    private JButton _buttonPanelOK = new JButton();
    private JButton _buttonPanelCancel = new JButton();
    private JButton _buttonPanelHelp = new JButton();
    private TitledBorder _targetPanelBorder;
    private TitledBorder _scopeBorder;
    private TitledBorder _formatBorder;
    /**
     * Built in the constructor and passed to both the Help button and context-sensitive help.
     */
    private String _helpPageURL = null;
    /**
     * Null while creating a rule; otherwise the rule loaded by key, replaced by the committed rule
     * after a successful OK. getResult reads its ruleID.
     */
    private AlarmExportRule _selectedRule = null;
    /**
     * Current alarm type choice: either the list picked in the scope editor, or a one-element
     * array holding "All Selections" once commitChanges has seen the "all" scope.
     */
    private String[] _selectedAlarmTypes = new String[0];
    /**
     * Same shape as _selectedAlarmTypes, for specific problem alarm IDs; its length is checked
     * against MAX_SELECTEABLE_SPECIFIC_PROBLEMS.
     */
    private String[] _selectedSpecificProblems = new String[0];
    /**
     * Both ID lists are fetched once in jbInit and reused whenever the output-to choice switches
     * the name combo box.
     */
    private String[] _targetNameList = new String[0];
    private String[] _targetGroupNameList = new String[0];

    /**
     * Caps the rule name length in both the TextFieldLimiter and the CTSizeDocument set in jbInit.
     */
    private static int MAX_RULE_NAME_SIZE = 50;

    // ----------------------------------------------------------------
    //
    /**
     * Create a new dialog allowing the user to create or update a rule.
     * 
     * @param ruleID
     *            <code>String</code> ID of the rule to update. If
     *            <code>null</code> ( yes its quite possible since thats the
     *            first update) then create a new rule.
     * 
     */
    public RuleEditor(String ruleID)
    {
        // The final true makes the dialog modal, so the setVisible(true) at the end of jbInit
        // blocks this constructor until OK or Cancel hides the dialog.
        super(AlarmExporterPanel.getParentFrame(), AlarmExporterGUIUtilities
                .getMessage(AlarmExporterGUILog.RULE_MANAGER_WINDOW_TITLE
                        .getMessageName()), true);
        setResizable(false);

        // add onto the help url
        StringBuffer sb = new StringBuffer();
        // Help URL is base URL, then the module page property, then "?", then the create/update
        // rule page property, all read from the same property bundle.
        sb.append(AlarmExporterGUIUtilities.getBaseHelpURL()).append(
                AlarmExporterGUIUtilities.getProperty(
                        "com.renlalio.metrica.alarms.alarmexportergui.help",
                        "alarmexporter_modulePage")).append(
                "?").append(
                AlarmExporterGUIUtilities.getProperty(
                        "com.renlalio.metrica.alarms.alarmexportergui.help",
                        "alarmexporter_createUpdateRuleHelpPage"));

        _helpPageURL = sb.toString();
        if (this._helpPageURL == null)
            throw new MetricaSystemException(
                    "Help page unavailable. URL is incomplete due to missing property");

        try
        {
            // Only the update path loads a rule; a null key leaves _selectedRule null, which later
            // selects createRuleSetup and the create call in commitChanges.
            if (ruleID != null)
                _selectedRule = AlarmExporterGUIUtilities
                        .getRuleForPK(ruleID);

            // Failures here, including a failed rule lookup or ID fetch, are logged and the
            // constructor returns normally; if they happen before jbInit reaches setVisible, the
            // dialog is never shown.
            jbInit();
        }
        catch (Exception ex)
        {
            AlarmExporterGUIUtilities.getLogger().log(
                    AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex);
        }
    }

    // ----------------------------------------------------------------
    //
    /**
     * Get the <code>String</code> rule name that was created/updated.
     * 
     * @return String name of the rule created/updated or null if no rule
     *         was created.
     */
    public String getResult()
    {

        // In update mode _selectedRule is set in the constructor, so a non-null name comes back
        // even when the user cancels; in create mode it stays null unless a commit succeeded.
        String ruleName = null;

        if (_selectedRule != null)
            ruleName = _selectedRule.ruleID;

        return ruleName;
    }

    // ----------------------------------------------------------------
    //
    void _scopePanelAlarmTypeButton_actionPerformed(ActionEvent e)
    {
        // Builds two lists for the scope editor: every alarm type starts as unselected, then each
        // current choice moves to the selected list. Example: all types [A, B, C] with current [B]
        // gives selected [B] and unselected [A, C].
        String[] allAlarmTypes = new String[0];

        try
        {
            allAlarmTypes = AlarmExporterAccessWrapper
                    .getAlarmExportAccessBean().getAlarmTypes();
            List selectedList = new LinkedList();
            List unselectedList = new LinkedList();

            for (int i = 0; i < allAlarmTypes.length; i++)
                unselectedList.add(allAlarmTypes[i]);

            for (int j = 0; j < _selectedAlarmTypes.length; j++)
            {
                // Skips the "All Selections" marker, which the array can hold after a failed
                // commit with the "all" scope chosen.
                if (!_selectedAlarmTypes[j].equals("All Selections"))
                {
                    selectedList.add(_selectedAlarmTypes[j]);
                    // List.remove(Object) drops only the first equal entry; a current choice
                    // missing from the server list is still added to the selected list.
                    unselectedList.remove(_selectedAlarmTypes[j]);
                }
            }

            // The last argument is false here and true for specific problems; the editor result is
            // read right after construction, so it is expected to have been closed by then.
            ScopeEditor alarmTypeScope = new ScopeEditor(this, selectedList,
                    unselectedList, false);

            // if the user hasnt cancelled
            // fetch the results and update state
            if (!alarmTypeScope.userHasCancelled())
                _selectedAlarmTypes = alarmTypeScope.getResult();
        }
        catch (Exception ex)
        {
            AlarmExporterGUIUtilities.getLogger().log(
                    AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex);
        }
    }

    // ----------------------------------------------------------------
    //
    void _scopePanelSpecificProblemButton_actionPerformed(ActionEvent e)
    {
        // Same flow as the alarm type button, but the candidates are the alarmID values of every
        // alarm definition returned by the server.
        AlarmDocumentSummary[] allDefinitions = new AlarmDocumentSummary[0];

        try
        {
            allDefinitions = AlarmExporterAccessWrapper.getAlarmExportAccessBean()
                    .getAllAlarmDefinitions();
            List selectedList = new LinkedList();
            List unselectedList = new LinkedList();

            for (int i = 0; i < allDefinitions.length; i++)
                unselectedList.add(allDefinitions[i].alarmID);

            // Example: definitions with IDs [P1, P2] and current [P2] give selected [P2] and
            // unselected [P1]; the "All Selections" marker is never offered.
            for (int j = 0; j < _selectedSpecificProblems.length; j++)
            {
                if (!_selectedSpecificProblems[j].equals("All Selections"))
                {
                    unselectedList.remove(_selectedSpecificProblems[j]);
                    selectedList.add(_selectedSpecificProblems[j]);
                }
            }

            ScopeEditor specificProblemScope = new ScopeEditor(this,
                    selectedList, unselectedList, true);

            // if the user hasnt cancelled
            // fetch the results and update state
            if (!specificProblemScope.userHasCancelled())
                _selectedSpecificProblems = specificProblemScope.getResult();
        }
        catch (Exception ex)
        {
            AlarmExporterGUIUtilities.getLogger().log(
                    AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex);
        }
    }

    // ----------------------------------------------------------------
    //
    void _targetPanelOutputTo_actionPerformed(ActionEvent e)
    {
        // Also called directly with a null event from both setup methods, because the listener is
        // not yet attached when they run. Repopulating clears the name combo box, so any name must
        // be selected after this call.
        if (_targetPanelOutputTo.getSelectedItem().equals(
                AlarmExporterGUIUtilities
                        .getMessage(AlarmExporterGUILog.RULE_TARGET
                                .getMessageName())))
            populateOutputNameComboBoxWithTargets();
        else
            // target groups selected
            populateOutputNameComboBoxWithTargetGroups();
    }

    // ----------------------------------------------------------------
    //
    void _scopePanelAlarmTypeScope_actionPerformed(ActionEvent e)
    {
        // Shows the "..." picker only for the "selection" scope; with "all" there is nothing to
        // pick.
        if (_scopePanelAlarmTypeScope.getSelectedItem().equals(
                AlarmExporterGUIUtilities
                        .getMessage(AlarmExporterGUILog.RULE_SCOPE_SELECTION
                                .getMessageName())))
            this._scopePanelAlarmTypeButton.setVisible(true);
        else
            this._scopePanelAlarmTypeButton.setVisible(false);
    }

    // ----------------------------------------------------------------
    //
    void _scopePanelSpecificProblemScope_actionPerformed(ActionEvent e)
    {
        // Same rule as the alarm type scope, applied to the specific problem row.
        if (_scopePanelSpecificProblemScope.getSelectedItem().equals(
                AlarmExporterGUIUtilities
                        .getMessage(AlarmExporterGUILog.RULE_SCOPE_SELECTION
                                .getMessageName())))
            this._scopePanelSpecificProblemButton.setVisible(true);
        else
            this._scopePanelSpecificProblemButton.setVisible(false);
    }

    // ----------------------------------------------------------------
    //
    /**
     * The user hit 'OK' so close the dialog after commiting changes ( if they
     * are valid )
     * 
     */
    void _buttonPanelOK_actionPerformed(ActionEvent e)
    {
        // commitChanges returns false both for invalid input, after it shows an error dialog, and
        // for a failed server call, so the user can correct the input and retry.
        if (commitChanges())
        {
            // changes aren't committed if they are invalid or the commit
            // fails, so in that case the dialog stays open.
            setVisible(false);
            dispose();
        }
    }

    // ----------------------------------------------------------------
    //
    /**
     * The user hit 'Cancel'.
     * Quit editing any changes.
     * 
     * @param e
     *            ActionEvent
     */
    void _buttonPanelCancel_actionPerformed(ActionEvent e)
    {
        // Leaves _selectedRule as it was, so getResult still reports the loaded rule in update
        // mode.
        setVisible(false);
        dispose();
    }

    // ----------------------------------------------------------------
    //
    /**
     * The user has hit 'Help'. Pop up a browser window for the rule Editor help
     * page
     * 
     */
    void _buttonPanelHelp_actionPerformed(ActionEvent e)
    {
        HelpTopics.display(_helpPageURL);
    }

    // ----------------------------------------------------------------
    //
    /**
     * A bit of confusion. A AlarmExportRule can either be from a target, or
     * from a target group. This is determined if the targetGroupID is
     * "Target_Group_Unavailable". In which case, it is from a target, and so
     * this method will return the target text. If the targetID is
     * "Target_Unavailable", the method will return the target group text,
     * otherwise, as a last resort, the default will be returned ( target )
     * 
     * @param selectedExportRule
     *            AlarmExportRule
     * @return String
     */
    private String getTargetOrTargetGroupDisplayText(
            AlarmExportRule selectedExportRule)
    {
        // Falls back to the target text when the rule is null (create mode) or neither marker
        // string matches, so the output-to combo box always gets a valid item.
        String displayText = AlarmExporterGUIUtilities
                .getMessage(AlarmExporterGUILog.RULE_TARGET.getMessageName());

        if (selectedExportRule != null)
        {
            if (selectedExportRule.targetGroupID
                    .equals("Target_Group_Unavailable"))
                displayText = AlarmExporterGUIUtilities
                        .getMessage(AlarmExporterGUILog.RULE_TARGET
                                .getMessageName());
            else if (selectedExportRule.targetID
                    .equals("Target_Unavailable"))
                displayText = AlarmExporterGUIUtilities
                        .getMessage(AlarmExporterGUILog.RULE_TARGET_GROUP
                                .getMessageName());
        }

        return displayText;
    }

    // ----------------------------------------------------------------
    //
    /**
     * This method is used to get the target or target group name if we are
     * currently reading an exportRuleDefinition.
     * 
     * @param selectedExportRule
     *            AlarmExportRule
     * @return String
     */
    private String getTargetOrTargetGroupNameDisplayText(
            AlarmExportRule selectedExportRule)
    {
        // Returns null when neither marker matches; setSelectedItem(null) then leaves the name
        // combo box with no selection.
        String nameToSelect = null;

        if (selectedExportRule != null)
        {
            // The marker in one ID field means the other field holds the real name, matching what
            // commitChanges writes.
            if (selectedExportRule.targetGroupID
                    .equals("Target_Group_Unavailable"))
                nameToSelect = selectedExportRule.targetID;
            else if (selectedExportRule.targetID
                    .equals("Target_Unavailable"))
                nameToSelect = selectedExportRule.targetGroupID;
        }

        return nameToSelect;
    }

    // ----------------------------------------------------------------
    //
    /**
     * Set up the target name combo box with the target list. This will be called
     * either when creating a rule, or when updating. If we are updating, then
     * this method will be called when the selected item of the target combo box
     * changes.
     * 
     */
    private void populateOutputNameComboBoxWithTargets()
    {
        // Removing all items first avoids mixing target and target group IDs; an empty ID array
        // leaves the box empty, which validateChanges rejects.
        this._targetPanelName.removeAllItems();

        for (int i = 0; i < _targetNameList.length; i++)
            this._targetPanelName.addItem(_targetNameList[i]);
    }

    // ----------------------------------------------------------------
    //
    /**
     * Set up the target name combo box with the new target group list. If we
     * are updating, then this method will be called when the selected item of
     * the target group combo box changes.
     * 
     */
    private void populateOutputNameComboBoxWithTargetGroups()
    {
        // Called whenever output-to is anything other than the target text, including the target
        // group entry.
        this._targetPanelName.removeAllItems();

        for (int i = 0; i < _targetGroupNameList.length; i++)
            this._targetPanelName.addItem(_targetGroupNameList[i]);
    }

    // ----------------------------------------------------------------
    //
    private void populateAlarmTypeSelectionComboBox()
    {
        // Clearing first keeps the two entries from being added twice if this runs again.
        this._scopePanelAlarmTypeScope.removeAllItems();

        for (int i = 0; i < _scopeContentList.length; i++)
            this._scopePanelAlarmTypeScope.addItem(_scopeContentList[i]);
    }

    // ----------------------------------------------------------------
    //
    private void populateSpecificProblemSelectionComboBox()
    {
        // Uses the same two entries as the alarm type scope, so the handlers can compare against
        // the same localized selection text.
        _scopePanelSpecificProblemScope.removeAllItems();

        for (int i = 0; i < _scopeContentList.length; i++)
            this._scopePanelSpecificProblemScope
                    .addItem(_scopeContentList[i]);
    }

    // ----------------------------------------------------------------------
    //
    /**
     * Update the ui representation to display the selected rule.
     */
    private void updateRuleSetup()
    {
        // Runs from jbInit before any listener is attached, so each setSelectedItem here triggers
        // nothing and the handlers are called directly.
        _mainPanelRuleNameTextField.setText(this._selectedRule.ruleID);

        // Order: choose target or group, repopulate the names, then select the name; selecting
        // first would be wiped by removeAllItems.
        this._targetPanelOutputTo
                .setSelectedItem(getTargetOrTargetGroupDisplayText(this._selectedRule));
        _targetPanelOutputTo_actionPerformed(null);
        this._targetPanelName
                .setSelectedItem(getTargetOrTargetGroupNameDisplayText(this._selectedRule));

        // Only the first element is checked for the "All Selections" marker; an empty array falls
        // into the "selection" scope.
        if ((this._selectedRule.alarmTypes.length > 0)
                && (_selectedRule.alarmTypes[0].equals("All Selections")))
            _scopePanelAlarmTypeScope
                    .setSelectedItem(AlarmExporterGUIUtilities
                            .getMessage(AlarmExporterGUILog.RULE_SCOPE_ALL
                                    .getMessageName()));
        else
            _scopePanelAlarmTypeScope.setSelectedItem(AlarmExporterGUIUtilities
                    .getMessage(AlarmExporterGUILog.RULE_SCOPE_SELECTION
                            .getMessageName()));

        // The marker is replaced by an empty array so the scope editors open with nothing
        // preselected; the scope combo boxes still reflect "all" because they are decided from the
        // rule's own arrays below.
        this._selectedSpecificProblems = this._selectedRule.specificProblems;
        this._selectedAlarmTypes = this._selectedRule.alarmTypes;
        if (_selectedSpecificProblems.length > 0 && _selectedSpecificProblems[0].equals("All Selections"))
            _selectedSpecificProblems = new String[0];
        if (_selectedAlarmTypes.length > 0 && _selectedAlarmTypes[0].equals("All Selections"))
            _selectedAlarmTypes = new String[0];

        // Uses _selectedRule.specificProblems rather than the field just cleared, since the marker
        // has been removed from the field.
        if (this._selectedRule.specificProblems.length > 0
                && _selectedRule.specificProblems[0]
                        .equals("All Selections"))
            _scopePanelSpecificProblemScope
                    .setSelectedItem(AlarmExporterGUIUtilities
                            .getMessage(AlarmExporterGUILog.RULE_SCOPE_ALL
                                    .getMessageName()));
        else
            _scopePanelSpecificProblemScope
                    .setSelectedItem(AlarmExporterGUIUtilities
                            .getMessage(AlarmExporterGUILog.RULE_SCOPE_SELECTION
                                    .getMessageName()));

        // Shows or hides the two "..." buttons to match the scope just chosen.
        this._scopePanelAlarmTypeScope_actionPerformed(null);
        this._scopePanelSpecificProblemScope_actionPerformed(null);

        // Any format other than NameValueFormat maps to index 1, the semicolon entry.
        if (this._selectedRule.localAlarmExportFormat
                .equals(AlarmExportFormat.NameValueFormat))
            this._formatPanelFormat.setSelectedIndex(0);
        else
            this._formatPanelFormat.setSelectedIndex(1);
    }

    // ----------------------------------------------------------------------
    //
    /**
     * Setup all the GUI fields to default values for rule creation.
     */
    private void createRuleSetup()
    {
        // With _selectedRule null this picks the target text, so the name box is filled with
        // target IDs and its first ID is selected by the combo model.
        this._targetPanelOutputTo
                .setSelectedItem(getTargetOrTargetGroupDisplayText(this._selectedRule));
        _targetPanelOutputTo_actionPerformed(null);
        // The scope boxes already default to "all", so these calls hide both "..." buttons.
        _scopePanelAlarmTypeScope_actionPerformed(null);
        _scopePanelSpecificProblemScope_actionPerformed(null);
    }

    // ----------------------------------------------------------------
    //
    private void jbInit() throws Exception
    {
        // Both lists must be fetched before the setup methods, which fill the name combo box from
        // them; a failure here reaches the constructor's catch before anything is shown.
        this._targetNameList = AlarmExporterAccessWrapper
                .getAlarmExportAccessBean().getAlarmExportTargetIDs();
        this._targetGroupNameList = AlarmExporterAccessWrapper
                .getAlarmExportAccessBean().getAlarmExportTargetGroupIDs();

        // Scope boxes must hold their entries before updateRuleSetup selects one of them by text.
        populateAlarmTypeSelectionComboBox();
        populateSpecificProblemSelectionComboBox();

        // set max allowable characters
        this._mainPanelRuleNameTextField.setDocument(new CTSizeDocument(MAX_RULE_NAME_SIZE));

        // The document is replaced before updateRuleSetup sets the rule name, since setDocument
        // would otherwise discard the text already set.
        if (this._selectedRule != null) // Update rule selected.
            updateRuleSetup();
        else
            // New rule selected
            createRuleSetup();

        // Initialize the general spacing
        Insets insets = new Insets(6, 6, 6, 6);
        // Initialize all borders
        _targetPanelBorder = new TitledBorder(BorderFactory
                .createEtchedBorder(Color.white, new Color(148, 145, 140)),
                AlarmExporterGUIUtilities
                        .getMessage(AlarmExporterGUILog.RULE_TARGET_S
                                .getMessageName()));
        // All three titled borders share the same etched colours, differing only in title.
        _scopeBorder = new TitledBorder(
                BorderFactory.createEtchedBorder(Color.white, new Color(148,
                        145, 140)), AlarmExporterGUIUtilities
                        .getMessage(AlarmExporterGUILog.RULE_SCOPE_BY
                                .getMessageName()));
        _formatBorder = new TitledBorder(BorderFactory.createEtchedBorder(
                Color.white, new Color(148, 145, 140)),
                AlarmExporterGUIUtilities
                        .getMessage(AlarmExporterGUILog.RULE_FORMAT
                                .getMessageName()));
        // Initialize the text for each item

        _mainPanelRuleNameLabel.setText(AlarmExporterGUIUtilities
                .getMessage(AlarmExporterGUILog.RULE_RULE_NAME
                        .getMessageName()));

        // Initialize the layout manager for main panel
        _mainPanel.setLayout(_mainPanelGridBag);
        // The main panel becomes the content pane, so setting the layout again on getContentPane()
        // applies the same GridBagLayout to the same panel.
        this.setContentPane(_mainPanel);
        this.getContentPane().setLayout(_mainPanelGridBag);

        _targetPanelNameLabel.setToolTipText("");
        _targetPanelNameLabel.setText(AlarmExporterGUIUtilities
                .getMessage(AlarmExporterGUILog.RULE_NAME.getMessageName()));

        _targetPanelOutputToLabel.setText(AlarmExporterGUIUtilities
                .getMessage(AlarmExporterGUILog.RULE_OUTPUT_TO
                        .getMessageName()));
        _targetPanel.setBorder(_targetPanelBorder);

        _targetPanel.setLayout(_targetPanelGridBag);

        _scopePanel.setLayout(_scopePanelGridBag);
        _scopePanel.setBorder(_scopeBorder);
        _scopePanel.setToolTipText("");

        _scopePanelAlarmTypeScopeLabel.setToolTipText("");
        _scopePanelAlarmTypeScopeLabel.setText(AlarmExporterGUIUtilities
                .getMessage(AlarmExporterGUILog.RULE_ALARM_TYPES
                        .getMessageName()));
        // Listeners are attached only after the setup methods, so the handlers run on user changes
        // from here on.
        _scopePanelAlarmTypeScope.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                _scopePanelAlarmTypeScope_actionPerformed(e);
            }
        });

        // Zero margin keeps the "..." button as small as its text.
        _scopePanelAlarmTypeButton.setText("...");
        _scopePanelAlarmTypeButton.setMargin(new Insets(0, 0, 0, 0));
        _scopePanelAlarmTypeButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                _scopePanelAlarmTypeButton_actionPerformed(e);
            }
        });

        _scopePanelSpecificProblemButton.setToolTipText("");

        _scopePanelSpecificProblemLabel.setText(AlarmExporterGUIUtilities
                .getMessage(AlarmExporterGUILog.RULE_SPECIFIC_PROBLEMS
                        .getMessageName()));
        _scopePanelSpecificProblemScope.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {

                _scopePanelSpecificProblemScope_actionPerformed(e);
            }
        });
        _scopePanelSpecificProblemButton.setText("...");
        _scopePanelSpecificProblemButton.setMargin(new Insets(0, 0, 0, 0));

        _scopePanelSpecificProblemButton
                .addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        _scopePanelSpecificProblemButton_actionPerformed(e);
                    }
                });
        // The format combo box has no listener; its index is read only in commitChanges.
        _formatPanel.setBorder(_formatBorder);
        _formatPanel.setLayout(_formatPanelGridBag);
        _formatPanelFormatLabel.setText(AlarmExporterGUIUtilities
                .getMessage(AlarmExporterGUILog.RULE_FORMAT_SELECTION
                        .getMessageName()));

        // This GridBagLayout is replaced by a right-aligned FlowLayout further down.
        _buttonPanel.setLayout(_buttonPanelGridBag);
        _buttonPanel.setToolTipText("");
        _buttonPanelOK.setToolTipText("");
        _buttonPanelOK.setText(AlarmExporterGUIUtilities
                .getMessage(AlarmExporterGUILog.OK.getMessageName()));
        _buttonPanelOK.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                _buttonPanelOK_actionPerformed(e);
            }
        });
        _buttonPanelCancel.setToolTipText("");
        _buttonPanelCancel.setText(AlarmExporterGUIUtilities
                .getMessage(AlarmExporterGUILog.CANCEL.getMessageName()));
        _buttonPanelCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                _buttonPanelCancel_actionPerformed(e);
            }
        });
        _buttonPanelHelp.setToolTipText("");
        _buttonPanelHelp.setText(AlarmExporterGUIUtilities
                .getMessage(AlarmExporterGUILog.HELP.getMessageName()));
        _buttonPanelHelp.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                _buttonPanelHelp_actionPerformed(e);
            }
        });

        // Attached last among the listeners; the initial target population was already done by
        // calling the handler directly.
        _targetPanelOutputTo.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                _targetPanelOutputTo_actionPerformed(e);
            }
        });

        // Add the components to each panel with the exact constraints needed.
        _targetPanel.add(_targetPanelOutputToLabel, new GridBagConstraints(
                0,
                0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, insets, 0, 0));

        // Spans two rows, matching the name label and combo box on the right of the same panel.
        _targetPanel.add(_targetPanelOutputTo, new GridBagConstraints(
                1, 0, 1, 2, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, insets, 0, 0));

        _targetPanel.add(this._targetPanelNameLabel, new GridBagConstraints(
                // Right side of target panel layout.
                2, 0, 1, 2, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, insets, 0, 0));

        _targetPanel.add(this._targetPanelName, new GridBagConstraints(
                // Right side of target panel layout.
                3, 0, 1, 2, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, insets, 0, 0));

        // Three columns per row: label, scope combo box, then the "..." button; row 0 is alarm
        // types and row 1 is specific problems.
        _scopePanel.add(_scopePanelAlarmTypeScopeLabel,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        insets, 0, 0));

        _scopePanel.add(_scopePanelAlarmTypeScope, new GridBagConstraints(1, 0,
                1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, insets, 0, 0));

        _scopePanel.add(_scopePanelAlarmTypeButton, new GridBagConstraints(2,
                0, 1, 1, 1.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, insets, 0, 0));

        _scopePanel.add(_scopePanelSpecificProblemLabel,
                new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        insets, 0, 0));

        _scopePanel.add(_scopePanelSpecificProblemScope,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, insets, 0, 0));

        _scopePanel.add(_scopePanelSpecificProblemButton,
                new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0,
                        GridBagConstraints.EAST,
                        GridBagConstraints.HORIZONTAL, insets, 0, 0));

        // Columns start at 1 here, and GridBagConstraints.NONE keeps the label and combo box at
        // their preferred widths.
        _formatPanel.add(_formatPanelFormatLabel, new GridBagConstraints(1, 0,
                1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, insets, 0, 0));

        _formatPanel.add(_formatPanelFormat, new GridBagConstraints(2, 0, 1, 1,
                1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                insets, 0, 0));

        // Initialize layout of the button panel
        _buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // Only OK and Cancel get a fixed 70 by 25 size; Help keeps its own preferred size.
        _buttonPanelOK.setPreferredSize(new Dimension(70, 25));
        _buttonPanelCancel.setPreferredSize(new Dimension(70, 25));
        _buttonPanel.add(_buttonPanelOK);
        _buttonPanel.add(_buttonPanelCancel);
        _buttonPanel.add(_buttonPanelHelp);

        // Rule name field sits at column 3, row 0, to the right of its label at column 1.
        _mainPanel.add(_mainPanelRuleNameTextField, new GridBagConstraints(
        // Top right of rule editor panel layout.
                3, 0, 1, 2, 1.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, insets, 0, 0));

        _mainPanel.add(_mainPanelRuleNameLabel, new GridBagConstraints(
        // Top left of rule editor panel layout.
                1, 0, 2, 1, 1.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, insets, 0, 0));

        // A grid width of 0 is GridBagConstraints.REMAINDER, so each of these panels fills the
        // rest of its row; rows 2 to 5 stack target, scope, format and buttons.
        _mainPanel.add(_targetPanel, new GridBagConstraints(
        // Middle left of rule editor panel layout.
                1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, insets, 1, 1));

        _mainPanel.add(_scopePanel, new GridBagConstraints(
        // Bottom left of rule editor panel layout.
                1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, insets, 0, 0));

        _mainPanel.add(_formatPanel, new GridBagConstraints(
        // Bottom left of rule editor panel layout.
                1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, insets, 0, 0));

        _mainPanel.add(_buttonPanel, new GridBagConstraints(
        // Bottom of rule editor panel layout.
                3, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, insets, 0, 0));

        // Get the pack method to use the preferred sizes of
        // components to setup the proper size of the GUI.
        pack();
        // Theming runs after pack, so the sizes are computed before the theme changes the
        // components.
        CTTheme.formatContainer(this.getContentPane());
        setLocationRelativeTo(getOwner()); //show next to its parent        

        // Registers the same help URL used by the Help button for context-sensitive help on this
        // dialog.
        ContextSensitiveHelp.set(this, _helpPageURL);

        // Blocks here while the modal dialog is open; the constructor returns only after OK or
        // Cancel hides it.
        setVisible(true);
    }

    // ----------------------------------------------------------------
    //
    /**
     * Update the model with the changes the user has performed.
     * 
     */
    private boolean commitChanges()
    {

        // Returns true only when validation passes and the server create or update call succeeds.
        boolean changesCommitted = false;

        if (validateChanges() == true)
        {
            // create and set the objects fields
            String targetId = null;
            String targetGroupId = null;

            // The real name goes in one ID field and the matching marker string in the other;
            // getTargetOrTargetGroupNameDisplayText reverses this when a rule is loaded.
            if (this._targetPanelOutputTo.getSelectedItem().equals(
                    AlarmExporterGUIUtilities
                            .getMessage(AlarmExporterGUILog.RULE_TARGET
                                    .getMessageName())))
            {
                // we clicked target
                targetId = this._targetPanelName.getSelectedItem().toString();
                // validateChanges has already ensured a name is selected, so toString on the
                // selected item does not see null here.
                targetGroupId = "Target_Group_Unavailable";
            }
            else
            {
                // we clicked target group
                targetId = "Target_Unavailable";
                targetGroupId = this._targetPanelName.getSelectedItem()
                        .toString();
            }

            AlarmExportFormat exportFormat;

            // Index 0 is name-value, as in _exportFormatsList; any other index gives the semicolon
            // format.
            if (this._formatPanelFormat.getSelectedIndex() == 0)
                // selected name value format
                exportFormat = AlarmExportFormat.NameValueFormat;
            else
                exportFormat = AlarmExportFormat.SemicolonFormat;

            String selection = (String) this._scopePanelAlarmTypeScope
                    .getSelectedItem();
            String allSelections = AlarmExporterGUIUtilities
                    .getMessage(AlarmExporterGUILog.RULE_SCOPE_ALL
                            .getMessageName());

            // With "all" chosen the array becomes the one-element "All Selections" marker; with
            // "selection" it keeps whatever the scope editor returned, possibly empty.
            if (selection.equals(allSelections))
            {
                _selectedAlarmTypes = new String[1];
                _selectedAlarmTypes[0] = "All Selections";
            }

            // Reuses allSelections from above, since both scope boxes hold the same entries.
            selection = (String) _scopePanelSpecificProblemScope
                    .getSelectedItem();

            if (selection.equals(allSelections))
            {
                _selectedSpecificProblems = new String[1];
                _selectedSpecificProblems[0] = "All Selections";
            }
            // The name is trimmed here as in validateChanges, so surrounding spaces never reach
            // the stored rule.
            String ruleName =this._mainPanelRuleNameTextField.getText();
           	if(ruleName!=null){
            	ruleName=ruleName.trim();
            }
            // The second argument is always false from this dialog.
            AlarmExportRule rule = new AlarmExportRule(ruleName, false,
                    targetId, targetGroupId, exportFormat,
                    _selectedAlarmTypes, _selectedSpecificProblems);
        
            
            try
            {
                // if we are committing a new rule, just create it in db
                // and update model,
                // and _selectedRule is null ( but we use it for update )
                if (_selectedRule == null)
                {
                    // create the new rule, and update _selectedRule
                    AlarmExporterAccessWrapper.getAlarmExportAccessBean()
                            .createAlarmExportRule(rule);
                    // In create mode _selectedRule is set right after the create call succeeds;
                    // the assignment below then sets it to the same rule.
                    _selectedRule = rule;
                }
                else
                    // we just updated a rule
                    // ruleID is the PK
                    AlarmExporterAccessWrapper.getAlarmExportAccessBean()
                            .updateAlarmExportRule(this._selectedRule.ruleID,
                                    rule);

                // After a successful commit getResult returns the new rule name.
                _selectedRule = rule;
                changesCommitted = true;
            }
            catch (Exception ex)
            {
                // The dialog stays open after this message; the arrays may now hold the "All
                // Selections" marker, which the scope buttons skip.
                AlarmExporterGUIUtilities.showMessageDialog(this,
                        "Unable to create or update rule " + ex.getMessage());
            
                AlarmExporterGUIUtilities.getLogger().log(
                        AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex);
                changesCommitted = false;
            }
        }

        return changesCommitted;
    }

    // ----------------------------------------------------------------
    //
    /**
     * This method pops up an error if the pk has no name, or the specific
     * problems select exceeds limits. Called before commit. Returns true if
     * data is valid.
     */
    private boolean validateChanges()
    {
        // Each failed check shows its own error dialog; the name and target checks are exclusive,
        // but the specific problem limit is checked separately, so two errors can appear in one
        // pass.
        boolean changesValid = true;
      String ruleName=this._mainPanelRuleNameTextField.getText();
       if(ruleName!=null){
    	   ruleName=ruleName.trim();
       }
        Object selectedTarget = this._targetPanelName.getSelectedItem();

        // A name of only spaces trims to "" and is rejected by the next branch.
        if (ruleName == null)
        {
            AlarmExporterGUIUtilities
                    .showErrorDialog(
                            this,
                            AlarmExporterGUIUtilities
                                    .getMessage(AlarmExporterGUILog.RULE_REQUEST_RULE_NAME
                                            .getMessageName()));
            changesValid = false;
        }
        else if (ruleName.trim().equals(""))
        {
            AlarmExporterGUIUtilities
                    .showErrorDialog(
                            this,
                            AlarmExporterGUIUtilities
                                    .getMessage(AlarmExporterGUILog.RULE_REQUEST_RULE_NAME
                                            .getMessageName()));
            changesValid = false;
        }
        else if (selectedTarget == null) // we must have a target or target
                                         // group selected
        {
            AlarmExporterGUIUtilities.showErrorDialog(
                    this,
                    AlarmExporterGUIUtilities
                            .getMessage(AlarmExporterGUILog.RULE_REQUEST_TARGET
                                    .getMessageName()));
            changesValid = false;
        }

        // Example: 31 chosen specific problems exceed the limit of 30 and block the commit;
        // exactly 30 is allowed.
        if (MAX_SELECTEABLE_SPECIFIC_PROBLEMS < this._selectedSpecificProblems.length)
        {
            AlarmExporterGUIUtilities
                    .showErrorDialog(
                            this,
                            AlarmExporterGUIUtilities
                                    .getMessage(AlarmExporterGUILog.MAX_SPECIFIC_PROBLEM_SELECTED_ERROR
                                            .getMessageName()));
            changesValid = false;
        }

        return changesValid;
    }

}
