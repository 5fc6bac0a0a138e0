/*
 * Base modal dialog for listing items and creating, updating or deleting them. A subclass supplies
 * the list model, renderer, titles and three SelectionSensitiveActions, and init() builds the list
 * above a right-aligned button row. The actions listen to the list, so they enable themselves from
 * the current selection, while a ListSelectionHelper reselects a nearby item after removals. The
 * constructor only adjusts desktop colors and stores the model, so init() must be called
 * afterwards. Closing the window or pressing Cancel disposes the dialog.
 */
package com.renlalio.metrica.alarms.alarmexportergui;

import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIConstants;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.alarms.alarmmanagergui.util.UtilFactory;
import com.renlalio.metrica.cs.logservice.Logger;
import com.renlalio.metrica.cs.util.MetricaSystemException;
import com.renlalio.metrica.cs.util.help.ContextSensitiveHelp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

/**
 * A parent class for objects used to manipulate lists (add, modify, remove)
 */

public abstract class Manager extends JDialog implements IDialogCallbackHandler {
  JPanel _buttonPanel = null;
  JPanel _listPanel = null;
  protected List _list = new ArrayList();
  protected Collection _collection = null;
  protected Iterator _iterator = null;    
  private JList _localManageList = new JList();
  private JScrollPane _managerScrollPane = new JScrollPane();
  private JLabel _managerLabel = new JLabel();
  private JButton _createButton = new JButton();
  private JButton _updateButton = new JButton();
  private JButton _deleteButton = new JButton();
  private JButton _cancelManagerWindowButton = new JButton();
  protected Logger _log = AlarmExporterGUIUtilities.getLogger();
  public static final String SOURCE_VERSION_INFO = "@(#) alarms/proj/java/alarms/src/com/renlalio/metrica/alarms/alarmexportergui/Manager.java alarms_r1.11.0.latest:cset.031439:13:13 08/13/03 @(#)";
  /**
   * Static, so a help page type set by any Manager applies to every instance. It stays empty until
   * setHelpPageType is called, which must happen before init() builds the help URL.
   */
  private static String _localHelpPageType = "";
  // A basic list model that will be displayed in a JList.
  protected ListModel _listModel; 

  public Manager(Frame parentFrame, ListModel listModel) {
    super(parentFrame, true);
    Object parent = this.getParent();
    // True for any non-null parentFrame. The Windows toolkit property "win.propNames" is null on
    // other toolkits, which skips the loop. Each listed name found in desktopPropetries gets a
    // fixed color in UIManager, a global change seen by later Swing components.
    if (parentFrame instanceof Frame) {
      Frame frame = (Frame) parent;      
      String[] propnames = (String[]) frame.getToolkit().getDesktopProperty("win.propNames");
             
      for (int i = 0; propnames != null && i < propnames.length; i++) {
          System.out.println(propnames[i]);
          if (desktopPropetries.contains(propnames[i])) {
              ColorUIResource flexColorResource = new ColorUIResource(217, 217, 170);              
              UIManager.put(propnames[i], flexColorResource);              
              System.out.println("Setting property for:  " + propnames[i]);
          }
      }
      
      frame.repaint();
      frame.show();      
    }
    
    try {
      _listModel = listModel;
    } catch (Exception e) {
      AlarmExporterGUIUtilities.getLogger().log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, e);
    }   
  }
  protected abstract void populateLists();
  protected abstract void initTitles();
  protected abstract SelectionSensitiveAction getCreateAction();
  protected abstract SelectionSensitiveAction getDeleteAction();
  protected abstract SelectionSensitiveAction getUpdateAction();
  protected ListCellRenderer getListCellRenderer() {
    return new DefaultListCellRenderer();
  }
  protected void setManagerLabel(String text) {
    _managerLabel.setText(text);        
  }
  protected void setHelpPageType(String helpPageType) {
    _localHelpPageType = helpPageType; 
  }

  /**
   * Closing the window takes the same dispose path as Cancel. Window events are not passed on to
   * JDialog's own processWindowEvent here.
   */
  protected void processWindowEvent(WindowEvent e) {
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      _cancelManagerWindowButton_actionPerformed(null);
    }
  }

  private void setLayout() {
    JPanel p = (JPanel) getContentPane();
    p.setLayout(new BorderLayout());
    p.add(_listPanel, BorderLayout.CENTER);
    p.add(_buttonPanel, BorderLayout.SOUTH);
  }
  
  
  /**
   * Names of the desktop properties the constructor recolors, filled by the static block at class
   * load before any constructor runs.
   */
  private static List desktopPropetries = new ArrayList();
  static {
      desktopPropetries.add("win.frame.activeCaptionColor");
      desktopPropetries.add("win.frame.backgroundColor");      
  }
  
  protected void init() {
    setSize(new Dimension(500, 400));    
    // initTitles runs first, so a subclass can set the label and help page type before the panels
    // and help URL are built.
    initTitles();
    // initListPanel must run before initButtonPanel. It replaces _localManageList with the list
    // over _listModel, and initButtonPanel then registers the actions on that list; reversed, the
    // listeners would sit on a discarded list.
    initListPanel();
    initButtonPanel();
    setLayout();    
    CTTheme.formatContainer(getContentPane());    
    // Need to add the action for the "Cancel" button.
    _cancelManagerWindowButton.addActionListener(new ActionListener() {
        // The Cancel listener is added here because initButtonPanel replaces
        // _cancelManagerWindowButton with a new button, so a listener added before that would be
        // lost.
        public void actionPerformed(ActionEvent e) {
            Manager.this.dispose();
        }
    }); 
    
    // Joins the two help properties with "?". If the module page property were "mod.html" and the
    // page type property "list", helpPage would be "mod.html?list". The base help URL is then
    // prefixed, and the result becomes the dialog's F1 help.
    String helpPage = 
      new StringBuffer().append(AlarmExporterGUIUtilities.getProperty(
        "com.renlalio.metrica.alarms.alarmexportergui.help", "alarmexporter_modulePage")).append("?").append(AlarmExporterGUIUtilities.getProperty(
        "com.renlalio.metrica.alarms.alarmexportergui.help", _localHelpPageType)).toString();
    
    if (helpPage == null) {
      throw new MetricaSystemException("Alarm Exporter Viewer help page is not available. URL is incomplete due to missing property");
    }
    String f1helpURL = new StringBuffer().append(AlarmExporterGUIUtilities.getBaseHelpURL()).append(helpPage).toString();
    ContextSensitiveHelp.set(this, f1helpURL);       
    CTTheme.formatContainer(getContentPane());
    setResizable(false);
    AlarmExporterGUIUtilities.setDimensions(this);    
  }

  private void initButtonPanel() {
    _buttonPanel = new JPanel();
    FlowLayout layout = new FlowLayout(FlowLayout.RIGHT);   
    Dimension size = new Dimension(70, 25);

    SelectionSensitiveAction createAction = getCreateAction();
    SelectionSensitiveAction updateAction = getUpdateAction();
    SelectionSensitiveAction deleteAction = getDeleteAction();
    _localManageList.addListSelectionListener(createAction);
    _localManageList.addListSelectionListener(updateAction);
    _localManageList.addListSelectionListener(deleteAction);

    _createButton = new JButton(createAction);
    _createButton.setToolTipText(UtilFactory.getMessage(AlarmExporterGUILog.CREATE.getMessageName()));
    _updateButton = new JButton(updateAction);
    _updateButton.setToolTipText(UtilFactory.getMessage(AlarmExporterGUILog.UPDATE.getMessageName()));
    _deleteButton = new JButton(deleteAction);
    _deleteButton.setToolTipText(UtilFactory.getMessage(AlarmExporterGUILog.DELETE.getMessageName()));
    _cancelManagerWindowButton = new JButton();
    _cancelManagerWindowButton.setToolTipText(UtilFactory.getMessage(AlarmExporterGUILog.CANCEL.getMessageName()));
    _cancelManagerWindowButton.setText(AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.CANCEL.getMessageName()));
    
    _createButton.setPreferredSize(size);
    _updateButton.setPreferredSize(size);
    _deleteButton.setPreferredSize(size);
    _cancelManagerWindowButton.setPreferredSize(size);
    _cancelManagerWindowButton.setPreferredSize(size);
    _buttonPanel.setLayout(layout);
    _buttonPanel.setBorder(BorderFactory
                           .createEmptyBorder(10, 10, 0, 0));
    _buttonPanel.add(_createButton);
    _buttonPanel.add(_updateButton);
    _buttonPanel.add(_deleteButton);
    _buttonPanel.add(_cancelManagerWindowButton);
    
    // Selecting index 0 after the actions are registered fires a selection event, so they enable
    // themselves for the first item. clearSelection first ensures the event fires even though
    // initListPanel already selected index 0.
    if (_listModel.getSize() > 0) {
      _localManageList.clearSelection();
      _localManageList.setSelectedIndex(0);
    }

  }
  /**
   * The list allows a single selection, and its cell width comes from a prototype value rather
   * than from the items.
   */
  private void initListPanel() {

    _listPanel = new JPanel();
    _listPanel.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
    _listPanel.setLayout(new BorderLayout(5,5));
    _localManageList = new JList(_listModel);
    _localManageList.setCellRenderer(getListCellRenderer());
    _localManageList.setPrototypeCellValue(AlarmExporterGUIConstants.DEFAULT_CELL_WIDTH);
    _localManageList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // This early selection reaches no action, since the actions are attached later in
    // initButtonPanel.
    _localManageList.setSelectedIndex(0);
    // Add the scroll pane to the panel
    _managerScrollPane = new JScrollPane(_localManageList, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    _managerScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray));
    _listPanel.add(_managerLabel, BorderLayout.NORTH);
    _listPanel.add(_managerScrollPane, BorderLayout.CENTER);
    _managerScrollPane.getViewport().add(_localManageList, null);
    // After a removal empties the selection, the helper reselects the event's last index, clamped
    // to the list end. With three items and index 2 removed, the size becomes 2 and index 1 is
    // selected.
    _localManageList.addListSelectionListener(new ListSelectionHelper());
  }

  private void _cancelManagerWindowButton_actionPerformed(ActionEvent e) {
    dispose();
  }

  public int showConfirmDialog(String saveConfirmation, String updateConfirmation, int option) {
    return AlarmExporterGUIUtilities.showConfirmDialog(this, saveConfirmation, updateConfirmation, option);
  }
  public void showMessageDialog(String message) {
    AlarmExporterGUIUtilities.showMessageDialog(this, message);
  }
}
