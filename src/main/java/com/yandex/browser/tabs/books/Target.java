package com.yandex.browser.tabs.books;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

/**
 * What the books reopener opens again: the library or one book's reader.
 */
public abstract class Target {

    private Target() {
    }

    /**
     * Stateless target, shared as a single instance.
     */
    public static final class Library extends Target {
        public static final Library INSTANCE = new Library();
    }

    /**
     * Reader target, identified only by bookId.
     */
    public static final class Reader extends Target {
        public final long bookId;

        public Reader(long bookId) {
            this.bookId = bookId;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Reader)) {
                return false;
            }
            // Two readers for the same book are equal, whatever their identity.
            return this.bookId == ((Reader) obj).bookId;
        }

        public final int hashCode() {
            return Long.hashCode(this.bookId);
        }

        public final String toString() {
            // The text is built from the prefix, the id and the closing bracket.
            return Fragment$5$$ExternalSyntheticOutline0.m(this.bookId, "Reader(bookId=", ")");
        }
    }
}
