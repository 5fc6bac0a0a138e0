package com.renlalio.metrica.alarms.alarmexportergui.client;

import com.renlalio.metrica.alarms.alarmexporteraccess.persistence.AlarmExporterAccess;
import com.renlalio.metrica.alarms.alarmexporteraccess.persistence.AlarmExporterAccessHome;
import com.renlalio.metrica.alarms.alarmexportergui.utils.AlarmExporterGUIUtilities;
import com.renlalio.metrica.cs.util.ejb.EJBHomeFactory;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.naming.NamingException;

import org.omg.CORBA.OBJECT_NOT_EXIST;

/**
 * This class encapuslates access to Alarm Exporter Access EJB using the lookup
 * mechanism.
 */
public class AlarmExporterAccessWrapper {

   /**
    * Placeholder keywords expanded by the source control system; the class never reads this value.
    */
   public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";

   private static AlarmExporterAccessWrapper _instance = null;

   /**
    * Class should have only a single instance.
    */
   private AlarmExporterAccessWrapper() {
      // private constructor
   }
   
   /**
    * Retrieve reference to the bean access.
    * @return the access bean, or null if the lookup failed
    */
   public static AlarmExporterAccess getAlarmExportAccessBean() {
      // Only the wrapper is created lazily. The bean is not cached, so every call runs a new
      // lookup and create().
      if (null == _instance) {
         _instance = new AlarmExporterAccessWrapper();
      }
      
      return _instance.getAccessModule();
   }
   
   /**
    * Ask the wrapper for local refernce to the 
    * access mdoule, thus getting away from goign through 
    * static member.
    * @return the access bean, or null if the lookup failed
    */
   private AlarmExporterAccess getAccessModule() {
      return lookupAccessModule();
   }

   /**
    * Lookup Alarm Exporter Access via EJB lookup mechanism
    */
   private AlarmExporterAccess lookupAccessModule() {

      // obtains the reference to existing bean
      AlarmExporterAccessHome homeInterface;
      // This stays null if any caught exception occurs, so callers must be ready for a null
      // return.
      AlarmExporterAccess remote = null;
      try {
         homeInterface = (AlarmExporterAccessHome) EJBHomeFactory.getFactory()
                  .lookup("metrica/alarms/alarmexporteraccess/persistence/AlarmExporterAccess",
                           AlarmExporterAccessHome.class);
         remote = homeInterface.create();
      }
      catch (NamingException e) {
         // Naming failures and a missing remote object show a fixed text. Create and remote
         // failures pass null, so the exception's own message is shown instead.
         handleAlarmExporterAccessException(e, "Alarm Exporter Access is unavailable.");
      }
      catch (OBJECT_NOT_EXIST e) {
         handleAlarmExporterAccessException(e, "Alarm Exporter Access is unavailable.");
      }
      catch (CreateException e) {
         handleAlarmExporterAccessException(e, null);
      }
      catch (RemoteException e) {
         handleAlarmExporterAccessException(e, null);
      }
      return remote;
   }

   private void handleAlarmExporterAccessException(Exception ex, String additionalMsg) {
      // With no additional message, the exception's own message is used. That message may itself
      // be null.
      String message = additionalMsg != null ? additionalMsg : ex.getMessage();
      System.out.println("ERROR: Failed to obtain reference to Alarm Exporter Access. Caused by ["
               + ex + "]");
      // The termination notice is appended to whichever message was chosen above.
      AlarmExporterGUIUtilities.showMessageDialog(AlarmExporterGUIUtilities.getDummyFrame(),
               message + " The Application will terminate.");
   }
}
