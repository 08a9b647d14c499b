package com.yandex.browser.tabs.books;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;
import androidx.webkit.WebViewFeatureApp;

/**
 * Reader target, identified only by bookId.
 */
public final class Target$Reader extends WebViewFeatureApp {
    public final long bookId;

    public Target$Reader(long bookId) {
        this.bookId = bookId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Target$Reader)) {
            return false;
        }
        // Two readers for the same book are equal, whatever their identity.
        return this.bookId == ((Target$Reader) obj).bookId;
    }

    public final int hashCode() {
        return Long.hashCode(this.bookId);
    }

    public final String toString() {
        // The text is built from the prefix, the id and the closing bracket.
        return Fragment$5$$ExternalSyntheticOutline0.m(this.bookId, "Reader(bookId=", ")");
    }
}
