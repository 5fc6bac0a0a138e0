/*
 * Applet that shows alarm export rules in two lists, inactive and active, with four buttons
 * between them bound to the activate and deactivate actions. init builds everything in a fixed
 * order: naming properties from the codebase, then the list and activation models, then the
 * actions that wrap those models, then the button panel, lists, menu and toolbar that use those
 * actions, and last a call to the activation model's restore. The activation model wraps the rule
 * list model, and the manage-rules action receives that same list model instance. Each activation
 * action is given this applet as its IDialogCallbackHandler.
 */
package com.renlalio.metrica.alarms.alarmexportergui.rules;

import com.renlalio.metrica.alarms.alarmexportergui.CTTheme;
import com.renlalio.metrica.alarms.alarmexportergui.IDialogCallbackHandler;
import com.renlalio.metrica.alarms.alarmexportergui.ListSelectionHelper;
import com.renlalio.metrica.alarms.alarmexportergui.client.AlarmExporterAccessWrapper;
import com.renlalio.metrica.alarms.alarmexportergui.rules.actions.ActivateAllRulesAction;
import com.renlalio.metrica.alarms.alarmexportergui.rules.actions.ActivateRuleAction;
import com.renlalio.metrica.alarms.alarmexportergui.rules.actions.DeactivateAllRulesAction;
import com.renlalio.metrica.alarms.alarmexportergui.rules.actions.DeactivateRuleAction;
import com.renlalio.metrica.alarms.alarmexportergui.rules.actions.OpenRulesDialogAction;
import com.renlalio.metrica.alarms.alarmexportergui.rules.actions.OpenTargetGroupDialogAction;
import com.renlalio.metrica.alarms.alarmexportergui.rules.actions.OpenTargetsDialogAction;
import com.renlalio.metrica.alarms.alarmexportergui.rules.actions.RestoreConfigurationAction;
import com.renlalio.metrica.alarms.alarmexportergui.rules.actions.SaveConfigurationAction;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIConstants;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIImageStore;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUILog;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.alarms.alarmexportergui.utils.GridBagConstraintsUtils;
import com.renlalio.metrica.cs.logservice.Logger;
import com.renlalio.metrica.cs.util.MetricaBusinessException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Properties;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;

public class RuleController extends JApplet
  implements IDialogCallbackHandler
{
  private static final long serialVersionUID = 4121138021757431861L;
  /**
   * Created in initModel; also handed to the manage-rules dialog action.
   */
  private IRuleListModel _ruleListModel;
  /**
   * Wraps _ruleListModel and backs both rule lists and all activation, save and restore actions.
   */
  private IRuleActivationModel _ruleActivationModel;
  /**
   * Stays null until initButtonPanel runs, which init does after initActions.
   */
  private JPanel _buttonPanel = null;

  private JPanel _middlePanel = new JPanel();
  private JMenuBar mainMenuBar = new JMenuBar();
  /**
   * Created only in initToolBar, which must run before init adds it to the content pane.
   */
  private JToolBar _toolBar;
  private JList _activeRulesList;
  private JList _inactiveRulesList;
  /**
   * These four initial buttons are replaced in initButtonPanel by buttons built from the actions.
   */
  private JButton _activateSingleRule = new JButton();
  private JButton _deactivateSingleRule = new JButton();
  private JButton _activateAllRules = new JButton();
  private JButton _deactivateAllRules = new JButton();

  /**
   * Both scroll panes are replaced in initRulesLists with panes built around a list.
   */
  private JScrollPane _activeRuleScrollPane = new JScrollPane();
  private JScrollPane _inactiveRuleScrollPane = new JScrollPane();
  private Action _restoreConfigAction;
  private Action _saveConfigAction;
  private Action _activateAllRulesAction;
  private Action _deactivateAllRulesAction;
  /**
   * Kept under their concrete types because initActions also registers them as selection listeners
   * on the rule lists.
   */
  private ActivateRuleAction _activateRuleAction;
  private DeactivateRuleAction _deactivateRuleAction;
  private Action _manageRulesAction;
  private Action _manageTargetsAction;
  private Action _manageTargetGroupsAction;
  private final String FONT_DIALOG = "Dialog";
  /**
   * Points to the applet whose init ran last; it stays null until then.
   */
  static RuleController instance = null;
  public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";

  public void init()
  {
    // Recorded before any setup, so it is already set if a later step fails.
    instance = this;
    try {
      // Any failure here is only printed; the applet carries on with the current look and feel.
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

      UIManager.put("OptionPane.background", Color.WHITE);
      UIManager.put("Panel.background", Color.WHITE);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // The lists must exist before initActions, which attaches selection listeners to them.
    this._activeRulesList = new JList();
    this._inactiveRulesList = new JList();
    // Runs before initModel, so the naming properties are already in the system properties when
    // the access bean is obtained.
    initNetworking();
    initModel();
    // Needs the activation model from initModel, and must come before initButtonPanel,
    // initMainMenu and initToolBar, which build components from these actions.
    initActions();
    getContentPane().setBackground(Color.WHITE);
    getContentPane().setFont(new Font(FONT_DIALOG, Font.PLAIN, 11));
    initButtonPanel();

    initRulesLists();

    initMainMenu();
    initToolBar();
    setBackground(Color.WHITE);
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(this._middlePanel, BorderLayout.CENTER);
    getContentPane().add(this._toolBar, BorderLayout.PAGE_START);
    this._inactiveRuleScrollPane.getViewport().add(this._inactiveRulesList, null);
    this._activeRuleScrollPane.getViewport().add(this._activeRulesList, null);
    CTTheme.formatContainer(getContentPane());

    // Unlike refresh, a failure here is rethrown unchecked and aborts init before setVisible.
    try
    {
      this._ruleActivationModel.restore();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }

    setVisible(true);
  }

  /**
   * Calls restore again on the same model; a MetricaBusinessException is logged as recoverable
   * instead of being thrown.
   */
  public void refresh() {
    try {
      this._ruleActivationModel.restore();
    } catch (MetricaBusinessException e) {
      AlarmExporterGUIUtilities.getLogger().log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, e);
    }
  }

  private void initModel()
  {
    // The access bean is fetched once here and kept by the list model.
    this._ruleListModel = new DefaultRuleListModelImpl(AlarmExporterAccessWrapper.getAlarmExportAccessBean());
    this._ruleActivationModel = new DefaultRuleActivationModelImpl(this._ruleListModel);
  }

  /**
   * Builds a single-column panel with activate all, activate one, deactivate one and deactivate
   * all, in that order from top to bottom.
   */
  public void initButtonPanel()
  {
    this._buttonPanel = new JPanel();
    this._buttonPanel.setBackground(Color.WHITE);
    GridLayout gridLayout = new GridLayout(4, 1);
    // GridLayout(4, 1) gives one row per button, 15 pixels apart vertically.
    gridLayout.setVgap(15);
    this._buttonPanel.setLayout(gridLayout);
    // 20 pixels of space above and below, 5 at the sides.
    this._buttonPanel.setBorder(BorderFactory.createEmptyBorder(20, 5, 20, 5));

    this._activateAllRules = new JButton(this._activateAllRulesAction);
    this._deactivateAllRules = new JButton(this._deactivateAllRulesAction);
    this._activateSingleRule = new JButton(this._activateRuleAction);
    this._deactivateSingleRule = new JButton(this._deactivateRuleAction);

    this._buttonPanel.add(this._activateAllRules);
    this._buttonPanel.add(this._activateSingleRule);
    this._buttonPanel.add(this._deactivateSingleRule);
    this._buttonPanel.add(this._deactivateAllRules);

    // The single-rule buttons start disabled because no rule is selected yet; both actions listen
    // for selection changes on their lists.
    this._activateSingleRule.setEnabled(false);
    this._deactivateSingleRule.setEnabled(false);
  }

  /**
   * File holds restore and save; Tools holds the rules, targets and target groups dialogs,
   * separated from each other.
   */
  private void initMainMenu()
  {
    this.mainMenuBar.setBackground(Color.WHITE);
    JMenu fileMenu = new JMenu();
    fileMenu.setText(AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.FILE.getMessageName()));
    fileMenu.setBackground(Color.WHITE);
    fileMenu.setFont(new Font(FONT_DIALOG, Font.PLAIN, 11));
    addMenuAction(fileMenu, this._restoreConfigAction);
    addMenuAction(fileMenu, this._saveConfigAction);

    JMenu toolsMenu = new JMenu();
    toolsMenu.setText(AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.TOOLS.getMessageName()));
    toolsMenu.setBackground(Color.WHITE);
    toolsMenu.setFont(new Font(FONT_DIALOG, Font.PLAIN, 11));
    addMenuAction(toolsMenu, this._manageRulesAction);
    toolsMenu.addSeparator();
    addMenuAction(toolsMenu, this._manageTargetsAction);
    toolsMenu.addSeparator();
    addMenuAction(toolsMenu, this._manageTargetGroupsAction);

    this.mainMenuBar.add(fileMenu);
    this.mainMenuBar.add(toolsMenu);
    this.mainMenuBar.setVisible(true);
    setJMenuBar(this.mainMenuBar);
  }

  /**
   * Each item takes its text and behaviour from the action and copies the menu's background
   * colour.
   */
  private void addMenuAction(JMenu menu, Action action)
  {
    JMenuItem item = new JMenuItem(action);
    item.setBackground(menu.getBackground());
    item.setFont(new Font(FONT_DIALOG, Font.PLAIN, 11));
    menu.add(item);
  }

  /**
   * Non-floatable bar with restore, a separator, then the three dialog actions.
   */
  private void initToolBar()
  {
    this._toolBar = new JToolBar();
    this._toolBar.setFloatable(false);
    this._toolBar.setBackground(Color.WHITE);

    addToolBarAction(this._toolBar, this._restoreConfigAction);
    this._toolBar.addSeparator();
    addToolBarAction(this._toolBar, this._manageRulesAction);
    addToolBarAction(this._toolBar, this._manageTargetsAction);
    addToolBarAction(this._toolBar, this._manageTargetGroupsAction);
  }

  private void addToolBarAction(JToolBar toolbar, Action action)
  {
    JButton button = new JButton(action);
    button.setBackground(toolbar.getBackground());
    // Clears the text the action supplied, so the button shows only whatever icon the action
    // carries.
    button.setText("");
    toolbar.add(button);
  }

  private void initRulesLists()
  {
    this._activeRulesList.setCellRenderer(new AlarmListCellRenderer());
    this._inactiveRulesList.setCellRenderer(new AlarmListCellRenderer());
    // On failure a dialog shows the message and the exception is logged; the lists keep whatever
    // model they had and setup goes on.
    try {
      this._activeRulesList.setModel(this._ruleActivationModel.getActiveRules());
      this._inactiveRulesList.setModel(this._ruleActivationModel.getInactiveRules());
    } catch (MetricaBusinessException e) {
      showMessageDialog(new StringBuffer().append("Initialisation failed: ").append(e.getMessage()).toString());
      AlarmExporterGUIUtilities.getLogger().log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, e);
    }
    // Single selection, so each single-rule action acts on exactly one selected rule.
    this._activeRulesList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // The prototype value sets a fixed cell size, so JList measures that one value instead of
    // every element.
    this._activeRulesList.setPrototypeCellValue(AlarmExporterGUIConstants.DEFAULT_CELL_WIDTH);
    this._activeRulesList.setAutoscrolls(true);
    // The vertical scrollbar is always shown, the horizontal one only when a cell is wider than
    // the view.
    this._activeRuleScrollPane = new JScrollPane(this._activeRulesList, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

    this._inactiveRulesList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    this._inactiveRulesList.setPrototypeCellValue(AlarmExporterGUIConstants.DEFAULT_CELL_WIDTH);
    this._inactiveRulesList.setAutoscrolls(true);
    this._inactiveRuleScrollPane = new JScrollPane(this._activeRulesList, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    JPanel inactiveRuleListPanel = new JPanel();
    inactiveRuleListPanel.setBackground(Color.WHITE);
    inactiveRuleListPanel.setFont(new Font(FONT_DIALOG, Font.PLAIN, 18));
    inactiveRuleListPanel.setLayout(new GridBagLayout());
    JPanel activeRuleListPanel = new JPanel();
    activeRuleListPanel.setBackground(Color.WHITE);
    activeRuleListPanel.setFont(new Font(FONT_DIALOG, Font.PLAIN, 18));

    activeRuleListPanel.setLayout(new GridBagLayout());

    // Labels take localised text from the message store and a green or red icon from the image
    // store.
    JLabel activeRulesLabel = new JLabel(AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.ACTIVE_RULES.getMessageName()));
    activeRulesLabel.setIcon(AlarmExporterGUIImageStore.getInstance().getCommonImage("trafficlight_green.png"));
    JLabel inactiveRulesLabel = new JLabel(AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.INACTIVE_RULES.getMessageName()));
    inactiveRulesLabel.setIcon(AlarmExporterGUIImageStore.getInstance().getCommonImage("trafficlight_red.png"));

    inactiveRuleListPanel.add(inactiveRulesLabel, new GridBagConstraintsUtils(0, 0, 1, 1, 100.0D, 0.0D, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), 1, 1));
    inactiveRuleListPanel.add(this._inactiveRuleScrollPane, new GridBagConstraintsUtils(0, 1, 1, 1, 0.0D, 100.0D, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(5, 10, 5, 10), 10, 0));

    activeRuleListPanel.add(activeRulesLabel, new GridBagConstraintsUtils(0, 0, 1, 1, 100.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 0, 10), 1, 1));
    activeRuleListPanel.add(this._activeRuleScrollPane, new GridBagConstraintsUtils(0, 1, 1, 1, 0.0D, 100.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 5, 10), 1, 1));

    this._middlePanel.setLayout(new GridBagLayout());
    this._middlePanel.setBackground(Color.WHITE);
    this._middlePanel.setFont(new Font(FONT_DIALOG, Font.PLAIN, 12));

    // The inactive and active panels get weight 100 and the button panel 10, with fill NONE for
    // the buttons so they keep their preferred size.
    this._middlePanel.add(inactiveRuleListPanel, new GridBagConstraintsUtils(0, 1, 1, 1, 100.0D, 100.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 5, 10), 1, 1));

    this._middlePanel.add(this._buttonPanel, new GridBagConstraintsUtils(1, 1, 1, 1, 10.0D, 10.0D, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 1, 1));

    this._middlePanel.add(activeRuleListPanel, new GridBagConstraintsUtils(2, 1, 1, 1, 100.0D, 100.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 5, 10), 1, 1));

    this._activeRulesList.addListSelectionListener(new ListSelectionHelper());
    this._inactiveRulesList.addListSelectionListener(new ListSelectionHelper());
  }

  /**
   * Needs _ruleActivationModel, _ruleListModel and both JLists already created.
   */
  private void initActions() {
    Logger log = AlarmExporterGUIUtilities.getLogger();
    this._restoreConfigAction = new RestoreConfigurationAction(this._ruleActivationModel, this, log);
    this._saveConfigAction = new SaveConfigurationAction(this._ruleActivationModel, this, log);

    this._activateRuleAction = new ActivateRuleAction(this._ruleActivationModel, this, log);
    // Selecting in the inactive list drives the activate action, and selecting in the active list
    // drives the deactivate action.
    this._inactiveRulesList.addListSelectionListener(this._activateRuleAction);
    this._activateAllRulesAction = new ActivateAllRulesAction(this._ruleActivationModel, this, log);

    this._deactivateRuleAction = new DeactivateRuleAction(this._ruleActivationModel, this, log);
    this._activeRulesList.addListSelectionListener(this._deactivateRuleAction);
    this._deactivateAllRulesAction = new DeactivateAllRulesAction(this._ruleActivationModel, this, log);

    // Passes the same _ruleListModel used by the activation model, so the rules dialog and this
    // applet share one rule list instance.
    this._manageRulesAction = new OpenRulesDialogAction(AlarmExporterPanel.getParentFrame(), log, this._ruleListModel);
    this._manageTargetsAction = new OpenTargetsDialogAction(AlarmExporterPanel.getParentFrame(), log);
    this._manageTargetGroupsAction = new OpenTargetGroupDialogAction(AlarmExporterPanel.getParentFrame(), log);
  }

  /**
   * Points JNDI lookups at the host and port the applet was loaded from, unless the codebase has
   * no explicit port.
   */
  private void initNetworking()
  {
    String httpPort = Integer.toString(getCodeBase().getPort());
    // URL.getPort returns -1 when the codebase URL names no port; in that case the system
    // properties are left as they are.
    if (!httpPort.equals("-1")) {
      String appserverHost = getCodeBase().getHost();
      // The existing system properties become defaults of the new object, so they can still be
      // read after setProperties replaces the set.
      Properties properties = new Properties(System.getProperties());
      properties.put("com.renlalio.metrica.WebserverHostName", appserverHost);
      properties.put("com.renlalio.metrica.WebserverPortNumber", httpPort);
      properties.put("java.naming.factory.initial", "org.jboss.naming.HttpNamingContextFactory");
      properties.put("java.naming.provider.url", new StringBuffer().append("http://").append(appserverHost).append(":").append(httpPort).append("/invoker/JNDIFactory").toString());
      properties.put("java.naming.factory.url.pkgs", "org.jboss.naming:org.jnp.interfaces");
      System.setProperties(properties);
    }
  }

  /**
   * Delegates to the shared utilities, with this applet as the dialog parent.
   */
  public int showConfirmDialog(String saveConfirmation, String updateConfirmation, int option)
  {
    return AlarmExporterGUIUtilities.showConfirmDialog(this, saveConfirmation, updateConfirmation, option);
  }

  /**
   * Shows the message with this applet as the dialog parent.
   */
  public void showMessageDialog(String message)
  {
    AlarmExporterGUIUtilities.showMessageDialog(this, message);
  }

  /**
   * Runs once when the class loads, before any init, setting the same look and feel and white
   * backgrounds that init sets again.
   */
  static
  {
    try
    {
      UIManager.setLookAndFeel(
        UIManager.getSystemLookAndFeelClassName());
      UIManager.put("OptionPane.background", Color.WHITE);
      UIManager.put("Panel.background", Color.WHITE);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
}
