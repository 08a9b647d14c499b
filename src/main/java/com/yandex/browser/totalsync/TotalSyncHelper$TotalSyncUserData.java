/*
 * Immutable value of four per-category counts (bookmarks, passwords, cards, groups) with
 * field-wise equality, a 31-based hash and a bracketed string form.
 */
package com.yandex.browser.totalsync;

import com.android.tools.r8.RecordTag;

public final class TotalSyncHelper$TotalSyncUserData extends RecordTag {
    public final int bookmarks;
    public final int cards;
    public final int groups;
    public final int passwords;

    /**
     * Passwords comes second, ahead of cards and groups, which is also the order toString,
     * hashCode and equals use.
     */
    public TotalSyncHelper$TotalSyncUserData(int bookmarks, int passwords, int cards, int groups) {
        this.bookmarks = bookmarks;
        this.passwords = passwords;
        this.cards = cards;
        this.groups = groups;
    }

    @Override
    public final String toString() {
        Object[] values = {this.bookmarks, this.passwords, this.cards, this.groups};
        String[] names = "bookmarks;passwords;cards;groups".split(";");
        StringBuilder builder = new StringBuilder();
        builder.append(TotalSyncHelper$TotalSyncUserData.class.getSimpleName());
        builder.append("[");
        for (int i = 0; i < names.length; i++) {
            builder.append(names[i]);
            builder.append("=");
            builder.append(values[i]);
            if (i != names.length - 1) {
                builder.append(", ");
            }
        }
        return builder.append("]").toString();
    }

    @Override
    public final int hashCode() {
        int bookmarks = this.bookmarks;
        // Example: counts 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810; int overflow wraps
        // silently for large counts.
        return ((((bookmarks * 31) + this.passwords) * 31) + this.cards) * 31 + this.groups;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof TotalSyncHelper$TotalSyncUserData)) {
            return false;
        }
        TotalSyncHelper$TotalSyncUserData data = (TotalSyncHelper$TotalSyncUserData) object;
        // All four counts must match; any other type, including null, was already rejected by the
        // instanceof check.
        return this.bookmarks == data.bookmarks && this.passwords == data.passwords && this.cards == data.cards && this.groups == data.groups;
    }
}
