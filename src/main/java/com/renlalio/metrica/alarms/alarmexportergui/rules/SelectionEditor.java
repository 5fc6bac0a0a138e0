package com.renlalio.metrica.alarms.alarmexportergui.rules;

import com.renlalio.metrica.alarms.alarmexportergui.CTTheme;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.cs.util.ui.TextFieldLimiter;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Modal dialog asking for one non-blank value. The constructor only returns once the dialog is
 * closed.
 */
public class SelectionEditor
    extends 
	    JDialog
{
    
    private static final long serialVersionUID = 41211399217537226L;

    /**
     * Main panel of the dialog.
     */
    private JPanel _mainPanel = new JPanel();
    
    /**
     * Button panel where all of the buttons live.
     */
    private JPanel _buttonPanel = new JPanel();
    
    /**
     * Grid bag layout for the main panel.
     */
    private GridBagLayout _mainPanelGridBag = new GridBagLayout();
    
    /**
     * Grid bag layout for the button panel.
     */
    private GridBagLayout _buttonPanelGridBag = new GridBagLayout();
    
    /**
     * Label for the selection field of the dialog.
     */
    private JLabel _mainPanelSelectionLabel = new JLabel();
    
    /**
     * The JTextField where selection is made.
     */
    private JTextField _mainPanelSelectionTextField = new TextFieldLimiter(MAX_SELECTION_SIZE);
    
    /**
     * OK button on the button panel.
     */
    private JButton _buttonPanelOK = new JButton();

    /**
     * Cancel button on the button panel.
     */
    private JButton _buttonPanelCancel = new JButton();
    
    /**
     * Instance of a scoping value that has been added to the currently edited rule scope
     */
    private String _addedScopeValue = null;
    
    /**
     * Maximum size allowed for a selection
     */
    private static int MAX_SELECTION_SIZE = 50;
    
    /**
     * Flag indicating whether or not the user has cancelled out of the dialog.
     */
    private boolean _userHasCancelled = true;
    
    /**
     * Creates the editor and shows it.
     */
    public SelectionEditor(
            JDialog owner)
    {
        // The final true makes the dialog modal, so setVisible(true) at the end of jbInit blocks
        // this constructor.
        super(
                owner,
                AlarmExporterGUIUtilities.getMessage(
                        AlarmExporterGUILog.RULE_MANAGER_WINDOW_TITLE.getMessageName()),
                true);
        // Exceptions from jbInit are only printed, and _userHasCancelled stays true.
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }    
    
    /**
     * Returns a single value entered by the user.
     * @return a single value entered by the user.
     */
    public String getResult()
    {
        // This is the text exactly as typed, untrimmed; e.g. "  abc " comes back with its spaces.
        // It is null until OK has been pressed at least once. After a rejected OK followed by
        // Cancel it holds the rejected text, so check userHasCancelled() first.
        return _addedScopeValue;
    }
  
    /**
     * Returns <code>boolean</code> flag indicating whether or not user cancelled.
     */
    public boolean userHasCancelled()
    {
        return _userHasCancelled;
    }
    
    /**
     * Handle OK button being pressed.
     * @param e
     */
    void _buttonPanelOK_actionPerformed(ActionEvent e)
    {
        // When validation fails the dialog stays open, so the user can correct the value or
        // cancel.
        if (commitChanges())
        {
            _userHasCancelled = false;
            setVisible(false);
            dispose();
        }
    }

    /**
     * Handle Cancel button being pressed.
     * @param e
     */
    void _buttonPanelCancel_actionPerformed(ActionEvent e)
    {
        _userHasCancelled = true;
        setVisible(false);
        dispose();
    }
    
    /**
     * Builds all of the GUI components.
     * @throws Exception
     */
    private void jbInit()
        throws
            Exception
    {
        Insets insets = new Insets(6, 6, 6, 6);
        
        setContentPane(_mainPanel);
        
        
        _mainPanelSelectionLabel.setText(AlarmExporterGUIUtilities.getMessage(
                AlarmExporterGUILog.RULE_SELECTION_TO_ADD.getMessageName()));

        _buttonPanelOK.setText(
                AlarmExporterGUIUtilities.getMessage(
                        AlarmExporterGUILog.OK.getMessageName()));
        _buttonPanelOK.addActionListener(
                new ActionListener()
                {
                                public void actionPerformed(ActionEvent e)
                                {
                                    _buttonPanelOK_actionPerformed(e);
                                }
                 });
        _buttonPanelCancel.setText(
                AlarmExporterGUIUtilities.getMessage(
                        AlarmExporterGUILog.CANCEL.getMessageName()));
        _buttonPanelCancel.addActionListener(
                new ActionListener()
                {
                                public void actionPerformed(ActionEvent e)
                                {
                                    _buttonPanelCancel_actionPerformed(e);
                                }
                 });
        
        _buttonPanel.setLayout(_buttonPanelGridBag);
        // This replaces the grid bag layout set on the line before. OK and Cancel sit
        // right-aligned.
        _buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        _buttonPanelOK.setPreferredSize(new Dimension(70,25));
        _buttonPanelCancel.setPreferredSize(new Dimension(70,25));
        _buttonPanel.add(_buttonPanelOK);
        _buttonPanel.add(_buttonPanelCancel);
        
        _mainPanel.setLayout(_mainPanelGridBag);
        
        _mainPanel.add(_mainPanelSelectionLabel, new GridBagConstraints(
                0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                insets, 0, 0));
        // Only the text field has horizontal weight, so it takes any extra width. It is built with
        // MAX_SELECTION_SIZE, which is 50.
        _mainPanel.add(_mainPanelSelectionTextField, new GridBagConstraints(
                1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                insets, 0, 0));
        // The buttons sit in column 1 under the text field, aligned to the right edge.
        _mainPanel.add(_buttonPanel, new GridBagConstraints(
                1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                insets, 0, 0));
        
        // The size is captured after pack and restored by the resize listener below.
        pack();
        final Dimension dimension = this.getSize();
        
        // Keep the dialog at its packed size.
        addComponentListener(new ComponentAdapter()
        {
            public void componentResized(ComponentEvent e)
            {
                setSize(dimension);
            }
        });
        
        setLocationRelativeTo(this.getOwner());
        
        CTTheme.formatContainer(this.getContentPane());
        
        setResizable(false);
        // This must stay last, because it blocks until the modal dialog is hidden.
        setVisible(true);
    }
    
    
    /**
     * Commits the entered selection if it is valid.
     * @return boolean flag indicating whether or not the commit was successful.
     */
    private boolean commitChanges()
    {
        
        boolean commitChanges = false;
        if (validateChanges())
        {
            commitChanges = true;
        }
        return commitChanges;
    }

    /**
     * Ensures that a non-blank value has been entered, showing an error otherwise.
     */
    private boolean validateChanges()
    {
        boolean changesValid = true;        
       
        // The text is stored before it is checked. Rejected input therefore stays in
        // _addedScopeValue.
        _addedScopeValue = _mainPanelSelectionTextField.getText();
        // Null and blank input show the same message and keep the dialog open.
        if (_addedScopeValue == null)
        {
            AlarmExporterGUIUtilities.showErrorDialog(
                    this,
                    AlarmExporterGUIUtilities.getMessage(
                            AlarmExporterGUILog.RULE_REQUEST_SCOPING_TEXT.getMessageName()));
            changesValid = false;
        }
        else if (_addedScopeValue.trim().equals(""))
        {
            // Whitespace-only input such as "   " trims to empty and is rejected. Accepted input
            // is kept untrimmed.
            AlarmExporterGUIUtilities.showErrorDialog(
                    this,
                    AlarmExporterGUIUtilities.getMessage(
                            AlarmExporterGUILog.RULE_REQUEST_SCOPING_TEXT.getMessageName()));
            changesValid = false;
        }
        return changesValid;
    }    
}
