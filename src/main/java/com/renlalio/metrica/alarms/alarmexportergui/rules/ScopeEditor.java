package com.renlalio.metrica.alarms.alarmexportergui.rules;

import com.renlalio.metrica.alarms.alarmexportergui.CTTheme;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIImageStore;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.cs.util.MetricaSystemException;
import com.renlalio.metrica.cs.util.help.ContextSensitiveHelp;
import com.renlalio.metrica.cs.util.help.HelpTopics;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

/**
 * Modal dialog for moving values between a not-selected list and a selected list, and optionally
 * adding new ones. The constructor only returns once the dialog is closed, so callers read
 * getResult() and userHasCancelled() right after constructing it.
 */
public class ScopeEditor
    extends 
        JDialog
{
    
    private static final long serialVersionUID = 6621139921753765876L;
    
    /**
     * The main panel holding all the data.
     */
    private JPanel _mainPanel = new JPanel();
    
    /**
     * The Button panel, which holds the standard OK/Cancel and Help buttons.
     */
    private JPanel _buttonPanel = new JPanel(); 
    
    /**
     * The scoping panel, which holds the selected items, unselected items and buttons
     * for managing these items.
     */
    private JPanel _scopingPanel = new JPanel();
    
    /**
     * The selection panel.  This holds the set of buttons managing what and 
     * how things are selected.
     */
    private JPanel _selectionPanel = new JPanel();
    
    
    /**
     * Help button found on the button panel.
     */
    private JButton _buttonPanelHelp = new JButton();
    
    /**
     * Cancel button found on the button panel.
     */
    private JButton _buttonPanelCancel = new JButton();
    
    /**
     * OK button found on the button panel.
     */
    private JButton _buttonPanelOK = new JButton();
    
    /**
     * GridBagLayout for the main panel.
     */
    private GridBagLayout _mainPanelGridBag = new GridBagLayout();
    
    /**
     * GridBagLayout for the scoping panel.
     */
    private GridBagLayout _scopingPanelGridBag = new GridBagLayout();
    
    /**
     * GridBagLayout for the button panel.
     */
    private GridBagLayout _buttonPanelGridBag = new GridBagLayout();
    
    /**
     * GridBagLayout for the selection panel
     */
    private GridBagLayout _selectionPanelGridBag = new GridBagLayout();
    
    /**
     * Label for text of selected items list.
     */
    private JLabel _scopingPanelSelectedLabel = new JLabel();

    /**
     * Label for text of unselected items list.
     */
    private JLabel _scopingPanelNotSelectedLabel = new JLabel();
    
    /**
     * TitledBorder for the scoping panel.
     */
    private TitledBorder _scopingPanelTitledBorder;
    
    /**
     * List model for currently unselected items
     */
    private DefaultListModel _notSelectedListModel = new DefaultListModel();
    
    /**
     * JList displaying currently unselected items.
     */
    private JList _scopingPanelNotSelectedList = new JList(_notSelectedListModel);
    
    /**
     * JScrollPane holding the JList.
     */
    private JScrollPane _scopingPanelNotSelectedScrollPane = new JScrollPane(_scopingPanelNotSelectedList);

    /**
     * Contains current list of selections.
     */
    private DefaultListModel _selectedListModel = new DefaultListModel();
    
    /**
     * JList displaying currently selected items.
     */
    private JList _scopingPanelSelectedList = new JList(_selectedListModel);
    
    /**
     * JScrollPane holding the JList.
     */
    private JScrollPane _scopingPanelSelectedScrollPane = new JScrollPane(_scopingPanelSelectedList);
    
    /**
     * Add button, which opens the selection editor for entering an additional value.
     */
    private JButton _scopingPanelAdd = new JButton();

    /**
     * Button to select all items in the not-selected list.
     */
    private JButton _selectionPanelSelectAll = new JButton();
    
    /**
     * Button to select a single item in the not-selected list.
     */
    private JButton _selectionPanelSelectOne = new JButton();

    /**
     * Button to deselect an item in the selected list.
     */
    private JButton _selectionPanelDeselectOne = new JButton();

    /**
     * Button to deselect all items in the selected list.
     */
    private JButton _selectionPanelDeselectAll = new JButton();
    
    /**
     * URL for viewing contextual help on this editor.
     */
    private String _helpPageURL = null;
    
    /**
     * Flag indicating whether or not the user cancelled out of this dialog.
     */
    private boolean _userHasCancelled = true;
    
    
    /**
     * Creates the editor with the given selected and unselected values and shows it.
     */
    public ScopeEditor(JDialog owner, List selectedValues, List unselectedValues, boolean allowAdditionalSelections)
    {
        // The final true makes the dialog modal. That is why setVisible(true) at the end of jbInit
        // blocks the constructor until the dialog is hidden.
        super(
                owner, 
                AlarmExporterGUIUtilities.getMessage(
                        AlarmExporterGUILog.RULE_MANAGER_WINDOW_TITLE.getMessageName()),
                        true);
        // Both lists must be non-null. Their elements are copied in order, and duplicates are
        // kept. getResult() later casts selected elements to String, so anything else in the
        // selected list fails there.
        Iterator it = selectedValues.iterator();
        while (it.hasNext())
        {
            _selectedListModel.addElement(it.next());
        }
        it = unselectedValues.iterator();
        while (it.hasNext())
        {
            _notSelectedListModel.addElement(it.next());
        }
        // With false, the Add button is hidden and the user can only move values that were passed
        // in.
        _scopingPanelAdd.setVisible(allowAdditionalSelections);
        // The URL is the base help URL, then the module page, then "?", then the rule help page.
        // It is used by the Help button and by the context help registered in jbInit.
        _helpPageURL = new StringBuffer()
            .append(AlarmExporterGUIUtilities.getBaseHelpURL())
            .append(AlarmExporterGUIUtilities.getProperty(
                    "com.renlalio.metrica.alarms.alarmexportergui.help", 
                    "alarmexporter_modulePage"))
            .append("?")
            .append(AlarmExporterGUIUtilities.getProperty(
                    "com.renlalio.metrica.alarms.alarmexportergui.help", 
                    "alarmexporter_createUpdateRuleHelpPage")).toString();
        
        if (_helpPageURL == null)
        {
            throw new MetricaSystemException(
                    "Help page unavailable. URL is incomplete due to missing property");
        }
        
        // Any exception from jbInit is only printed and the constructor still returns. In that
        // case _userHasCancelled stays true.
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
     * Returns the list of selected items that have been defined within this editor.
     * @return the list of selected items that have been defined within this editor.
     */
    public String[] getResult()
    {
        // The result follows the selected list's display order. An empty list gives an empty
        // array, never null.
        String[] selectedValues = new String[_selectedListModel.size()];
        for (int i = 0; i < _selectedListModel.size(); i++)
        {
            selectedValues[i] = (String) _selectedListModel.get(i);
        }
        return selectedValues;
    }

    /**
     * Returns flag indicating whether or not the user cancelled this editor or not.
     * @return the flag.
     */
    public boolean userHasCancelled()
    {
        // This starts as true and only OK clears it. Closing the window by other means therefore
        // also reports a cancel.
        return _userHasCancelled;
    }
    
    /**
     * Handles the cancel button being clicked.
     * @param e
     */
    void buttonPanelCancel_actionPerformed(ActionEvent e)
    {
        setVisible(false);
        _userHasCancelled = true;
        dispose();
    }

    
    /**
     * Handles the OK button being clicked.
     * @param e
     */
    void _buttonPanelOK_actionPerformed(ActionEvent e)
    {
        // commitChanges always returns true, so OK always closes the dialog. The flag is set
        // before hiding so it is final when the blocked constructor returns.
        if (commitChanges())
        {
            _userHasCancelled = false;
            setVisible(false);
            dispose();
        }
    }
    
    /**
     * Handles the Help button being clicked.
     * @param e
     */
    void _buttonPanelHelp_actionPerformed(ActionEvent e)
    {
        HelpTopics.display(_helpPageURL);
    }


    /**
     * Handles the action of deselecting all the selected items.
     * @param e
     */
    void _selectionPanelDeselectAll_actionPerformed(ActionEvent e)
    {
            // Items are copied by index while the source is left untouched, and the source is
            // cleared only afterwards. Removing inside the loop would shift indexes and skip every
            // other item. Moved items go to the end of the not-selected list in their current
            // order.
            for (int i=0; i<_selectedListModel.getSize(); i++)
            {
                _notSelectedListModel.addElement(_selectedListModel.getElementAt(i));
            }
            _selectedListModel.removeAllElements();
    }


    /**
     * Handles the action of deselecting a single selected item.
     * @param e
     */
    void _selectionPanelDeselectOne_actionPerformed(ActionEvent e)
    {
            // getSelectedValue returns only the first highlighted item, so one item moves per
            // click. Nothing highlighted gives null and no change.
            Object obj = _scopingPanelSelectedList.getSelectedValue();
            if (null != obj)
            {
                // removeElement drops the first equal element. With duplicates, e.g. "a","b","a"
                // with the last "a" highlighted, the first "a" is the one removed.
                _selectedListModel.removeElement(obj);
                _notSelectedListModel.addElement(obj);
            }
    }

    /**
     * Handles the action of selecting one items.
     * @param e
     */
    void _selectionPanelSelectOne_actionPerformed(ActionEvent e)
    {
            // Same rules as deselecting one. Only the first highlighted item moves, and
            // removeElement takes the first equal element.
            Object obj = _scopingPanelNotSelectedList.getSelectedValue();
            if (null != obj)
            {
                _notSelectedListModel.removeElement(obj);
                _selectedListModel.addElement(obj);
            }
    }
    
    
    /**
     * Handles the action of selecting all the unselected items.
     * @param e
     */
    void _selectionPanelSelectAll_actionPerformed(ActionEvent e)
    {
        // Copies all items first and clears the source afterwards, for the same index reason as
        // deselect all. Items are appended after any already selected.
        for (int i=0; i<_notSelectedListModel.getSize(); i++)
        {
            _selectedListModel.addElement(_notSelectedListModel.getElementAt(i));
        }
        _notSelectedListModel.removeAllElements();
    }

    
    /**
     * Handles the Add button: asks the user for a new value and adds it to the selected items.
     * @param e
     */
    void _scopingPanelAdd_actionPerformed(
            ActionEvent e)
    {
        // SelectionEditor is modal, so this blocks until it closes. The value is appended as
        // typed, untrimmed. It is not checked against either list, so the same value can be added
        // twice.
        SelectionEditor se = new SelectionEditor(this);
        if (!se.userHasCancelled())
        {
            _selectedListModel.addElement(se.getResult());
        }
    }


    /**
     * Initializes the editor.
     * @throws Exception
     */
    private void jbInit()
        throws 
            Exception
    {
        // One Insets instance of 6 pixels on every side is shared by every constraint in this
        // dialog.
        Insets insets = new Insets(6, 6, 6, 6);
        
        _scopingPanelTitledBorder = new TitledBorder(
                BorderFactory.createEtchedBorder(
                        Color.white, new Color(148, 145, 140)), 
                AlarmExporterGUIUtilities.getMessage(
                        AlarmExporterGUILog.RULE_SCOPING.getMessageName()));
        
        setContentPane(_mainPanel);
        
        
        _buttonPanelHelp.setToolTipText("");
        _buttonPanelHelp.setText(
                AlarmExporterGUIUtilities.getMessage(
                        AlarmExporterGUILog.HELP.getMessageName()));
        _buttonPanelHelp.addActionListener(new ActionListener()
                                          {
                                            public void actionPerformed(ActionEvent e)
                                            {
                                                _buttonPanelHelp_actionPerformed(e);
                                            }
                                          });
        
        _buttonPanelCancel.setToolTipText("");
        _buttonPanelCancel.setText(
                AlarmExporterGUIUtilities.getMessage(
                        AlarmExporterGUILog.CANCEL.getMessageName()));
        _buttonPanelCancel.addActionListener(new ActionListener()
                                          {
                                            public void actionPerformed(ActionEvent e)
                                            {
                                                buttonPanelCancel_actionPerformed(e);
                                            }
                                          });
        
        _scopingPanelSelectedLabel.setText(AlarmExporterGUIUtilities.getMessage(
                AlarmExporterGUILog.RULE_SELECTED_ITEMS.getMessageName()));
        _scopingPanelNotSelectedLabel.setText(AlarmExporterGUIUtilities.getMessage(
                AlarmExporterGUILog.RULE_UNSELECTED_ITEMS.getMessageName()));
        
        _buttonPanelOK.setToolTipText("");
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
        
        _buttonPanel.setLayout(_buttonPanelGridBag);        
        _scopingPanel.setLayout(_scopingPanelGridBag);
        _scopingPanel.setBorder(_scopingPanelTitledBorder);
        
        _scopingPanelAdd.setText(AlarmExporterGUIUtilities.getMessage(
                AlarmExporterGUILog.RULE_ADD.getMessageName()));
        _scopingPanelAdd.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                _scopingPanelAdd_actionPerformed(e);
            }
        });
        
        _selectionPanel.setLayout(_selectionPanelGridBag);
        
        _selectionPanelSelectAll.addActionListener(new ActionListener()
                                {
                                 public void actionPerformed(ActionEvent e)
                                 {
                                     _selectionPanelSelectAll_actionPerformed(e);
                                 }
                                });
        _selectionPanelSelectOne.addActionListener(new ActionListener()
                                {
                                 public void actionPerformed(ActionEvent e)
                                 {
                                     _selectionPanelSelectOne_actionPerformed(e);
                                 }
                                });
        _selectionPanelDeselectOne.addActionListener(new ActionListener()
                                  {
                                   public void actionPerformed(ActionEvent e)
                                   {
                                       _selectionPanelDeselectOne_actionPerformed(e);
                                   }
                                  });
        _selectionPanelDeselectAll.addActionListener(new ActionListener()
                                    {
                                     public void actionPerformed(ActionEvent e)
                                     {
                                         _selectionPanelDeselectAll_actionPerformed(e);
                                     }
                                    });

        _selectionPanelSelectAll.setIcon(AlarmExporterGUIImageStore.getInstance().getCommonImage("selectAll.png"));
        _selectionPanelDeselectAll.setIcon(AlarmExporterGUIImageStore.getInstance().getCommonImage("deselectAll.png"));
        _selectionPanelSelectOne.setIcon(AlarmExporterGUIImageStore.getInstance().getCommonImage("selectOne.png"));
        _selectionPanelDeselectOne.setIcon(AlarmExporterGUIImageStore.getInstance().getCommonImage("deselectOne.png"));
        
        
        // Both lists get the same fixed 150 by 150 size. Weight 0 and fill NONE below keep them at
        // it, whatever their content.
        _scopingPanelNotSelectedScrollPane.setPreferredSize(new Dimension(150,150));
        _scopingPanelSelectedScrollPane.setPreferredSize(new Dimension(150,150));
        
        _mainPanel.setLayout(_mainPanelGridBag);
        
        // This replaces the grid bag layout set on the button panel earlier. The buttons sit
        // right-aligned in add order: OK, Cancel, Help.
        _buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        _buttonPanelOK.setPreferredSize(new Dimension(70,25));
        _buttonPanelCancel.setPreferredSize(new Dimension(70,25));
        _buttonPanel.add(_buttonPanelOK);
        _buttonPanel.add(_buttonPanelCancel);
        _buttonPanel.add(_buttonPanelHelp);
        
        // The four move buttons are stacked in one column, rows 0 to 3.
        _selectionPanel.add(_selectionPanelSelectAll, new GridBagConstraints(
                0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, 
                insets, 0, 0));
        _selectionPanel.add(_selectionPanelSelectOne, new GridBagConstraints(
                0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, 
                insets, 0, 0));
        _selectionPanel.add(_selectionPanelDeselectOne, new GridBagConstraints(
                0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, 
                insets, 0, 0));
        _selectionPanel.add(_selectionPanelDeselectAll, new GridBagConstraints(
                0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, 
                insets, 0, 0));
        
        // Column 0 is the not-selected side, column 1 the move buttons, column 2 the selected
        // side. Row 0 holds labels, row 1 the lists, and row 2 the Add button under the selected
        // list.
        _scopingPanel.add(_scopingPanelNotSelectedLabel, new GridBagConstraints(
                0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
                insets, 0, 0));
        _scopingPanel.add(_scopingPanelSelectedLabel, new GridBagConstraints(
                2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
                insets, 0, 0));
        _scopingPanel.add(_scopingPanelNotSelectedScrollPane, new GridBagConstraints(
                0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 
                insets, 0, 0));
        _scopingPanel.add(_selectionPanel, new GridBagConstraints(
                1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, 
                insets, 0, 0));
        _scopingPanel.add(_scopingPanelSelectedScrollPane, new GridBagConstraints(
                2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, 
                insets, 0, 0));
        _scopingPanel.add(_scopingPanelAdd, new GridBagConstraints(
                2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, 
                insets, 0, 0));
        
        // Both rows take weight 1.0 and fill BOTH. That only matters if the dialog grows beyond
        // its packed size, which the resize listener prevents.
        _mainPanel.add(_scopingPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, 
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, insets, 0, 0));
        _mainPanel.add(_buttonPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, insets, 0,0 ));
        
        // The size is captured after pack, so it reflects all components, labels and icons laid
        // out above.
        pack();
        final Dimension dimension = this.getSize();
        
        // Keep the dialog at its packed size.
        addComponentListener(new ComponentAdapter()
        {
            // Calling setSize with the same size fires no further resize, so this does not loop.
            public void componentResized(ComponentEvent e)
            {
                setSize(dimension);
            }
        });
        
        // This must follow pack, since centring over the owner needs the final size.
        setLocationRelativeTo(this.getOwner());
        
        ContextSensitiveHelp.set(this, _helpPageURL);
        // The theme is applied to the built content pane before it is shown.
        CTTheme.formatContainer(this.getContentPane());
        
        setResizable(false);
        // This must stay last. On a modal dialog it blocks until the dialog is hidden, and
        // anything after it would run only after close.
        setVisible(true);
    }    
    
    
    /**
     * Commits the changes made in this editor.
     * @return boolean flag indicating whether or not the commit was successful; always true.
     */
    private boolean commitChanges()
    {        
        // Nothing is validated here. The selected list model is the result as it stands.
        return true;
    }
}
