/*
 * Stand-in for the Metrica product's CTSizeDocument: written from its callers here.
 */
package com.renlalio.metrica.cs.util.ui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text document that refuses any text past a maximum number of characters.
 */
public class CTSizeDocument extends PlainDocument {

    private int _maxSize;

    /**
     * @param maxSize the most characters that the document holds
     */
    public CTSizeDocument(int maxSize) {
        _maxSize = maxSize;
    }

    /**
     * Inserts the text only when the document then holds no more than the maximum.
     */
    public void insertString(int offset, String text, AttributeSet attributes)
        throws BadLocationException {
        if (text != null && getLength() + text.length() <= _maxSize) {
            super.insertString(offset, text, attributes);
        }
    }
}
