/*
 * Stateless PdfDocumentState marker shared through INSTANCE; every instance equals every other,
 * hashes to one fixed constant and prints as DocumentAccessDenied.
 */
package com.yandex.browser.pdf.ui;

public final class PdfDocumentState$DocumentAccessDenied implements PdfDocumentState {
    public static final PdfDocumentState$DocumentAccessDenied INSTANCE = new PdfDocumentState$DocumentAccessDenied();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class has no fields, so the type test alone decides equality.
        if (!(obj instanceof PdfDocumentState$DocumentAccessDenied)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1765847108;
    }

    @Override
    public final String toString() {
        return "DocumentAccessDenied";
    }
}
