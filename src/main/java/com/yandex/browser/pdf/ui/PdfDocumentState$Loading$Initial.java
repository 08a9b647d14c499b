/*
 * Stateless first loading step, a PdfDocumentState$Loading shared through INSTANCE; all instances
 * are equal, share one fixed hash and print as Initial.
 */
package com.yandex.browser.pdf.ui;

public final class PdfDocumentState$Loading$Initial implements PdfDocumentState$Loading {
    public static final PdfDocumentState$Loading$Initial INSTANCE = new PdfDocumentState$Loading$Initial();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PdfDocumentState$Loading$Initial)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2002183760;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}
