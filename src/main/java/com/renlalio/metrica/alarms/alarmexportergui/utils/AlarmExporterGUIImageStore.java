package com.renlalio.metrica.alarms.alarmexportergui.utils;

import com.renlalio.metrica.cs.images.ImageConstants;
import com.renlalio.metrica.cs.util.MetricaSystemException;
import com.renlalio.metrica.cs.viewer.CommonImageStore;

import java.util.Locale;

import javax.swing.ImageIcon;

/**
 * This class provides a access to all the images used in Alarm Exporter GUI. It uses ImageStore indirectly to get the
 * images out.
 */
public class AlarmExporterGUIImageStore extends CommonImageStore {
    
    // Alarm Exporter images ...
    public final static String ALARM_EXPORTER_IMAGE = "alarmexporter.gif";

    /** The unique instance of this class */
    private static AlarmExporterGUIImageStore _instance = null;

    /** The location of alarm exporter images in bundle. */
    private static final String IMAGE_ALARMS_SUBSYSTEM_ROOT_CONTEXT = "virtuo_alarms";

    /**
     * Images are looked up under this application context, nested inside the root context above.
     */
    private static final String IMAGE_ALARM_EXPORTER_APPLICATION_CONTEXT = "alarmexporter";

    /*
     * CommonImageStore implementation Constructs the instance with the appropriate locale information.
     */
    protected AlarmExporterGUIImageStore(Locale locale) {
        super(locale);
    }

    /*
     * Loads an image through the common image store; failures are logged and null is returned.
     */
    public ImageIcon getCommonImage(String imageName) {
        ImageIcon image = null;
        try {
            // This calls the inherited lookup, not the getImage override below, so the image is
            // not searched for in the alarm exporter context.
            image = super.getImage(imageName);
        } catch (Exception ex) {
            // Failures are logged and null is returned, so callers must handle a null icon.
            AlarmExporterGUIUtilities.getLogger().log(AlarmExporterGUILog.RECOVERABLE_EXCEPTION, ex);
        }
        return image;
    }

    /*
     * Loads an image from the alarm exporter image context; returns null on failure.
     */
    public ImageIcon getImage(String imageName) {
        ImageIcon image = null;
        try {
            image = getImageStore().getImageIcon(IMAGE_ALARMS_SUBSYSTEM_ROOT_CONTEXT,
                    IMAGE_ALARM_EXPORTER_APPLICATION_CONTEXT, imageName);
        } catch (Exception ex) {
            // Failures are only printed to standard error, not logged; null is returned.
            ex.printStackTrace();
        }
        return image;
    }

    /*
     * Singleton pattern.
     */
    public static AlarmExporterGUIImageStore getInstance() {
        // Lazy creation without synchronization; call from a single thread so that only one
        // instance is built.
        if (_instance == null) {
            try {
                _instance = new AlarmExporterGUIImageStore(getUserLocale());
            } catch (MetricaSystemException ex) {
                throw ex;
            }
        }
        return _instance;
    }

    /*
     * Get the locale for the images (the default locale)
     */
    private static Locale getUserLocale() {
        // Always the default image locale, whatever the user's locale.
        return ImageConstants.DEFAULT_LOCALE;
    }
}
