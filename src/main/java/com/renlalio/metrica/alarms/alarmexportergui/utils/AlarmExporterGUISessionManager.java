package com.renlalio.metrica.alarms.alarmexportergui.utils;

/**
 *  Application scope session object
 */
public class AlarmExporterGUISessionManager {
    public static final String SOURCE_VERSION_INFO = "%Z% %M% %I% %G% %Z%";
    
    /** the unique static reference to this singleton instance */
    private static AlarmExporterGUISessionManager _instance = null;
  
    /**
     * Private constructor for the singleton
     */
    private AlarmExporterGUISessionManager() {
    }
    

    /**
     * Get the single instance of this singleton object
     * 
     * @return  Returns the single instance of this singleton object
     */
    public static AlarmExporterGUISessionManager getInstance() {
       // Lazy creation without synchronization; concurrent first calls could create two instances,
       // so call from a single thread.
       if ( _instance == null ) _instance = new AlarmExporterGUISessionManager();
       return _instance;
    }
}
