/*
 * Marker value with one shared INSTANCE that prints as "Text".
 */
package com.yandex.browser.autocomplete;

public final class ClipboardPasteContentType$Text {
    public static final ClipboardPasteContentType$Text INSTANCE = new ClipboardPasteContentType$Text();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any two instances compare equal, which matches the constant hashCode, so a separately
        // created instance still counts as the same value.
        if (!(other instanceof ClipboardPasteContentType$Text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -794925067;
    }

    @Override
    public final String toString() {
        return "Text";
    }
}
