/*
 * Stand-in for the Metrica product's TextFieldLimiter: written from its callers here.
 */
package com.renlalio.metrica.cs.util.ui;

import javax.swing.JTextField;

/**
 * A text field that takes at most a given number of characters.
 */
public class TextFieldLimiter extends JTextField {

    /**
     * @param maxSize the most characters that the field takes
     */
    public TextFieldLimiter(int maxSize) {
        super(new CTSizeDocument(maxSize), null, 0);
    }

    /**
     * @param maxSize the most characters that the field takes
     * @param columns the width of the field in columns
     */
    public TextFieldLimiter(int maxSize, int columns) {
        super(new CTSizeDocument(maxSize), null, columns);
    }
}
