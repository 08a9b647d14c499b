/*
 * Case of BookReadingProgress for a book in progress, holding one int whose value alone decides
 * equality and hash.
 */
package com.yandex.browser.books.library.list;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class BookReadingProgress$Reading extends BookReadingProgress {
    /**
     * Two instances with the same number are equal and hash alike, so either can stand for the
     * other as a map key or in a diff.
     */
    public final int progress;

    public BookReadingProgress$Reading(int progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookReadingProgress$Reading)) {
            return false;
        }
        return this.progress == ((BookReadingProgress$Reading) obj).progress;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        // Produces Reading(progress=N); for example a progress of 42 prints as
        // Reading(progress=42).
        return PendingValue$$ExternalSyntheticOutline0.m(this.progress, "Reading(progress=", ")");
    }
}
