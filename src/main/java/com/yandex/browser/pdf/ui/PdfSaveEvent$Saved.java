/*
 * Stateless PdfSaveEvent outcome shared through INSTANCE; any two instances are equal, share one
 * fixed hash and print as Saved.
 */
package com.yandex.browser.pdf.ui;

public final class PdfSaveEvent$Saved implements PdfSaveEvent {
    public static final PdfSaveEvent$Saved INSTANCE = new PdfSaveEvent$Saved();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PdfSaveEvent$Saved)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 440154764;
    }

    @Override
    public final String toString() {
        return "Saved";
    }
}
