/*
 * Stateless PdfSaveEvent outcome shared through INSTANCE; every instance equals every other,
 * returns one fixed hash and prints as Failed.
 */
package com.yandex.browser.pdf.ui;

public final class PdfSaveEvent$Failed implements PdfSaveEvent {
    public static final PdfSaveEvent$Failed INSTANCE = new PdfSaveEvent$Failed();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PdfSaveEvent$Failed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 387336408;
    }

    @Override
    public final String toString() {
        return "Failed";
    }
}
