/*
 * Defines the Alarm Exporter GUI's log messages and user-facing texts as public static final
 * LogMessage constants, each built from a log level, a string id and a text pattern. The constants
 * are created inline when the class is initialised, in declaration order, and are never
 * reassigned. getLogMessages gathers every LogMessage constant declared here into a fresh set for
 * callers that need the whole catalogue at once. Audit, warning, error and fatal entries sit
 * beside plain INFO entries whose text reads as window titles, labels, buttons and prompts.
 * Nothing here formats, translates or writes a message.
 */
package com.renlalio.metrica.alarms.alarmexportergui.utils;

import com.renlalio.metrica.cs.logservice.LogLevel;
import com.renlalio.metrica.cs.logservice.LogMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * Contains all logging message definitions for use by the Alarm Exporter GUI. Each of these log messages have been assigned a unique id, a log level, and an associated message.
 */

public class AlarmExporterGUILog
{
    /**
     * A plain String, not a LogMessage, so getLogMessages leaves it out and it has no level or id.
     */
    public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";
   	/**
   	 * Every LogMessage constructor call here takes, in order, the level, the id and the text
   	 * pattern. The start and end messages are DEBUG level and each take one %s argument.
   	 */
   	public static final LogMessage OPERATION_END = new LogMessage (LogLevel.DEBUG, "alarmexportergui_operationEnd", "End of operation: %s");
	public static final LogMessage OPERATION_START = new LogMessage (LogLevel.DEBUG, "alarmexportergui_operationStart", "Start of operation: %s");

    // Login/logout messages
	public static final LogMessage APP_EXITS = new LogMessage (LogLevel.AUDIT, "alarmexportergui_appExits", "Alarm Exporter exits");
	/**
	 * The AUDIT group records application lifecycle and login events. None of its texts has a
	 * placeholder, so they are logged as written.
	 */
	public static final LogMessage APP_RUNNING = new LogMessage (LogLevel.AUDIT, "alarmexportergui_appRunning", "Alarm Exporter is running");
	/**
	 * LOGIN and RELOGIN have separate ids, so a first attempt and a repeat attempt can be told
	 * apart by id as well as by text.
	 */
	public static final LogMessage LOGIN = new LogMessage (LogLevel.AUDIT, "alarmexportergui_login", "User attempts to login to Alarm Exporter");
	public static final LogMessage LOGIN_CANCELLED = new LogMessage (LogLevel.AUDIT, "alarmexportergui_loginCancelled", "User cancelled login");
	public static final LogMessage LOGIN_SUCCESSFUL = new LogMessage (LogLevel.AUDIT, "alarmexportergui_loginSuccessful", "User has successfully login to Alarm Exporter");
	public static final LogMessage LOGOUT_SUCCESSFUL = new LogMessage (LogLevel.AUDIT, "alarmexportergui_logoutSuccessful", "User has successfully logout from Alarm Exporter");
	public static final LogMessage RELOGIN = new LogMessage (LogLevel.AUDIT, "alarmexportergui_relogin", "User attempts to re-login to Alarm Exporter");

    // Error/Failure messages
    public static final LogMessage NO_SNMP_SERVICE = new LogMessage (LogLevel.WARNING, "alarmexportergui_noSnmpService", "No SNMP Service available, could not find value for property %s and context %s");
	/**
	 * Like NO_SNMP_SERVICE just above it, this takes two %s arguments: the property name first,
	 * then the context. Passing them in the other order swaps them in the text.
	 */
	public static final LogMessage NO_SNMP_SERVICE_PORT = new LogMessage (LogLevel.WARNING, "alarmexportergui_noSnmpServicePort", "No SNMP Service Port number available, could not find value for property %s and context %s");

	/**
	 * This and FATAL_EXCEPTION share the pattern shape and use %e where most others use %s. They
	 * differ only in level (ERROR here, FATAL there), id and the leading word.
	 */
	public static final LogMessage RECOVERABLE_EXCEPTION = new LogMessage (LogLevel.ERROR, "alarmexportergui_recoverableException", "Recoverable Exception: %e");
	public static final LogMessage ONLINE_HELP_ERROR = new LogMessage (LogLevel.ERROR, "alarmexportergui_onlineHelpError", "Error in displaying online help");
	/**
	 * Takes one %s argument, the image that could not be got.
	 */
	public static final LogMessage GET_IMAGE_ERROR = new LogMessage (LogLevel.ERROR, "alarmexportergui_cannotGetImageError", "Could not get image %s");

	public static final LogMessage FATAL_EXCEPTION = new LogMessage (LogLevel.FATAL, "alarmexportergui_fatalException", "Fatal Exception: %e");
	/**
	 * LOGIN_FAILED carries FATAL level yet has no placeholder, so it gives no detail of why the
	 * login failed.
	 */
	public static final LogMessage LOGIN_FAILED = new LogMessage (LogLevel.FATAL, "alarmexportergui_loginFailed","Login error occured");
	/**
	 * Takes one %s argument, the message id whose locale string could not be found.
	 */
	public static final LogMessage TRANSLATION_ERROR = new LogMessage (LogLevel.FATAL, "alarmexportergui_translationError", "Error obtaining locale string for message id: %s");

    // General name, label, button and other tag messages
	public static final LogMessage ABOUT = new LogMessage (LogLevel.INFO, "alarmexportergui_about", "About");
	/**
	 * ABOUT is the short text "About", while ABOUT_OPTION records that the option was selected.
	 * HELP_TOPICS, HELP_TOPICS_OPTION and the MANAGE_*_OPTION entries follow the same split.
	 */
	public static final LogMessage ABOUT_OPTION = new LogMessage (LogLevel.INFO, "alarmexportergui_aboutOption", "About option selected");

    public static final LogMessage ACTIVATE_ALL_RULES = new LogMessage (LogLevel.INFO, "alarmexportergui_activateAllRules", "Activate all Rules");
	public static final LogMessage ACTIVATE_RULE = new LogMessage (LogLevel.INFO, "alarmexportergui_activateRule", "Activate the Rule");
	public static final LogMessage ACTIVATE_SINGLE_RULE = new LogMessage (LogLevel.INFO, "alarmexportergui_activateSingleRule", "Activate single Rule");
	public static final LogMessage ACTIVE_RULES = new LogMessage (LogLevel.INFO, "alarmexportergui_activeRules", "Active Rules");

    public static final LogMessage ALARM_TYPES_NOT_SELECTED = new LogMessage (LogLevel.INFO, "alarmexportergui_alarmTypesNotSelected", "Alarm Types Not Selected");
	public static final LogMessage ALARM_TYPES_SELECTED = new LogMessage (LogLevel.INFO, "alarmexportergui_alarmTypesSelected", "Alarm Types Selected");
	/**
	 * The name "Alarm Exporter" also appears typed directly into the texts of APP_EXITS,
	 * APP_RUNNING and the login messages, so changing it here does not change those texts.
	 */
	public static final LogMessage APPLICATION_NAME = new LogMessage (LogLevel.INFO, "alarmexportergui_applicationName", "Alarm Exporter");
	public static final LogMessage CANCEL = new LogMessage (LogLevel.INFO, "alarmexportergui_cancel", "Cancel");
	public static final LogMessage CREATE = new LogMessage (LogLevel.INFO, "alarmexportergui_create", "Create");
    /**
     * UPDATE sits among the C entries rather than in alphabetical order. Order matters nowhere,
     * because the constants are read by name and getLogMessages returns an unordered set.
     */
    public static final LogMessage UPDATE = new LogMessage (LogLevel.INFO, "alarmexportergui_update", "Update");
	public static final LogMessage CREATE_TARGET_GROUP = new LogMessage (LogLevel.INFO, "alarmexportergui_createTargetGroup", "Create Target Group");
	public static final LogMessage DEACTIVATE_SINGLE_RULE = new LogMessage (LogLevel.INFO, "alarmexportergui_deactivateSingleRule", "Deactivate single Rule");
	public static final LogMessage DEACTIVATE_ALL_RULES = new LogMessage (LogLevel.INFO, "alarmexportergui_deactivateAllRules", "Deactivate all Rules");
	public static final LogMessage DELETE = new LogMessage (LogLevel.INFO, "alarmexportergui_delete", "Delete");
	public static final LogMessage DELETE_CONFIRMATION = new LogMessage (LogLevel.INFO, "alarmexportergui_deleteConfirmation", "Delete Confirmation");
	public static final LogMessage DESTINATION_CONFIGURATION = new LogMessage (LogLevel.INFO, "alarmexportergui_destinationConfiguration", "Destination Configuration");
	public static final LogMessage EDIT = new LogMessage (LogLevel.INFO, "alarmexportergui_edit", "Edit");
	public static final LogMessage EXIT = new LogMessage (LogLevel.INFO, "alarmexportergui_exit", "Exit");
	public static final LogMessage EXITING = new LogMessage (LogLevel.INFO, "alarmexportergui_exiting", "Exiting");
	public static final LogMessage EXPORT_FORMAT = new LogMessage (LogLevel.INFO, "alarmexportergui_exportFormat", "Export Format");
	public static final LogMessage FILE = new LogMessage (LogLevel.INFO, "alarmexportergui_file", "File");
	public static final LogMessage HELP = new LogMessage (LogLevel.INFO, "alarmexportergui_help", "Help");
	public static final LogMessage HELP_TOPICS = new LogMessage (LogLevel.INFO, "alarmexportergui_helpTopics", "Help Topics");
	public static final LogMessage HELP_TOPICS_OPTION = new LogMessage (LogLevel.INFO, "alarmexportergui_helpTopicsOption","Help Topics option selected");
	public static final LogMessage INACTIVE_RULES = new LogMessage (LogLevel.INFO, "alarmexportergui_inactiveRules", "Inactive Rules");
	public static final LogMessage MANAGE_RULES_OPTION = new LogMessage (LogLevel.INFO, "alarmexportergui_manageRulesOption", "Manage Rules option selected");
    public static final LogMessage MANAGE_TARGETS_OPTION = new LogMessage (LogLevel.INFO, "alarmexportergui_manageTargetsOption", "Manage Target option selected");
	public static final LogMessage MANAGE_TARGET_GROUPS_OPTION = new LogMessage (LogLevel.INFO, "alarmexportergui_manageTargetGroupsOption", "Manage Target Groups option selected");
	public static final LogMessage POPULATING_RULE_LISTS = new LogMessage (LogLevel.INFO, "alarmexportergui_populatingRuleLists", "Populating Rule lists");
	public static final LogMessage RESTORE_CONFIGURATION = new LogMessage (LogLevel.INFO, "alarmexportergui_restoreConfiguration", "Restore Configuration");
    /**
     * REFRESH likewise breaks the alphabetical run. Its place in the list has no effect.
     */
    public static final LogMessage REFRESH = new LogMessage( LogLevel.INFO, "alarmexportergui_refresh", "Refresh");
    public static final LogMessage RESTORED_RULE_CONFIGURATION = new LogMessage (LogLevel.INFO, "alarmexportergui_restoredRuleConfiguration", "Restored Rule configuration");
    /**
     * Ids are written case by case. This one starts its suffix with a capital R, unlike
     * RESTORED_RULE_CONFIGURATION above it, so a lookup must use the id exactly as written.
     */
    public static final LogMessage RESTORING_RULE_CONFIGURATION = new LogMessage (LogLevel.INFO, "alarmexportergui_RestoringRuleConfiguration", "Restoring Rule configuration");
	public static final LogMessage RULE_MANAGER_WINDOW_TITLE= new LogMessage (LogLevel.INFO, "alarmexportergui_ruleManagerWindowTitle", "Rule Manager");
	public static final LogMessage RULES = new LogMessage (LogLevel.INFO, "alarmexportergui_rules", "Rules");
	public static final LogMessage SAVE_CONFIGURATION = new LogMessage (LogLevel.INFO, "alarmexportergui_saveConfiguration", "Save Configuration");
	public static final LogMessage SAVED_RULE_CONFIGURATION = new LogMessage (LogLevel.INFO, "alarmexportergui_savedRuleConfiguration", "Saved Rule Configuration");
	public static final LogMessage SAVING_RULE_CONFIGURATION = new LogMessage (LogLevel.INFO, "alarmexportergui_savingRuleConfiguration", "Saving Rule configuration");
	/**
	 * TARGET and TARGET_NAME share the text "Target Name" but have different ids, so editing one
	 * text leaves the other unchanged.
	 */
	public static final LogMessage TARGET = new LogMessage (LogLevel.INFO, "alarmexportergui_target", "Target Name");
	public static final LogMessage TARGET_EDITOR_WINDOW_TITLE = new LogMessage (LogLevel.INFO, "alarmexportergui_targetEditorWindowTitle", "Target Editor");
	public static final LogMessage TARGET_GROUP_EDITOR_WINDOW_TITLE = new LogMessage (LogLevel.INFO, "alarmexportergui_targetGroupEditorWindowTitle", "Target Group Editor");
	public static final LogMessage TARGET_GROUP_MANAGER_WINDOW_TITLE = new LogMessage (LogLevel.INFO, "alarmexportergui_targetGroupManagerWindowTitle", "Target Group Manager");
	public static final LogMessage TARGET_GROUP_NAME = new LogMessage (LogLevel.INFO, "alarmexportergui_targetGroupName", "Target Group Name");
	public static final LogMessage TARGET_GROUPS = new LogMessage (LogLevel.INFO, "alarmexportergui_targetGroups", "Target Groups");
    public static final LogMessage TARGET_MANAGER_WINDOW_TITLE= new LogMessage (LogLevel.INFO, "alarmexportergui_targetManagerWindowTitle", "Target Manager");
	public static final LogMessage TARGET_NAME = new LogMessage (LogLevel.INFO, "alarmexportergui_targetName", "Target Name");
	public static final LogMessage TARGETS = new LogMessage (LogLevel.INFO, "alarmexportergui_targets", "Targets");
	public static final LogMessage TARGETS_AVAILABLE = new LogMessage (LogLevel.INFO, "alarmexportergui_targetsAvailable", "Targets Available");
	public static final LogMessage TARGETS_SELECTED = new LogMessage (LogLevel.INFO, "alarmexportergui_targetsSelected", "Targets Selected");
	public static final LogMessage TOOLS = new LogMessage (LogLevel.INFO, "alarmexportergui_tools", "Tools");
	public static final LogMessage TYPE = new LogMessage (LogLevel.INFO, "alarmexportergui_type", "Type");
	public static final LogMessage YES = new LogMessage (LogLevel.INFO, "alarmexportergui_yes", "Yes");
	public static final LogMessage NO = new LogMessage (LogLevel.INFO, "alarmexportergui_no", "No");
	public static final LogMessage OK = new LogMessage (LogLevel.INFO, "alarmexportergui_ok", "OK");
	/**
	 * ERROR and EXCEPTION are INFO-level constants despite their names. Their level is the one
	 * given here, not the one the word suggests.
	 */
	public static final LogMessage ERROR = new LogMessage (LogLevel.INFO, "alarmexportergui_error", "Error");
	public static final LogMessage EXCEPTION = new LogMessage (LogLevel.INFO, "alarmexportergui_exception", "Exception");

    // Email destination messages
    public static final LogMessage EMAIL_FROM = new LogMessage( LogLevel.INFO, "alarmexportergui_From", "From");
    /**
     * The email ids drop the email prefix and use a capitalised suffix (From, To, Cc, Bcc,
     * Message, Template). The To, Cc and Bcc texts end in an ellipsis.
     */
    public static final LogMessage EMAIL_TO = new LogMessage( LogLevel.INFO, "alarmexportergui_To", "To...");
    public static final LogMessage EMAIL_CC = new LogMessage( LogLevel.INFO, "alarmexportergui_Cc", "Cc...");
    public static final LogMessage EMAIL_BCC = new LogMessage( LogLevel.INFO, "alarmexportergui_Bcc", "Bcc...");
    public static final LogMessage EMAIL_MESSAGE = new LogMessage( LogLevel.INFO, "alarmexportergui_Message", "Message");
    public static final LogMessage EMAIL_TEMPLATE = new LogMessage( LogLevel.INFO, "alarmexportergui_Template", "Template");

    // SNMP destination messages
    public static final LogMessage IP_ADDRESS = new LogMessage( LogLevel.INFO, "alarmexportergui_IpAddress", "Manager");
    /**
     * The SNMP constant names do not match their texts: IP_ADDRESS shows "Manager" and PORT_NUMBER
     * shows "Manager Port". Search by id or text, not by name, when tracing where a label comes
     * from.
     */
    public static final LogMessage PORT_NUMBER = new LogMessage( LogLevel.INFO, "alarmexportergui_PortNumber", "Manager Port");
    public static final LogMessage SNMP_VERSION = new LogMessage( LogLevel.INFO, "alarmexportergui_SnmpVersion", "SNMP Version");
    public static final LogMessage SNMP_COMMUNITY = new LogMessage( LogLevel.INFO, "alarmexportergui_SnmpCommunity", "SNMP Community");

    // Prompts
    public static final LogMessage DELETE_CONFIRMATION_PROMPT = new LogMessage(LogLevel.INFO, "alarmexportergui_deleteConfirmationPrompt", "Are you sure that you want to permanently delete the selected item ?");
   	/**
   	 * Prompts and confirmations are INFO level with no placeholders, so their questions are shown
   	 * word for word.
   	 */
   	public static final LogMessage ENTER_TARGET_GROUP_NAME_PROMPT = new LogMessage(LogLevel.INFO, "alarmexportergui_enterTargetGroupNamePrompt", "Please enter a value for Target Group Name");
	public static final LogMessage EXIT_CONFIRMATION_PROMPT = new LogMessage(LogLevel.INFO, "alarmexportergui_exitConfirmationPrompt", "Are you sure you want to exit the application?");
	public static final LogMessage RELOGIN_PROMPT = new LogMessage (LogLevel.INFO, "alarmexportergui_reloginPrompt", "Do you wish to re-login?");

    /**
     * Named as an error but INFO level. Its id says "noTargetSelectedError" in the singular while
     * the constant name is plural, so search by the literal id.
     */
    public static final LogMessage NO_TARGETS_SELECTED_ERROR = new LogMessage( LogLevel.INFO, "alarmexportergui_noTargetSelectedError", "Error in Target Group Creation. No Targets Selected");
	public static final LogMessage SAVE_CONFIGURATION_CONFIRMATION = new LogMessage (LogLevel.INFO, "alarmexportergui_saveConfigurationConfirmation", "Are you sure that you want to permanently save the new configuration ?");
	public static final LogMessage SELECT_REQUEST = new LogMessage( LogLevel.INFO, "alarmexportergui_selectRequest", "Please Select an Item");
	/**
	 * The id says "userCannotViewApplication" rather than matching the constant name. The single
	 * %s argument fills the phrase after "the".
	 */
	public static final LogMessage USER_CANNOT_VIEW_GUI = new LogMessage (LogLevel.INFO, "alarmexportergui_userCannotViewApplication", "User cannot view the %s");

    // Rule messages
    public static final LogMessage RULE_RULE_NAME = new LogMessage( LogLevel.INFO, "alarmexportergui_ruleRuleName", "Rule Name:");
    public static final LogMessage RULE_OUTPUT_TO = new LogMessage( LogLevel.INFO, "alarmexportergui_ruleOutputTo", "Output To:");
    /**
     * RULE_TARGET_S and RULE_TARGET have ids that differ only by a trailing "s", so a typo between
     * them still resolves, but to the other entry.
     */
    public static final LogMessage RULE_TARGET_S = new LogMessage( LogLevel.INFO, "alarmexportergui_ruleTargets", "Target(s)");
	/**
	 * RULE_NAME's text is "Name:" while RULE_RULE_NAME's is "Rule Name:". They are separate
	 * entries with separate ids.
	 */
	public static final LogMessage RULE_NAME = new LogMessage( LogLevel.INFO, "alarmexportergui_ruleName", "Name:");
	public static final LogMessage RULE_SCOPE_BY = new LogMessage( LogLevel.INFO, "alarmexportergui_ruleScopeBy", "Scope By");
	public static final LogMessage RULE_ALARM_TYPES = new LogMessage( LogLevel.INFO, "alarmexportergui_ruleAlarmTypes", "Alarm Types:");
	public static final LogMessage RULE_SPECIFIC_PROBLEMS = new LogMessage( LogLevel.INFO, "alarmexportergui_ruleSpecificProblems", "Specific Problems:");
	public static final LogMessage RULE_FORMAT = new LogMessage( LogLevel.INFO, "alarmexportergui_ruleFormat", "Format");
	public static final LogMessage RULE_FORMAT_SELECTION = new LogMessage( LogLevel.INFO, "alarmexportergui_ruleFormatSelection", "Format:");
	/**
	 * RULE_FORMAT_NAME_VALUE and RULE_FORMAT_SEMICOLON_DELIMITED give only the texts of the two
	 * format choices. No format logic lives here.
	 */
	public static final LogMessage RULE_FORMAT_NAME_VALUE = new LogMessage( LogLevel.INFO, "alarmexportergui_ruleFormatNameValue", "Name/Value Pairs");
	public static final LogMessage RULE_FORMAT_SEMICOLON_DELIMITED = new LogMessage( LogLevel.INFO, "alarmexportergui_ruleFormatSemicolonDelimited", "Semicolon Delimited");
	/**
	 * RULE_SCOPE_SELECTION and RULE_SCOPE_ALL are likewise only the two scope texts, "Selection"
	 * and "All".
	 */
	public static final LogMessage RULE_SCOPE_SELECTION = new LogMessage( LogLevel.INFO, "alarmexportergui_ruleScopeSelection", "Selection");
	public static final LogMessage RULE_SCOPE_ALL = new LogMessage( LogLevel.INFO, "alarmexportergui_ruleScopeAll", "All");
	public static final LogMessage RULE_SCOPING = new LogMessage( LogLevel.INFO, "alarmexportergui_ruleScoping", "Scoping");
	public static final LogMessage RULE_SELECTED_ITEMS = new LogMessage( LogLevel.INFO, "alarmexportergui_ruleSelectedItems", "Selected");
	public static final LogMessage RULE_UNSELECTED_ITEMS = new LogMessage( LogLevel.INFO, "alarmexportergui_ruleUnselectedItems", "Not Selected");
	public static final LogMessage RULE_ADD = new LogMessage( LogLevel.INFO, "alarmexportergui_ruleAdd", "Add...");
	public static final LogMessage RULE_SELECTION_TO_ADD = new LogMessage( LogLevel.INFO, "alarmexportergui_ruleSelectionToAdd", "Selection To Add:");
	public static final LogMessage RULE_REQUEST_SCOPING_TEXT = new LogMessage( LogLevel.INFO, "alarmexportergui_ruleRequestScopingText", "Please enter scoping text.");
	public static final LogMessage RULE_TARGET = new LogMessage( LogLevel.INFO, "alarmexportergui_ruleTarget","Target");
	public static final LogMessage RULE_TARGET_GROUP = new LogMessage( LogLevel.INFO, "alarmexportergui_ruleTargetGroup", "Target Group");
	public static final LogMessage RULE_REQUEST_RULE_NAME = new LogMessage( LogLevel.INFO, "alarmexportergui_ruleRequestRuleName", "Please enter rule name.");
    public static final LogMessage RULE_REQUEST_TARGET = new LogMessage( LogLevel.INFO, "alarmexportergui_ruleRequestTarget", "Please select target or target group.");

    // Target group selection messages
	public static final LogMessage MAX_TARGETS_SELECTED_ERROR = new LogMessage(LogLevel.INFO, "alarmexportergui_maxTargetSelectedError", "The maximum for selected target per group 50.");
	/**
	 * The limits of 50 targets and 30 specific problems are literal text in these patterns. They
	 * are not computed from any value in this class, so changing a limit means editing the text by
	 * hand.
	 */
	public static final LogMessage MAX_SPECIFIC_PROBLEM_SELECTED_ERROR = new LogMessage(LogLevel.INFO, "alarmexportergui_maxSpecificProblemSelectedError", "The maximum number of selectable specific problems is 30");

    /**
     * @return Set of messages
     */
	public static Set getLogMessages ()
	{
		// A new raw HashSet is built on each call, so each caller owns its copy and changes to it
		// do not reach other callers. Its elements are LogMessage objects that a caller must cast
		// when iterating, and the iteration order is not the order of the adds.
		Set logMessages = new HashSet ();

	 	// The adds follow the field groups in the same order. Each new LogMessage constant has to
	 	// be added here as well, or it is missing from the returned set.
	 	logMessages.add (AlarmExporterGUILog.OPERATION_END);
	 	logMessages.add (AlarmExporterGUILog.OPERATION_START);

        // Login/logout messages
        logMessages.add (AlarmExporterGUILog.APP_EXITS);
        logMessages.add (AlarmExporterGUILog.APP_RUNNING);
        logMessages.add (AlarmExporterGUILog.LOGIN);
        logMessages.add (AlarmExporterGUILog.LOGIN_CANCELLED);
        logMessages.add (AlarmExporterGUILog.LOGIN_SUCCESSFUL);
        logMessages.add (AlarmExporterGUILog.LOGOUT_SUCCESSFUL);
        logMessages.add (AlarmExporterGUILog.RELOGIN);

        // Error/Failure messages
        logMessages.add (AlarmExporterGUILog.NO_SNMP_SERVICE);
        logMessages.add (AlarmExporterGUILog.NO_SNMP_SERVICE_PORT);

        logMessages.add (AlarmExporterGUILog.RECOVERABLE_EXCEPTION);
        logMessages.add (AlarmExporterGUILog.ONLINE_HELP_ERROR);
        logMessages.add (AlarmExporterGUILog.GET_IMAGE_ERROR);

	    logMessages.add (AlarmExporterGUILog.FATAL_EXCEPTION);
	    logMessages.add (AlarmExporterGUILog.LOGIN_FAILED);
	    logMessages.add (AlarmExporterGUILog.TRANSLATION_ERROR);

        // General name, label, button and other tag messages
 	 	logMessages.add (AlarmExporterGUILog.ABOUT);
	 	logMessages.add (AlarmExporterGUILog.ABOUT_OPTION);

        logMessages.add (AlarmExporterGUILog.ACTIVATE_ALL_RULES);
	 	logMessages.add (AlarmExporterGUILog.ACTIVATE_RULE);
	 	logMessages.add (AlarmExporterGUILog.ACTIVATE_SINGLE_RULE);
	 	logMessages.add (AlarmExporterGUILog.ACTIVE_RULES);

	 	logMessages.add (AlarmExporterGUILog.ALARM_TYPES_NOT_SELECTED);
	 	logMessages.add (AlarmExporterGUILog.ALARM_TYPES_SELECTED);
	 	
	 	logMessages.add (AlarmExporterGUILog.APPLICATION_NAME);
	 	logMessages.add (AlarmExporterGUILog.CANCEL);
	 	logMessages.add (AlarmExporterGUILog.CREATE);
        logMessages.add (AlarmExporterGUILog.UPDATE);
	 	logMessages.add (AlarmExporterGUILog.CREATE_TARGET_GROUP);
	 	logMessages.add (AlarmExporterGUILog.DEACTIVATE_SINGLE_RULE);
	 	logMessages.add (AlarmExporterGUILog.DEACTIVATE_ALL_RULES);
	 	logMessages.add (AlarmExporterGUILog.DELETE);
	 	logMessages.add (AlarmExporterGUILog.DELETE_CONFIRMATION);
	 	logMessages.add (AlarmExporterGUILog.DESTINATION_CONFIGURATION);
	 	logMessages.add (AlarmExporterGUILog.EDIT);
	 	logMessages.add (AlarmExporterGUILog.EXIT);
	 	logMessages.add (AlarmExporterGUILog.EXITING);
	 	logMessages.add (AlarmExporterGUILog.EXPORT_FORMAT);
	 	logMessages.add (AlarmExporterGUILog.FILE);
	 	logMessages.add (AlarmExporterGUILog.HELP);
	 	logMessages.add (AlarmExporterGUILog.HELP_TOPICS);
	 	logMessages.add (AlarmExporterGUILog.HELP_TOPICS_OPTION);
	 	logMessages.add (AlarmExporterGUILog.INACTIVE_RULES);
	 	logMessages.add (AlarmExporterGUILog.MANAGE_RULES_OPTION);
        logMessages.add (AlarmExporterGUILog.MANAGE_TARGETS_OPTION);
	 	logMessages.add (AlarmExporterGUILog.MANAGE_TARGET_GROUPS_OPTION);
	 	logMessages.add (AlarmExporterGUILog.POPULATING_RULE_LISTS);
	 	logMessages.add (AlarmExporterGUILog.RESTORE_CONFIGURATION);
        logMessages.add (AlarmExporterGUILog.REFRESH);
        logMessages.add (AlarmExporterGUILog.RESTORED_RULE_CONFIGURATION);
        logMessages.add (AlarmExporterGUILog.RESTORING_RULE_CONFIGURATION);

	 	logMessages.add (AlarmExporterGUILog.RULE_MANAGER_WINDOW_TITLE);
		// RULE_NAME is added here and again in the rule section below. Adding the same object to a
		// Set a second time leaves a single entry.
		logMessages.add (AlarmExporterGUILog.RULE_NAME);
	 	logMessages.add (AlarmExporterGUILog.RULES);
	 	logMessages.add (AlarmExporterGUILog.SAVE_CONFIGURATION);
        logMessages.add (AlarmExporterGUILog.SAVED_RULE_CONFIGURATION);
	 	logMessages.add (AlarmExporterGUILog.SAVING_RULE_CONFIGURATION);
	 	logMessages.add (AlarmExporterGUILog.TARGET);
	 	logMessages.add (AlarmExporterGUILog.TARGET_EDITOR_WINDOW_TITLE);
	 	logMessages.add (AlarmExporterGUILog.TARGET_GROUP_EDITOR_WINDOW_TITLE);
	 	logMessages.add (AlarmExporterGUILog.TARGET_GROUP_MANAGER_WINDOW_TITLE);
	 	logMessages.add (AlarmExporterGUILog.TARGET_GROUP_NAME);
	 	logMessages.add (AlarmExporterGUILog.TARGET_GROUPS);
	 	logMessages.add (AlarmExporterGUILog.TARGET_MANAGER_WINDOW_TITLE);
	 	logMessages.add (AlarmExporterGUILog.TARGET_NAME);
	 	logMessages.add (AlarmExporterGUILog.TARGETS);
	 	logMessages.add (AlarmExporterGUILog.TARGETS_AVAILABLE);
	 	logMessages.add (AlarmExporterGUILog.TARGETS_SELECTED);
	 	logMessages.add (AlarmExporterGUILog.TOOLS);
	 	logMessages.add (AlarmExporterGUILog.TYPE);
	 	logMessages.add (AlarmExporterGUILog.YES);
	 	logMessages.add (AlarmExporterGUILog.NO);
	 	logMessages.add (AlarmExporterGUILog.OK);
	 	logMessages.add (AlarmExporterGUILog.ERROR);
	 	logMessages.add (AlarmExporterGUILog.EXCEPTION);

        // Email destination messages
        logMessages.add (AlarmExporterGUILog.EMAIL_FROM);
        logMessages.add (AlarmExporterGUILog.EMAIL_TO);
        logMessages.add (AlarmExporterGUILog.EMAIL_CC);
        logMessages.add (AlarmExporterGUILog.EMAIL_BCC);
        logMessages.add (AlarmExporterGUILog.EMAIL_MESSAGE);
        logMessages.add (AlarmExporterGUILog.EMAIL_TEMPLATE);
        // SNMP destination messages
        logMessages.add (AlarmExporterGUILog.IP_ADDRESS);
        logMessages.add (AlarmExporterGUILog.PORT_NUMBER);
        logMessages.add (AlarmExporterGUILog.SNMP_VERSION);
        logMessages.add (AlarmExporterGUILog.SNMP_COMMUNITY);

 	 	logMessages.add (AlarmExporterGUILog.DELETE_CONFIRMATION_PROMPT);
	 	logMessages.add (AlarmExporterGUILog.ENTER_TARGET_GROUP_NAME_PROMPT);
	 	logMessages.add (AlarmExporterGUILog.EXIT_CONFIRMATION_PROMPT);
	 	logMessages.add (AlarmExporterGUILog.RELOGIN_PROMPT);

	 	logMessages.add (AlarmExporterGUILog.NO_TARGETS_SELECTED_ERROR);
	 	logMessages.add (AlarmExporterGUILog.SAVE_CONFIGURATION_CONFIRMATION);
	 	logMessages.add (AlarmExporterGUILog.SELECT_REQUEST);
	 	logMessages.add (AlarmExporterGUILog.USER_CANNOT_VIEW_GUI);

        // Rule messages
	 	logMessages.add (AlarmExporterGUILog.RULE_RULE_NAME);
	 	logMessages.add (AlarmExporterGUILog.RULE_OUTPUT_TO);
	 	logMessages.add (AlarmExporterGUILog.RULE_TARGET_S);
	 	// This repeat add returns false and changes nothing, so removing either of the two
	 	// RULE_NAME adds leaves the set the same.
	 	logMessages.add (AlarmExporterGUILog.RULE_NAME);
	 	logMessages.add (AlarmExporterGUILog.RULE_SCOPE_BY);
	 	logMessages.add (AlarmExporterGUILog.RULE_ALARM_TYPES);
	 	logMessages.add (AlarmExporterGUILog.RULE_SPECIFIC_PROBLEMS);
	 	logMessages.add (AlarmExporterGUILog.RULE_FORMAT);
	 	logMessages.add (AlarmExporterGUILog.RULE_FORMAT_SELECTION);
	 	logMessages.add (AlarmExporterGUILog.RULE_FORMAT_NAME_VALUE);
	 	logMessages.add (AlarmExporterGUILog.RULE_FORMAT_SEMICOLON_DELIMITED);
	 	logMessages.add (AlarmExporterGUILog.RULE_SCOPE_SELECTION);
	 	logMessages.add (AlarmExporterGUILog.RULE_SCOPE_ALL);
	 	logMessages.add (AlarmExporterGUILog.RULE_SCOPING);
	 	logMessages.add (AlarmExporterGUILog.RULE_SELECTED_ITEMS);
	 	logMessages.add (AlarmExporterGUILog.RULE_UNSELECTED_ITEMS);
	 	logMessages.add (AlarmExporterGUILog.RULE_ADD);
	 	logMessages.add (AlarmExporterGUILog.RULE_SELECTION_TO_ADD);
	 	logMessages.add (AlarmExporterGUILog.RULE_REQUEST_SCOPING_TEXT);
	 	logMessages.add (AlarmExporterGUILog.RULE_TARGET);
	 	logMessages.add (AlarmExporterGUILog.RULE_TARGET_GROUP);
	 	logMessages.add (AlarmExporterGUILog.RULE_REQUEST_RULE_NAME);
        logMessages.add (AlarmExporterGUILog.RULE_REQUEST_TARGET);

        // Target group selection messages
	 	logMessages.add (AlarmExporterGUILog.MAX_TARGETS_SELECTED_ERROR);
	 	// This is the last of 119 add calls, covering all 118 LogMessage constants, with RULE_NAME
	 	// counted twice.
	 	logMessages.add (AlarmExporterGUILog.MAX_SPECIFIC_PROBLEM_SELECTED_ERROR);
		
		// The set is returned directly, with nothing else keeping a reference to it.
		return logMessages;
	}

	/**
	 * The constructor does nothing, and every member is static, so an instance holds no state and
	 * is not needed to reach the constants or getLogMessages.
	 */
	public AlarmExporterGUILog ()
	{
	}
}
