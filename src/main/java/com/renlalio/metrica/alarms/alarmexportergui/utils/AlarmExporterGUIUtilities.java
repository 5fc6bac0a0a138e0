package com.renlalio.metrica.alarms.alarmexportergui.utils;

import com.renlalio.metrica.alarms.alarmexportergui.client.AlarmExporterAccessWrapper;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportRule;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportTarget;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmExportTargetGroup;
import com.renlalio.metrica.alarms.alarmviewergui.utils.AlarmViewerLog;
import com.renlalio.metrica.alarms.alarmviewergui.utils.MessageCatalogue;
import com.renlalio.metrica.cs.logservice.LogLevel;
import com.renlalio.metrica.cs.logservice.LogManager;
import com.renlalio.metrica.cs.logservice.LogMessageParameters;
import com.renlalio.metrica.cs.logservice.Logger;
import com.renlalio.metrica.cs.logservice.LoggerImpl;
import com.renlalio.metrica.cs.logservice.LoggerJDBCImpl;
import com.renlalio.metrica.cs.logservice.LoggerTextFileImpl;
import com.renlalio.metrica.cs.logservice.LoggerType;
import com.renlalio.metrica.cs.propertyservice.common.Property;
import com.renlalio.metrica.cs.util.MetricaBusinessException;
import com.renlalio.metrica.cs.util.MetricaCorbaBusinessException;
import com.renlalio.metrica.cs.util.MetricaCorbaSystemException;
import com.renlalio.metrica.cs.util.MetricaSystemException;
import com.renlalio.metrica.cs.util.help.URLRetriever;

import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.Window;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
* AlarmExporterGUIUtilities extends Object
* This class defines several utility methods.
*/
public class AlarmExporterGUIUtilities
{
    public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";

    /**
     * Boolean used to flag that the window has been closed
     */
    public static boolean _windowDisposed = false;

    /**
     * Filled on the first getMessage call and shared by all later calls. If the load throws, it
     * stays null, so the next call asks the server again.
     */
    private static Map _messages = null;

    /**
     * Built once by getLogger. After that it is never null, because a failed setup still stores a
     * console logger.
     */
    private static Logger _logger = null;
    /** This variable is used as a cache to
     *  store the online help URL for a particular help application
    */
    private static String _baseHelpURL = null;

    /** The parent frame of the dialogs that have no other */
    private static JFrame _dummyFrame = null;

    //--------------------------------------------------------------------------

    /**
     * Pass in a Window - sets the dimensions to middle of screen
     *
     * @param frame The Window for setting location / dimensions
     */
    public static void setDimensions(Window frame)
    {
        // The preferred size is clamped to the screen so both offsets stay zero or more; the
        // clamped size is used only to place the window, and no size is ever set on it. Example:
        // on a 1280x1024 screen an 800x600 frame goes to (240, 212), and a 1400-wide frame is
        // treated as 1280 wide, giving x = 0.
        Dimension frameSize = frame.getPreferredSize();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        if (frameSize.height > screenSize.height)
        {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width)
        {
            frameSize.width = screenSize.width;
        }
        frame.setLocation((screenSize.width - frameSize.width)/2, (screenSize.height - frameSize.height)/2);
        // Callers need not show the window themselves, because placing it also makes it visible.
        frame.setVisible(true);
    }

    //--------------------------------------------------------------------------

      /**
       * Method to set the boolean that tracks if the window has been closed
       *
       * @param windowDisposed True if window has been closed
       */
      public static void setWindowDisposed(boolean windowDisposed)
      {
          // A plain static flag with no locking; it is shared by every window of the application.
          _windowDisposed = windowDisposed;
      }

      //--------------------------------------------------------------------------

      /**
       * Returns a reference to the Logger.
       * This method uses LogManager to get a logger.
       * It will get log level and log type from property service.
       * @return a reference to the Logger.
       */
      public static Logger getLogger ()
      {
        // Only the first call does this setup. Every later call, even after a failure, returns the
        // same logger.
        if (AlarmExporterGUIUtilities._logger == null)
        {
          try
          {

             // findProperty returns null for a missing property rather than throwing, so level and
             // type may go into this map as null values.
             Map properties = new HashMap();

             // Get the property for log level
             Property logLevel = findProperty("com.renlalio.metrica.alarms.alarmexportergui", LogLevel.getPropertyName ());
             Property logType = findProperty("com.renlalio.metrica.alarms.alarmexportergui", LoggerType.getPropertyName ());

             properties.put(LogLevel.getPropertyName (), (null == logLevel) ? null : logLevel.getValue());
             properties.put(LoggerType.getPropertyName (), (null == logType) ? null : logType.getValue());
             // Only DATABASE and FILE need extra settings; any other type, or no type at all, adds
             // nothing beyond level and type.
             if (null != logType)
             {
                 // Getting appropriate fields for database and text configuration
                 if (logType.getValue().equals(LoggerType.DATABASE.toString()))
                 {
                     // The database URL is read from the log service's own context, not the GUI
                     // context. If it is missing, getValue on null throws, and the catch below
                     // switches to the console logger.
                     Property logDatabaseURL = findProperty(LoggerImpl.getLogServiceContext(), LoggerJDBCImpl.getURLPropertyName ());
                     properties.put(LoggerJDBCImpl.getURLPropertyName (), logDatabaseURL.getValue());
                 }
                 else if (logType.getValue().equals(LoggerType.FILE.toString ()))
                 {
                     // getProperty throws when the file name is missing, which also ends in the
                     // console fallback below.
                     String logFileName = getProperty("com.renlalio.metrica.alarms.alarmexportergui", LoggerTextFileImpl.getFileNamePropertyName ());
                     properties.put(LoggerTextFileImpl.getFileNamePropertyName (), logFileName);
                     // use default configuration for Console
                 }
             }
             // Create a new _logger
             _logger = LogManager.createLoggerFromProperties("com.renlalio.metrica.alarms.alarmexportergui", properties);
          }
          catch (Exception ex)
          {
             // Error connecting to the Log Service.
             // Display a message to the user.
             ex.printStackTrace();
             // Text comes from MessageCatalogue rather than getMessage, because getMessage's error
             // paths call getLogger while _logger is still null. The dialog can appear at most
             // once per run, since _logger is set just after it.
             JOptionPane.showMessageDialog(     AlarmExporterGUIUtilities.getDummyFrame(),
                new StringBuffer()
                    .append(MessageCatalogue.getMesssage(AlarmExporterGUILog.LOGIN_FAILED.getMessageName()))
                    .append(". ")
                    .append(MessageCatalogue.getMesssage(AlarmViewerLog.APP_TERMINATED.getMessageName())).toString(),
                    MessageCatalogue.getMesssage(ex.getMessage()),
                    JOptionPane.ERROR_MESSAGE);
             // Log to the console, as with no configuration
             _logger = new LoggerImpl(LogLevel.INFO, System.out);
          }

        }
        // Never null here: either the configured logger or the console fallback.
        return AlarmExporterGUIUtilities._logger;
      }

      //--------------------------------------------------------------------------

      /**
       * Retrieve the translation for the given message id
       *
       * @param messageId The message id requiring translation
       *
       * @return The translated message - null if translation not found
       */
      public static String getMessage( String messageId ) {

        try {

      if ( _messages == null ) {
        // Only message ids starting with "alarmexportergui_" are loaded; ids without that prefix
        // are never found.
        _messages = AlarmExporterAccessWrapper.getAlarmExportAccessBean().getMessagesWithPrefix("alarmexportergui_");
      }

        } catch (Exception ex){
      AlarmExporterGUIUtilities.getLogger().log(AlarmExporterGUILog.FATAL_EXCEPTION, ex);
      // The error dialog is shown, yet the method only returns null; it does not stop the
      // application.
      AlarmExporterGUIUtilities.handleTranslationException(messageId);
      return null;
        }

        // A missing id also raises the "Application will terminate" dialog and logs APP_EXITS.
        // Execution still continues, so callers must cope with a null result.
        if ( _messages.get( messageId ) == null ) {
      AlarmExporterGUIUtilities.handleTranslationException(messageId);
        }

        return (String)_messages.get( messageId );
      }

     //--------------------------------------------------------------------------

        /**
         * Returns the AlarmExportRule for the given primary key from the Server
         * @param primaryKey - the primary key
         *
         * @return AlarmExportRule
         */
        public static AlarmExportRule getRuleForPK(String primaryKey)
                                                throws RemoteException,
                                                       MetricaCorbaBusinessException,
                                                       MetricaCorbaSystemException {
            // A fresh, empty rule is returned when nothing matches, so the result is never null.
            // Callers must tell "not found" apart by its fields.
            AlarmExportRule returnRule = new AlarmExportRule();
            boolean ruleFound = false;

            try {
                Iterator iter = (Arrays.asList(AlarmExporterAccessWrapper.getAlarmExportAccessBean()
                                                                         .getAlarmExportRules()))
                                                                         .iterator();
                try {
                    // The search stops at the first rule whose ruleID equals the key exactly;
                    // compareTo is case-sensitive. Later rules with the same ID are ignored.
                    while (iter.hasNext() && !ruleFound){
                        AlarmExportRule nextRule = (AlarmExportRule)iter.next();
                        if (0 == nextRule.ruleID.compareTo(primaryKey)){
                            returnRule=nextRule;
                            ruleFound=true;
                        }
                    }
                }
                catch (ClassCastException e){
                    // A wrong element type is only logged, and the default or already-found rule
                    // is still returned.
                    AlarmExporterGUIUtilities.getLogger().log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, e);
                }

                return returnRule;
            }
            catch (Exception ex){
                // Every other failure becomes a RemoteException that carries only the message, and
                // the original type and stack go to the log. This includes a null primaryKey or a
                // rule with a null ruleID, since compareTo then throws.
                AlarmExporterGUIUtilities.getLogger().log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex);
                // use RemoteException as proxy for the specific exception
                throw new RemoteException(ex.getMessage());
            }
        }

     //--------------------------------------------------------------------------

      /**
       * Returns the AlarmExportTarget for the given primary key from the Server
       * @param primaryKey - the primary key
       *
       * @return AlarmExportTarget
       */
      public static AlarmExportTarget getTargetForPK(String primaryKey)
                                                     throws RemoteException,
                                                            MetricaCorbaBusinessException,
                                                            MetricaCorbaSystemException {
          // Same contract as getRuleForPK: the first exact targetID match wins, and an empty
          // target comes back when none matches.
          AlarmExportTarget returnTarget = new AlarmExportTarget();
          boolean targetFound = false;

          try {
              Iterator iter = (Arrays.asList(AlarmExporterAccessWrapper.getAlarmExportAccessBean()
                                                                       .getAlarmExportTargets()))
                                                                       .iterator();
              try {
                  while (iter.hasNext() && !targetFound){
                      AlarmExportTarget nextTarget = (AlarmExportTarget)iter.next();
                      if (0 == nextTarget.targetID.compareTo(primaryKey)){
                          returnTarget=nextTarget;
                          targetFound=true;
                      }
                  }
              }
              catch (ClassCastException e){
                  AlarmExporterGUIUtilities.getLogger().log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, e);
              }

              return returnTarget;
          }
          catch (Exception ex){
              // A null key or null targetID also ends here as a RemoteException.
              AlarmExporterGUIUtilities.getLogger().log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex);
              // use RemoteException as proxy for the specific exception
              throw new RemoteException(ex.getMessage());
          }
      }

     //--------------------------------------------------------------------------

      /**
       * Returns the AlarmExportTargetGroup for the given primary key from the Server
       * @param primaryKey - the primary key
       *
       * @return AlarmExportTargetGroup
       */
      public static AlarmExportTargetGroup getTargetGroupForPK(String primaryKey)
                                                                throws RemoteException,
                                                                       MetricaCorbaBusinessException,
                                                                       MetricaCorbaSystemException {
          // Same contract as getRuleForPK: the first exact targetGroupID match wins, and an empty
          // group comes back when none matches.
          AlarmExportTargetGroup returnTargetGroup = new AlarmExportTargetGroup();
          boolean targetGroupFound = false;

          try {
              Iterator iter = (Arrays.asList(AlarmExporterAccessWrapper.getAlarmExportAccessBean()
                                                                       .getAlarmExportTargetGroups()))
                                                                       .iterator();
              try {
                  while (iter.hasNext() && !targetGroupFound){
                      AlarmExportTargetGroup nextTargetGroup = (AlarmExportTargetGroup)iter.next();
                      if (0 == nextTargetGroup.targetGroupID.compareTo(primaryKey)){
                          returnTargetGroup=nextTargetGroup;
                          targetGroupFound=true;
                      }
                  }
              }
              catch (ClassCastException e){
                  AlarmExporterGUIUtilities.getLogger().log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, e);
              }

              return returnTargetGroup;
          }
          catch (Exception ex){
              // A null key or null targetGroupID also ends here as a RemoteException.
              AlarmExporterGUIUtilities.getLogger().log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex);
              // use RemoteException as proxy for the specific exception
              throw new RemoteException(ex.getMessage());
          }
      }

     //--------------------------------------------------------------------------

      /**
       * Method to retrieve the boolean that tracks if the window has been closed
       *
       * @return _windowDisposed (true if window has been closed)
       */
      public static boolean getWindowDisposed()
      {
        return _windowDisposed;
      }

       /**
        * Get the property value for a given context and property name.
        * This is a convenience method.
        * It uses getProperty of the alarm export access bean to get the property.
        * @param context context of the property.
        * @param propertyName name of the property.
        * @return a string that is the property's value
        * @exception MetricaSystemException thrown when property is not found or other exception occurs during communication with property service
        */
        public static String getProperty (String context, String propertyName)
            throws MetricaSystemException
        {
            Property property = null;

            try {
                // Both a communication failure and a missing property become
                // MetricaSystemException. A missing property never produces a null return, though
                // a found property's value may still be null.
                property = AlarmExporterAccessWrapper.getAlarmExportAccessBean().getProperty(context, propertyName);
            }
            catch (Exception ex) {
                throw new MetricaSystemException(new StringBuffer().append("Error in getting property '").append(propertyName).append("' under context '").append(context).append("'. ").append(ex.getMessage()).toString());
            }

            // The bean may return null for an unknown property; that case is turned into an
            // exception here.
            if (null == property) {
                throw new MetricaSystemException(new StringBuffer().append("Property '").append(propertyName).append("' is not found under context '").append(context).append("'").toString());
            }

            return property.getValue ();
        }


      /**
       * Method to retrieve the online helpURL
       * @return helpURL
       * @exception MetricaSystemException is thrown if the retriever does not work as a result of missing help properties
       */
      public static String getBaseHelpURL() throws MetricaSystemException
      {
        // Cached after the first successful build. A failure leaves it null, so the next call
        // reads the help properties again.
        if(_baseHelpURL==null)
        {
            String domainName = getProperty( "com.renlalio.metrica.alarms.alarmexportergui.help"
                                           , "alarmexporter_helpDomainName" );
            String  contextName = getProperty( "com.renlalio.metrica.alarms.alarmexportergui.help"
                                           , "alarmexporter_helpContextName" );
            String  rootName = getProperty( "com.renlalio.metrica.alarms.alarmexportergui.help"
                                           , "alarmexporter_helpRootName" );
            String  applicationName = getProperty( "com.renlalio.metrica.alarms.alarmexportergui.help"
                                           , "alarmexporter_helpApplicationName" );
            String  localeName = getProperty( "com.renlalio.metrica.alarms.alarmexportergui.help"
                                           , "alarmexporter_helpLocaleName" );
            // getProperty already throws for a missing property, so this check only catches a
            // property that exists but has a null value.
            if(domainName==null || contextName==null || rootName==null || applicationName==null || localeName==null)
            {
                // One or more of the properties is missing
                throw new MetricaSystemException("Online Help does not work due to missing help properties");
            }

            // Root and application are joined with "/". Example: root "docs" and application
            // "alarmexporter" give "docs/alarmexporter".
            _baseHelpURL = URLRetriever.getPathForHelpDialogue( domainName
                                                          , contextName
                                                          , localeName
                                                          , new String(rootName + "/" + applicationName)) ;
        }
        return _baseHelpURL;
      }

      /**
       * Method to get a Dummy frame (which can be used as a parent).
       *
       * @return Dummy JFrame
       */
      public static JFrame getDummyFrame()
      {
          // Construct the JFrame once: each dialog on it makes it displayable
          if (_dummyFrame != null)
          {
              return _dummyFrame;
          }

          // Get the image, if exception use nothing
          ImageIcon icon =null;
          try
          {
        // Any failure to load the icon falls back to an empty ImageIcon, so icon is never null
        // when the frame is built.
        icon = AlarmExporterGUIImageStore.getInstance().getImage("alarmexporter.gif");
          }
          catch (Exception e)
          {
        icon = new ImageIcon("");
          }

          // Construct the JFrame
          _dummyFrame = new JFrame();
          // This class never makes the frame visible; it exists only as a parent for dialogs.
          _dummyFrame.setIconImage (icon.getImage());
          return _dummyFrame;
      }

     //--------------------------------------------------------------------------------------------------------

        /**
         * Create the list of valid export target types
         *
         * @return List of strings of valid export target types
         */
        public static List getValidTargetTypes()
        {
            // A new list is built on each call, so callers may change it without affecting others.
            List allowedExportTargetTypes = new ArrayList();
            allowedExportTargetTypes.add("File");
            allowedExportTargetTypes.add("Program");
            allowedExportTargetTypes.add("Email");
            allowedExportTargetTypes.add("SNMPTrap");
            return allowedExportTargetTypes;
        }

      /**
       * find the property value for a given context and property name.
       * This is a convenience method.
       * It uses findProperty of the alarm export access bean.
       * @param context context of the property.
       * @param propertyName name of the property.
       * @return a Property object that is the property's value
       * @exception MetricaSystemException thrown when an exception occurs during communication with property service
       */
      private static Property findProperty (String context, String propertyName)
          throws MetricaSystemException
      {
          Property property = null;

          try {
            // Unlike getProperty, a missing property yields null here; only failures talking to
            // the bean throw.
            property = AlarmExporterAccessWrapper.getAlarmExportAccessBean().findProperty(context, propertyName);
            return property;
          }
          catch (Exception ex) {
            throw new MetricaSystemException(new StringBuffer().append("Error in finding property '").append(propertyName).append("' under context '").append(context).append("'. ").append(ex.getMessage()).toString());
          }
      }


      /**
         * Display a dialog to the user with the given message.
     * @param parentFrame The parent window for the dialog.
         * @param msg The message to display.
         */
    public static void showMessageDialog(java.awt.Window parentFrame,
                                         String msg)
    {
        JOptionPane.showMessageDialog(parentFrame,
                                      msg);
    }

    /**
     * Display a dialog to the user with the given message.
     *
     * @param parentFrame The parent window for the dialog.
     * @param msg The message to display.
     */
    public static void showErrorDialog(java.awt.Window parentFrame,
                                       String msg)
    {
        // The title comes from getMessage. If that translation is missing, an extra error dialog
        // appears first and the title is null.
        JOptionPane.showMessageDialog(parentFrame,
                                      msg,
                                      AlarmExporterGUIUtilities.getMessage(
                                                            AlarmExporterGUILog.ERROR.getMessageName()),
                                      JOptionPane.ERROR_MESSAGE);
    }


   /**
    * Displays a confirm dialog with the given parameters.
    *
    * @param parentFrame The parent window for the dialog.
    * @param saveConfirmation The dialog question
    * @param updateConfiguration The title of the dialog
    * @param  option The JOptionPane option type, e.g. JOptionPane.YES_NO_OPTION
    *
    * @return The JOptionPane result option
    */
    public static int showConfirmDialog(java.awt.Window  parentFrame,
                                                        String      saveConfirmation,
                                                        String      updateConfiguration,
                                                        int         option)
   {
       // Returns the JOptionPane constant for the button chosen: YES_OPTION 0, NO_OPTION 1,
       // CANCEL_OPTION 2, or CLOSED_OPTION -1 when the dialog is closed.
       int returnOption = JOptionPane.showConfirmDialog(parentFrame,
                                                        saveConfirmation,
                                                        updateConfiguration,
                                                        option);
       return returnOption;
   }
     //--------------------------------------------------------------------------

     /**
      * Display a dialog to the user with the given message.
      * @param parentFrame The parent window for the dialog.
             * @param msg The message to display.
         */
     public static void showMessageDialog(java.awt.Panel parentFrame,
                                           String msg)
        {
        // JOptionPane places the dialog relative to the window that contains the panel.
        JOptionPane.showMessageDialog(parentFrame, msg);
    }

    //--------------------------------------------------------------------------

    /**
     * Display a dialog to the user with the given message.
     * @param parentFrame The parent window for the dialog.
     * @param msg The message to display.
     */
    public static void showErrorDialog(java.awt.Panel parentFrame, String msg)
    {
        JOptionPane.showMessageDialog(parentFrame,
                                      msg,
                                      AlarmExporterGUIUtilities.getMessage(
                                      AlarmExporterGUILog.ERROR.getMessageName()),
                                      JOptionPane.ERROR_MESSAGE);
    }

    //--------------------------------------------------------------------------

     /**
    * Displays a confirm dialog with the given parameters.
    *
    * @param parentFrame The parent window for the dialog.
    * @param saveConfirmation The dialog question
    * @param updateConfiguration The title of the dialog
    * @param  option The JOptionPane option type, e.g. JOptionPane.YES_NO_OPTION
    * @return The JOptionPane result option
    */
    public static int showConfirmDialog(java.awt.Panel  parentFrame,
                                                               String      saveConfirmation,
                                                               String      updateConfiguration,
                                                               int         option)
   {
       // Same result codes as the Window overload: 0 yes or OK, 1 no, 2 cancel, -1 closed.
       int returnOption = JOptionPane.showConfirmDialog(parentFrame,
                                                        saveConfirmation,
                                                        updateConfiguration,
                                                        option);
       return returnOption;
   }

    //--------------------------------------------------------------------------

    /**
     * Handle session exceptions: logs the exception and asks the user whether to log in again.
     *
     * @param e The Exception thrown
     */
    public static void sessionException(Exception e) {
        AlarmExporterGUIUtilities.getLogger().log(AlarmExporterGUILog.FATAL_EXCEPTION, e);
        // The session message comes first, followed by the translated relogin prompt on a new
        // line.
        int response = JOptionPane.showConfirmDialog(AlarmExporterGUIUtilities.getDummyFrame(),
                                                     new StringBuffer().append(e.getMessage())
                                                                       .append("\n")
                                                                       .append(AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.RELOGIN_PROMPT.getMessageName()))
                                                                       .toString(),
                                                     AlarmExporterGUIUtilities.getMessage(AlarmExporterGUILog.ERROR.getMessageName()),
                                                     JOptionPane.YES_NO_OPTION,
                                                     JOptionPane.QUESTION_MESSAGE);
        // Only a NO answer is handled, and only by logging APP_EXITS. YES or closing the dialog
        // returns with nothing done, and the method neither exits nor logs in again.
        if (response == JOptionPane.NO_OPTION)
        {
            // log the application exit
            AlarmExporterGUIUtilities.getLogger().log(AlarmExporterGUILog.APP_EXITS);
        }
    }

    //--------------------------------------------------------------------------

    /**
     * Method to convert a String value to a Boolean
     *
     * @param StringValue The String value to convert
     * @return Boolean value
     * @exception MetricaBusinessException Failed to match String to Boolean value
     */
    public static  Boolean ConvertStringToBoolean(String StringValue) throws MetricaBusinessException
    {
        // Matching ignores case, so "TRUE" and "False" are accepted. Spaces are not trimmed, so "
        // true" throws. A null argument throws NullPointerException rather than
        // MetricaBusinessException.
        String lowerStringValue = StringValue.toLowerCase();

        if (lowerStringValue.equals("true"))
        {
            return Boolean.TRUE;
        }

        if (lowerStringValue.equals("false"))
        {
            return Boolean.FALSE;
        }

        throw new MetricaBusinessException(new StringBuffer()
                                           .append("Unable to convert the value '")
                                           .append(StringValue)
                                           .append("' to a boolean value.")
                                           .toString());
    }

    //--------------------------------------------------------------------------

       /**
        * Report a translation error.
        * This method logs the untranslated message id, displays an error message
        * (untranslated string) to the user, and logs the application exit.
        *
        * @param msgId Message ID to translate.
        */
       private static void handleTranslationException( String msgId )
       {
           // The text is built without getMessage, because translation is what failed, and looking
           // it up again would call this method once more.
           String errorMsg = new StringBuffer().append("Cannot translate message id ")
               .append(msgId)
               .append(".\n")
               .append("Application will terminate.")
               .toString();

           // The untranslated id is logged as the message parameter.
           AlarmExporterGUIUtilities.getLogger().log(AlarmExporterGUILog.TRANSLATION_ERROR, new LogMessageParameters( msgId ));

           // display the error message
           AlarmExporterGUIUtilities.showMessageDialog(AlarmExporterGUIUtilities.getDummyFrame (), errorMsg);

           // Only logs the exit; the process keeps running despite the text shown to the user.
           AlarmExporterGUIUtilities.getLogger().log(AlarmExporterGUILog.APP_EXITS);
       }

      //--------------------------------------------------------------------------
}
