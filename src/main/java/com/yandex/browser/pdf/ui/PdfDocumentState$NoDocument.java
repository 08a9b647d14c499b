/*
 * Stateless PdfDocumentState marker shared through INSTANCE; any two instances are equal, hash to
 * the same fixed constant and print as NoDocument.
 */
package com.yandex.browser.pdf.ui;

public final class PdfDocumentState$NoDocument implements PdfDocumentState {
    public static final PdfDocumentState$NoDocument INSTANCE = new PdfDocumentState$NoDocument();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PdfDocumentState$NoDocument)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -501826210;
    }

    @Override
    public final String toString() {
        return "NoDocument";
    }
}
