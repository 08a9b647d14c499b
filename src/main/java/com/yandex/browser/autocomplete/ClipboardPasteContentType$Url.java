/*
 * Marker value with one shared INSTANCE that prints as "Url".
 */
package com.yandex.browser.autocomplete;

public final class ClipboardPasteContentType$Url {
    public static final ClipboardPasteContentType$Url INSTANCE = new ClipboardPasteContentType$Url();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any two instances compare equal, which matches the constant hashCode, so a separately
        // created instance still counts as the same value.
        if (!(other instanceof ClipboardPasteContentType$Url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1272567385;
    }

    @Override
    public final String toString() {
        return "Url";
    }
}
