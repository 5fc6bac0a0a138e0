package com.renlalio.metrica.alarms.alarmexportergui.targetgroups;

import com.renlalio.metrica.alarms.alarmexportergui.CTTheme;
import com.renlalio.metrica.alarms.alarmexportergui.client.AlarmExporterAccessWrapper;
import com.renlalio.metrica.alarms.alarmexportergui.rules.AlarmExporterPanel;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIConstants;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIImageStore;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.alarms.alarmexportergui.utils.GridBagConstraintsUtils;
import com.renlalio.metrica.alarms.alarmmanagergui.util.UtilFactory;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportTarget;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportTargetGroup;
import com.renlalio.metrica.cs.util.MetricaSystemException;
import com.renlalio.metrica.cs.util.help.ContextSensitiveHelp;
import com.renlalio.metrica.cs.util.ui.TextFieldLimiter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.rmi.RemoteException;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.CompoundBorder;

/**
 * A TargetGroupEditor is a JDialog that allows the user to create a new 
 * target group or modify an existing target group.
 */
public class TargetGroupEditor extends JDialog 
{
	/**
	 * Upper bound on targets in one group, checked when OK is pressed; exactly this many is
	 * allowed.
	 */
	private static final int MAX_SELECTED_ITEMS = 50;
	private static final long serialVersionUID = 41211392167132876L;
	
	/**
	 * The label for the target group text field.
	 */
	JLabel _targetGroupFieldLabel = new JLabel();
	
	/**
	 * The text field in which you enter the user friendly name of the group.
	 */
	TextFieldLimiter _targetGroupTextField = 
		new TextFieldLimiter(30);
	
	/**
	 * The scroll panel for unselected targets.
	 */
    JScrollPane _unselectedTargetsScrollPane = new JScrollPane();
	
    /**
     * The scroll panel for selected targets.
     */
    JScrollPane _selectedTargetsScrollPane = new JScrollPane();
	
    /**
     * The select all button.
     */
    JButton _buttonSelectAll = new JButton();
    
    /**
     * The deselect all button.
     */
    JButton _buttonDeselectAll = new JButton();
    
    /**
     * The select one button.
     */
    JButton _buttonSelectOne = new JButton();
    
    /**
     * The deselect one button.
     */
    JButton _buttonDeselectOne = new JButton();
    
    /**
     * The JList containing selected targets
     */
    JList _selectedTargetList;

    /**
     * The JList containing unselected targets
     */
    JList _unselectedTargetList;
    
    /**
     * The ok button.
     */
    JButton _buttonOk = new JButton();
    
    /**
     * The cancel button.
     */
    JButton _buttonCancel = new JButton();
    
    /**
     * The label for the selected targets list box.
     */
    JLabel _selectedTargetsLabel = new JLabel(); 
    
    /**
     * The label for the unselected targets list box.
     */
    JLabel _unselectedTargetsLabel = new JLabel(); 

    // Contains the id, text field and its label,  the lists for selected and unselected 
    // targets and their label
    GridBagLayout _contentPaneGridBag = new GridBagLayout();
    
    /**
     * This JPanel contains both JLists and the buttons of this object
     */
    private JPanel _middlePanel = null;

    /**
     * This JPanel contains the label and JTextField of this object
     */
    private JPanel _idPanel = null;

    /**
     * This JPanel contains the OK and cancel buttons
     */
    private JPanel _okCancelButtonPanel = null;
    
    /**
     * A DefaultListModel that holds the selected targets. When editing it's 
     * initialized to the targets in the group
     */
    private DefaultListModel _selectedTargetListModel = new DefaultListModel();
    
    /**
     * A DefaultListModel that holds the unselected targets. It's initialized 
     * to the targets not in the group
     */
    private DefaultListModel _unselectedTargetListModel = new DefaultListModel();
    
    /**
     * If true, the user is creating a new target group.
     * If false, the user is modifying an existing target group
     */
    private boolean _isCreate = true;
    
    /**
     * the UTF name that the user gives to the target group
     */    
    private String _originalTargetGroupID = null;
    
    public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";
    
    /**
     * Constructor for the TargetGroupEditor
     */
    public TargetGroupEditor(String targetGroupId) 
    {
      // Modal over the panel's parent frame, so the caller is blocked until this dialog is
      // disposed.
      super(AlarmExporterPanel.getParentFrame(),true);
      try {
          // A non-null ID switches to edit mode: the field is prefilled and the original ID is
          // kept for the update call, since the user may change the text field.
          if (null != targetGroupId) {
        	_targetGroupTextField.setText(targetGroupId);
            _originalTargetGroupID = targetGroupId;
            _isCreate = false;
          }
          init(targetGroupId);
          
    	} catch (Exception e) {
    		AlarmExporterGUIUtilities.getLogger().log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION,
				 e);
    	}	
    }

    /**
     * Utility method to handle the Window event.
     * @param e The WindowEvent that occured.
     */
    protected void processWindowEvent(WindowEvent e) 
    {
      // Closing the window behaves like Cancel: the dialog is disposed and nothing is saved.
      if (e.getID() == WindowEvent.WINDOW_CLOSING) {
        _buttonCancel_actionPerformed(null);
      }
    }

    /**
     * Utility method to handle the cancelling of the dialog.
     * @param e The ActionEvent that caused this method to get called.
     */
    void _buttonCancel_actionPerformed(ActionEvent e) {
      dispose();
    }


    /**
     * Utility method to set the layout of the widgets
     */
    private void setLayout()
    {
        // Initialize the panels
        //
        JPanel p = (JPanel)this.getContentPane();
		p.setBackground(Color.WHITE);
		p.setLayout( new BorderLayout() );

		JPanel subPanel = new JPanel();
		subPanel.setBackground(Color.WHITE);
		p.add(subPanel,BorderLayout.CENTER);

		subPanel.setBorder(new CompoundBorder( 
			   BorderFactory.createEmptyBorder(5,5,5,5), 
			   BorderFactory.createTitledBorder(
					   AlarmExporterGUIUtilities.getMessage(
					   AlarmExporterGUILog.CREATE_TARGET_GROUP.getMessageName()))));
		
		subPanel.setLayout( new BorderLayout() );
		subPanel.add( this._idPanel, BorderLayout.NORTH );
		subPanel.add( this._middlePanel, BorderLayout.CENTER );
		
		p.add( this._okCancelButtonPanel, BorderLayout.SOUTH );
    }
	
	/**
	 * Adds every known target to the unselected list model.
	 */
	private DefaultListModel getTargetElements()
	{
        // Appends to the existing available model and returns that same instance. If the server
        // call fails, the error is shown and logged, and the model comes back with whatever was
        // added, possibly nothing, so the dialog still opens.
        AlarmExportTarget[] targets = null;
		
		try {
			targets = AlarmExporterAccessWrapper.getAlarmExportAccessBean().getAlarmExportTargets();
	   				
		    for(int i = 0; i < targets.length; ++i) {    	
				_unselectedTargetListModel.addElement(targets[i].targetID);
		    }
		} catch (Exception ex) {
		    AlarmExporterGUIUtilities.getLogger().log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION,
				 ex);
		    AlarmExporterGUIUtilities.showErrorDialog(this, "Unable to Retrieve Targets. Please refer to error log.");
		}
		return _unselectedTargetListModel;
	}

 
     /**
     * Initialization method
     * @param targetGroupId
     * @throws Exception
     */
    private void init(String targetGroupId) throws Exception {
    	if (_isCreate) {   
    		   // Create mode starts with every server target available and none selected.
    		   _unselectedTargetListModel = getTargetElements();
               _selectedTargetListModel = new DefaultListModel();
    	            
        } else  {
	
        	/**
        	 * Editing an existing group: split all targets into those 
        	 * in the group and the rest.
        	 */
        	try {
        		AlarmExportTargetGroup localTargetGroup =  AlarmExporterGUIUtilities.getTargetGroupForPK(_originalTargetGroupID);
            	
        		String[] localTargetList = localTargetGroup.targetIDs;
        		
        	    //Retrieve total target list from the server
        	    AlarmExportTarget[] totalTargetList = AlarmExporterAccessWrapper.getAlarmExportAccessBean().getAlarmExportTargets();            		            		
            		 
        		for (int totalTargetCount = 0; totalTargetCount < totalTargetList.length; totalTargetCount++) {
        			
        			boolean targetFound = false;
        			
                	for (int localTargetCount = 0; localTargetCount < localTargetList.length; localTargetCount++) {
                			
                		// A server target goes into the selected list when its ID equals any ID in
                		// the group. The targetFound guard adds it only once, even if the group
                		// lists that ID twice. Group IDs that no longer exist on the server are
                		// dropped, and both lists follow server order. Example: server targets A,
                		// B, C and group {C, A} give selected [A, C] and available [B].
                		if ((totalTargetList[totalTargetCount].targetID.compareTo(localTargetList[localTargetCount]) == 0)
                				&& !targetFound) {
                			_selectedTargetListModel.addElement(totalTargetList[totalTargetCount].targetID);
                			targetFound = true;
                		}
                	}	           	
                	
                	if(!targetFound) {
                		_unselectedTargetListModel.addElement(totalTargetList[totalTargetCount].targetID);	
                	}               	
        		}        		
        	}
        	catch (RemoteException re) {
        		AlarmExporterGUIUtilities.getLogger().log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION,
   				 re);
        		AlarmExporterGUIUtilities.showErrorDialog(this, "Unable to Retrieve Target Group. Please refer to error log.");
        		// Rethrown so init stops before building the lists and layout; the constructor
        		// logs it again.
        		throw re;
        	}
        }
        _selectedTargetList = new JList(_selectedTargetListModel);
        _unselectedTargetList = new JList(_unselectedTargetListModel);
        
        // Add the lists to the scroll panes 
        this._unselectedTargetsScrollPane.getViewport().add(_unselectedTargetList, null);
        this._selectedTargetsScrollPane.getViewport().add(_selectedTargetList, null);
             
        this.getContentPane().setLayout(_contentPaneGridBag);

        this.setTitle(AlarmExporterGUIUtilities.getMessage(
 	    	    AlarmExporterGUILog.TARGET_GROUP_EDITOR_WINDOW_TITLE.getMessageName()));
        
        initTextValues();
        
        initIdPanel();
        
        initButtonPanel();
        
        initMiddlePanel();
    
        // Must follow the three init*Panel calls, because it adds _idPanel, _middlePanel and
        // _okCancelButtonPanel, which are null until those methods create them.
        setLayout();
        
        // add listener actions to the button objects
        _buttonSelectOne.addActionListener(new SelectOne());
        _buttonCancel.addActionListener(new OnCancel());
        _buttonOk.addActionListener(new OnOk());
        _buttonDeselectOne.addActionListener(new DeselectOne());
        _buttonSelectAll.addActionListener(new SelectAll());
        _buttonDeselectAll.addActionListener(new DeselectAll());
        
        this.pack();
        this.setResizable(false);
        
        
        /**
         * Now build the context sensitive help. To do this, we must get
         * 1. the alarm exporter page key 2. the create/update target group page key
         * 3. the alarm manager help base (prefix)
         */
        final String helpPage = new StringBuffer()
        .append(AlarmExporterGUIUtilities.getProperty(
        			"com.renlalio.metrica.alarms.alarmexportergui.help", "alarmexporter_modulePage"))
        .append("?")
		.append(AlarmExporterGUIUtilities.getProperty(
					"com.renlalio.metrica.alarms.alarmexportergui.help", "alarmexporter_createUpdateTargetGroupHelpPage"))
			.toString();
			
        // verify that we have all of the desired properties
        if (helpPage == null) {
        	throw new MetricaSystemException(
        			"Alarm Exporter Viewer help page is not available. URL is incomplete due to missing property");
        }
        // The help URL is the base help URL, then the module page key, "?" and the create/update
        // target group page key; F1 in this dialog opens it.
        final String f1helpURL = new StringBuffer()
                   .append(AlarmExporterGUIUtilities.getBaseHelpURL())
                   .append(helpPage).toString();
                                                  
        ContextSensitiveHelp.set(this, f1helpURL);
        
    	/*
		Set the default font here so that it's consistent
		with CTBasePanel.
		This is used as the default font for each component
		except for certain buttons (since they were specified before
		in the frame).  You have to explicitly call a setFont for
		JList, JTextField ..., and any other object in which the
		font is not set automatically.
		*/
		CTTheme.formatContainer(this.getContentPane());
		AlarmExporterGUIUtilities.setDimensions(this);
		
	}
	
	private void initTextValues()
	{
		//Set up and display the text field and the labels
	    _targetGroupFieldLabel.setText(AlarmExporterGUIUtilities.getMessage(
	            AlarmExporterGUILog.TARGET_GROUP_NAME.getMessageName()));
	
	    //Initialize all buttons
	     _buttonSelectAll.setIcon(AlarmExporterGUIImageStore.getInstance().
	     		getCommonImage("selectAll.png"));
	     _buttonDeselectAll.setIcon(AlarmExporterGUIImageStore.getInstance().
	     		getCommonImage("deselectAll.png"));
	     _buttonSelectOne.setIcon(AlarmExporterGUIImageStore.getInstance().
	     		getCommonImage("selectOne.png"));
	     _buttonDeselectOne.setIcon(AlarmExporterGUIImageStore.getInstance().
	     		getCommonImage("deselectOne.png"));
	            
	     _buttonOk.setText(AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.OK.getMessageName()));
	     _buttonOk.setToolTipText(UtilFactory.getMessage(AlarmExporterGUILog.OK.getMessageName()));
	     
	     _buttonCancel.setText(AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.CANCEL.getMessageName()));
	     _buttonCancel.setToolTipText(UtilFactory.getMessage(AlarmExporterGUILog.CANCEL.getMessageName()));
	     
	     _selectedTargetsLabel.setText(AlarmExporterGUIUtilities.getMessage(
	             AlarmExporterGUILog.TARGETS_AVAILABLE.getMessageName()));
	
	     _unselectedTargetsLabel.setText(AlarmExporterGUIUtilities.getMessage(
	             AlarmExporterGUILog.TARGETS_SELECTED.getMessageName()));
	}
	
	private void initButtonPanel()
	{
		//Initialize the bottom panel (containing the ok and cancel buttons)
        _okCancelButtonPanel = new JPanel();
        _okCancelButtonPanel.setBackground(Color.WHITE);
		FlowLayout flowLayout = new FlowLayout(FlowLayout.RIGHT);
        _okCancelButtonPanel.setLayout(flowLayout);
        // OK and Cancel get the same fixed 70 by 25 size and sit together at the right edge.
        this._buttonOk.setPreferredSize(new Dimension(70, 25));
        this._buttonCancel.setPreferredSize(new Dimension(70, 25));
        _okCancelButtonPanel.add(_buttonOk);
        _okCancelButtonPanel.add(_buttonCancel);

	}
	
	private void initIdPanel()
	{
		//Initialize the top panel (Containing the label and the textfield)
        _idPanel = new JPanel();
        _idPanel.setBackground(Color.WHITE);
        GridLayout gLayout = new GridLayout(1, 1);
        gLayout.setHgap(0);
        _idPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        _idPanel.setBorder(BorderFactory.createEmptyBorder(1, 16, 5, 0));
        _idPanel.add(_targetGroupFieldLabel);
        this._targetGroupTextField.setPreferredSize(new Dimension(180, 20));
        _idPanel.add(_targetGroupTextField);

	}
	
	private void initMiddlePanel()
	{
        // Initialize the middle panel (Containing the buttons)
		JPanel buttonPanel = new JPanel();
		buttonPanel.setBackground(Color.WHITE);
        // Four equal rows, top to bottom: select all, select one, deselect one, deselect all.
        GridLayout gLayout = new GridLayout(4, 1);
        gLayout.setVgap(5);
        buttonPanel.setLayout(gLayout);
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        buttonPanel.add(_buttonSelectAll);
        buttonPanel.add(_buttonSelectOne);
        buttonPanel.add(_buttonDeselectOne);
        buttonPanel.add(_buttonDeselectAll);

        // Middle panel overall laeout
        _middlePanel = new JPanel();
        _middlePanel.setBackground(Color.WHITE);      
        _middlePanel.setBorder(null);
        _middlePanel.setLayout(new GridBagLayout());
        
        JPanel unselectedListPanel = new JPanel();
        unselectedListPanel.setBackground(Color.WHITE);
        JPanel selectedListPanel = new JPanel();
        selectedListPanel.setBackground(Color.WHITE);	
        unselectedListPanel.setLayout(new GridBagLayout());
        selectedListPanel.setLayout(new GridBagLayout());
        
        //Add the unselected list(Left List) and its label
        // add the listbox
        //
        _unselectedTargetList = new JList(_unselectedTargetListModel);
        // A prototype value gives every cell the size of that value instead of measuring each
        // entry, so the column width does not change as targets move.
        _unselectedTargetList.setPrototypeCellValue(AlarmExporterGUIConstants.DEFAULT_CELL_WIDTH);

        // Display the label above
        _unselectedTargetsLabel.setText(AlarmExporterGUIUtilities.getMessage(
          		 AlarmExporterGUILog.TARGETS_AVAILABLE.getMessageName()));
         
        // The vertical scroll bar is always shown so the list width does not shift once the
        // entries outgrow the visible rows.
        _unselectedTargetsScrollPane = new JScrollPane(_unselectedTargetList, 
        		ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED); 
        unselectedListPanel.add (_unselectedTargetsLabel, new GridBagConstraintsUtils(0, 0, 1, 1, 100, 
					0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 10), 1, 1));
		unselectedListPanel.add (_unselectedTargetsScrollPane, new GridBagConstraintsUtils(0, 1, 1, 1, 0, 
					100, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(5, 10, 5, 10), 10, 0)); 
		
        // Add the Selected list(Right List) and its label
        _selectedTargetList = new JList(_selectedTargetListModel);
        _selectedTargetList.setPrototypeCellValue(AlarmExporterGUIConstants.DEFAULT_CELL_WIDTH);
            
        // Display the label above
        _selectedTargetsLabel.setText(AlarmExporterGUIUtilities.getMessage(
                AlarmExporterGUILog.TARGETS_SELECTED.getMessageName()));
        
        _selectedTargetsScrollPane = new JScrollPane(_selectedTargetList, 
        		ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED); 

        selectedListPanel.add (_selectedTargetsLabel, new GridBagConstraintsUtils(0, 0, 1, 1, 100, 
				0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 5, 10), 1, 1));
		selectedListPanel.add (_selectedTargetsScrollPane, new GridBagConstraintsUtils(0, 1, 1, 1, 
				0, 100, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 5, 10), 1, 1)); 
		
		  // Three columns: available targets at x 0, move buttons at x 1, selected targets at x 2.
		  // The lists have weight 100 and fill both ways, while the button column has weight 10
		  // and no fill, so extra space goes to the lists and the buttons keep their size.
		  _middlePanel.add (unselectedListPanel, new GridBagConstraintsUtils(0, 1, 1, 1, 100, 
	  			100, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 5, 10), 1, 1));
		  _middlePanel.add (buttonPanel, new GridBagConstraintsUtils(1, 1, 1, 1, 10, 
		  		10, GridBagConstraints.CENTER,GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 1, 1));
		  _middlePanel.add (selectedListPanel, new GridBagConstraintsUtils(2, 1, 1, 1, 100, 
		  		100, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 5, 10), 1, 1));
	}	

	/**
	 * Listener method that handles the "onSelectAll"
	 * @param e The event that caused this method to get called.
	 */
    private void _buttonSelectAll_actionPerformed(ActionEvent e) 
    {
            // Appends every available target, in order, after those already selected, then empties
            // the available list. Example: selected [A] and available [B, C] become selected [A,
            // B, C] and available [].
            ListModel lstModel = _unselectedTargetList.getModel();
     
           for (int k = 0; k < lstModel.getSize(); k++) {
               _selectedTargetListModel.addElement(lstModel.getElementAt(k));               
            }    
           _selectedTargetList.setModel(_selectedTargetListModel);
           _unselectedTargetListModel.removeAllElements();       
     }  
  
    /**
     * Listener method that handles the "onDeselectAll"
     * @param e the ActionEvent that this method is a listener to.
     */
    private void _buttonDeselectAll_actionPerformed(ActionEvent e) 
    {
       // The list was built over a DefaultListModel, so this cast holds and the field keeps
       // pointing at the model the list shows.
       _selectedTargetListModel = (DefaultListModel)_selectedTargetList.getModel();
   
      // Moves every selected target to the end of the available list, then empties the selected
      // list; entries do not return to their original positions.
      for (int i = 0; i < _selectedTargetListModel.getSize(); i++)
      {           	
         _unselectedTargetListModel.addElement(_selectedTargetListModel.getElementAt(i));
      }     
      _unselectedTargetList.setModel(_unselectedTargetListModel);
      _selectedTargetListModel.removeAllElements();           	      
    }   
  
    /**
     * Listener method that handles the "onSelectOne"
     * @param e The event that caused this method to get called.
     */
    private void _buttonSelectOne_actionPerformed(ActionEvent e) 
    {  
           // getSelectedValue returns only the first selected item, so with several items
           // highlighted one click moves just one of them.
           Object obj = _unselectedTargetList.getSelectedValue();
           
           if (obj == null) {
               JOptionPane.showMessageDialog(this, AlarmExporterGUIUtilities.getMessage(
            		   AlarmExporterGUILog.SELECT_REQUEST.getMessageName()));
            
           } else {
              // Moved items go to the end of the selected list; removeElement drops the first
              // matching entry from the available list.
              _selectedTargetListModel.addElement(obj);
              _selectedTargetList.setModel(_selectedTargetListModel);
              _unselectedTargetListModel.removeElement(obj);        
           }
    }
  
    /**
     * Listener method that handles the "onDeselectOne".
     * @param e The event that caused this method to get called.
     */
    private void _buttonDeselectOne_actionPerformed(ActionEvent e) 
    {
    	Object obj = _selectedTargetList.getSelectedValue();

        if (obj == null)
        {
			JOptionPane.showMessageDialog(this, AlarmExporterGUIUtilities.getMessage(
					AlarmExporterGUILog.SELECT_REQUEST.getMessageName()));
		} else {
           _unselectedTargetListModel.addElement(obj);
           _unselectedTargetList.setModel(_unselectedTargetListModel);
           _selectedTargetListModel.removeElement(obj);        
        }
    }
  
    /**
     * Listener method that is called when the "OK" button is pressed.
     * @param e The event that caused this method to get called.
     */
    private void _buttonOk_actionPerformed(ActionEvent e) 
    {   	
		
		String targetGroupName = this._targetGroupTextField.getText();
		if( targetGroupName != null ){
			// The trimmed name is both checked and saved, so "  grp " is stored as "grp" and a
			// name of only spaces counts as empty.
			targetGroupName = targetGroupName.trim();
		}
	
		if (targetGroupName != null && !targetGroupName.trim().equals("")) {
			
			// An empty selection is rejected and the dialog stays open.
			if (0 == _selectedTargetListModel.getSize()) {
				AlarmExporterGUIUtilities.showMessageDialog(this, AlarmExporterGUIUtilities.
						getMessage(AlarmExporterGUILog.NO_TARGETS_SELECTED_ERROR.getMessageName()));
			} else if (MAX_SELECTED_ITEMS < _selectedTargetListModel.getSize())	{
				String messageName = AlarmExporterGUILog.MAX_TARGETS_SELECTED_ERROR.getMessageName();
				String message = AlarmExporterGUIUtilities.getMessage(messageName);
				AlarmExporterGUIUtilities.showMessageDialog(this, message);
			} else {
				Object[] selectedObjects = _selectedTargetListModel.toArray();

				// Copies the model into the String[] the group takes, keeping list order, so
				// targets are saved in the order shown in the selected list.
				String[] selectedValues = new String[selectedObjects.length];
				for (int i = 0; i < selectedValues.length; i++) {
					selectedValues[i] = (String) selectedObjects[i];
				}
			
				AlarmExportTargetGroup newTargetGroup =
					new AlarmExportTargetGroup(targetGroupName, selectedValues);
			
				boolean localSuccess = true;	
				try {
					if (_isCreate) {
						try {
							AlarmExporterAccessWrapper.getAlarmExportAccessBean()
								.createAlarmExportTargetGroup(newTargetGroup);
						} catch (Exception ex) {
							localSuccess = false;
							AlarmExporterGUIUtilities.showMessageDialog(this, 
									new StringBuffer().append("Unable to Create Target Group ")
									.append(ex.getMessage()).toString());
							AlarmExporterGUIUtilities.getLogger().log(
									AlarmExporterGUILog.RECOVERABLE_EXCEPTION,
									ex);
						}			
					} else {
						 try {
							// The update is keyed by the ID the dialog was opened with, not the
							// text field, so the user can rename the group and the server still
							// gets the old key.
							AlarmExporterAccessWrapper.getAlarmExportAccessBean().
								updateAlarmExportTargetGroup(_originalTargetGroupID, newTargetGroup);
						} catch (Exception ex) {
							localSuccess = false;
							AlarmExporterGUIUtilities.showMessageDialog(this, 
									new StringBuffer().append("Unable to Update Target Group ")
									.append(ex.getMessage()).toString());
							AlarmExporterGUIUtilities.getLogger().log(
									AlarmExporterGUILog.RECOVERABLE_EXCEPTION,
									ex);
						}	
					 }
				} catch(Exception ex) {
						localSuccess = false;
						AlarmExporterGUIUtilities.showMessageDialog(this,
								new StringBuffer().append("Unable to Create/Update Target Group ")
								.append(ex.getMessage()).toString());
								AlarmExporterGUIUtilities.getLogger().log(
									AlarmExporterGUILog.RECOVERABLE_EXCEPTION,
									ex);
					}
				
					// Success is reported only when neither the create call nor the update call
					// threw.
					if (localSuccess) {
						AlarmExporterGUIUtilities.showMessageDialog(this, 
							"Target Group Editor: Target Group is Created/Updated successfully");
					}
				// The dialog closes after every save attempt, whether it succeeded or not; only
				// the validation branches above leave it open for correction.
				dispose();
			}    
		} 
		else {
			AlarmExporterGUIUtilities.showMessageDialog(this, AlarmExporterGUIUtilities.
					getMessage(AlarmExporterGUILog.ENTER_TARGET_GROUP_NAME_PROMPT
							.getMessageName()));
		}
    } 
  	 
 	/**
 	 * Inner class used to handle the selectOne action.
 	 *
 	 */
 	private class SelectOne implements ActionListener
    {

        public void actionPerformed(ActionEvent e)
        {
	    	_buttonSelectOne_actionPerformed(e);
        }
    }

	/**
	 * Inner class used to handle the selectAll action.
	 */
	private class SelectAll implements ActionListener
    {

        public void actionPerformed(ActionEvent e)
        {
	    	_buttonSelectAll_actionPerformed(e);
        }
    }   

	/**
	 * Inner class used to handle the DeselectAll action.
	 */
	private class DeselectAll implements ActionListener
    {

        public void actionPerformed(ActionEvent e)
        {
	    	_buttonDeselectAll_actionPerformed(e);
        }
    }   


	/**
	 * Inner class used to handle the Deselect One action.
	 */
	private class DeselectOne implements ActionListener
    {

        public void actionPerformed(ActionEvent e)
        {
	    	_buttonDeselectOne_actionPerformed(e);
        }
    }   

	/**
	 * Inner class used to handle the OK button action.
	 */
	private class OnOk implements ActionListener
    {

        public void actionPerformed(ActionEvent e)
        {
	    	_buttonOk_actionPerformed(e);
        }
    }   
    
	/**
	 * Inner class used to handle the Cancel button action.
	 */
	private class OnCancel implements ActionListener
    {

        public void actionPerformed(ActionEvent e)
        {
	    	_buttonCancel_actionPerformed(e);
        }
    }
}
