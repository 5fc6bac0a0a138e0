/*
 * Shared constants for the alarm exporter GUI: numeric window ids, context names and a message-key
 * prefix for message lookups, help page and help set keys, short selection-button symbols,
 * unavailable-target markers and a sample text for cell sizing. The class holds no state and no
 * methods; every member is a public static final value.
 */
package com.renlalio.metrica.alarms.alarmexportergui.utils;

public class AlarmExporterGUIConstants {
    public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";
    
    /**
     * The rule, target and target-group windows are told apart by these three distinct integers,
     * 1, 2 and 3.
     */
    public static final int RULE_WINDOW = 1;
    public static final int TARGET_WINDOW = 2;
    public static final int TARGET_GROUP_WINDOW = 3;
    
    /* context defs used in getMessage() call */
    public static final String ALARM_EXPORTER_GUI_CONTEXT = "com.renlalio.metrica.alarms.alarmexportergui";
    /**
     * Help text has its own context, formed by appending ".help" to the GUI context.
     */
    public static final String ALARM_EXPORTER_GUI_HELP_CONTEXT = "com.renlalio.metrica.alarms.alarmexportergui.help";
    /**
     * Prefix for message names, so a key such as "create" would become "alarmexportergui_create".
     */
    public static final String ALARM_EXPORTER_GUI_MSG_PREFIX = "alarmexportergui_";
    
    /* help page definitions */
    public static final String ALARM_EXPORTER_MODULE_PAGE = "alarmexporter_modulePage";
    /**
     * Each help page key starts with "alarmexporter_" and ends with "HelpPage".
     */
    public static final String OVERVIEW_HELP_PAGE = "alarmexporter_overviewHelpPage";
    public static final String RULE_MANAGER_HELP_PAGE = "alarmexporter_ruleManagerHelpPage";
    public static final String TARGET_MANAGER_HELP_PAGE = "alarmexporter_targetManagerHelpPage";
    public static final String TARGET_GROUP_MANAGER_HELP_PAGE = "alarmexporter_targetGroupManagerHelpPage";
    public static final String CREATE_UPDATE_RULE_HELP_PAGE = "alarmexporter_createUpdateRuleHelpPage";
    public static final String CREATE_UPDATE_TARGET_HELP_PAGE = "alarmexporter_createUpdateTargetHelpPage";
    public static final String CREATE_UPDATE_TARGET_GROUP_HELP_PAGE = "alarmexporter_createUpdateTargetGroupHelpPage";

   /* helpset definitions */
    public static final String HELP_DOMAIN_NAME = "alarmexporter_helpDomainName";
    /**
     * Help set settings are stored as keys in the same "alarmexporter_" form, not as the values
     * themselves.
     */
    public static final String HELP_CONTEXT_NAME = "alarmexporter_helpContextName";
    public static final String HELP_ROOT_NAME = "alarmexporter_helpRootName";
    public static final String HELP_APPLICATION_NAME = "alarmexporter_helpApplicationName";
    public static final String HELP_LOCALE_NAME = "alarmexporter_helpLocaleName";
    
    /**
     * Doubled symbols act on all items and single ones on one item; the arrow direction tells
     * select from deselect.
     */
    public static final String SELECT_ALL = ">>";
    public static final String DESELECT_ALL = "<<";
    public static final String SELECT_ONE = ">";
    public static final String DESELECT_ONE = "<";
    /**
     * Question mark separating a help page name from what follows it.
     */
    public static final String HELP_PAGE_DELIMITER = "?";
    public static final String TARGET_UNAVAILABLE = "Target_Unavailable";
    public static final String TARGET_GROUP_UNAVAILABLE = "Target_Group_Unavailable";
    
    /**
     * Declared as Object and holding a sentence rather than a number, so a cell can be sized by
     * the width of this text.
     */
    public static final Object DEFAULT_CELL_WIDTH = "CELL CAN STORE UP TO 35 CHARACTERS";

    // Full company name
    public static final String COMPANY_NAME = " Example Company ";
    
}
