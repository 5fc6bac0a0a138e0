/*
 * Stand-in for the Metrica product's ImageConstants: written from its callers here.
 */
package com.renlalio.metrica.cs.images;

import java.util.Locale;

/**
 * Constants of the image stores.
 */
public class ImageConstants {

    /** The locale of the images when the user's is not known. */
    public static final Locale DEFAULT_LOCALE = Locale.ENGLISH;
}
