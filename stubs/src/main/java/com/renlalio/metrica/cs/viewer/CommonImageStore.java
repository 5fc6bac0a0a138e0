/*
 * Stand-in for the Metrica product's CommonImageStore: it loads the images from the classpath.
 */
package com.renlalio.metrica.cs.viewer;

import com.renlalio.metrica.cs.util.MetricaSystemException;

import java.net.URL;
import java.util.Locale;

import javax.swing.ImageIcon;

/**
 * Gives the images shared by the Metrica applications, and those of each application.
 */
public class CommonImageStore {

    /** Where the images lie on the classpath. */
    private static final String IMAGE_ROOT = "/images/";

    private static final String COMMON_CONTEXT = "common";

    /**
     * @param locale the locale of the images
     */
    public CommonImageStore(Locale locale) {
    }

    /**
     * @param imageName the file name of a common image
     * @return the image
     * @throws MetricaSystemException when there is no such image
     */
    public ImageIcon getImage(String imageName) {
        return getImageIcon(COMMON_CONTEXT, null, imageName);
    }

    /**
     * @return the store that gives the images of each application
     */
    public CommonImageStore getImageStore() {
        return this;
    }

    /**
     * @param rootContext the subsystem of the application, or the common images
     * @param applicationContext the application, or null for a subsystem's own images
     * @param imageName the file name of the image
     * @return the image
     * @throws MetricaSystemException when there is no such image
     */
    public ImageIcon getImageIcon(String rootContext, String applicationContext, String imageName) {
        StringBuffer path = new StringBuffer(IMAGE_ROOT).append(rootContext).append("/");
        if (applicationContext != null) {
            path.append(applicationContext).append("/");
        }
        URL url = getClass().getResource(path.append(imageName).toString());
        if (url == null) {
            throw new MetricaSystemException("No image " + path);
        }
        return new ImageIcon(url);
    }
}
