/*
 * Holds an SQL-style selection string together with its argument array and gives the pair value
 * semantics, so two instances built from equal strings and equal argument contents compare equal
 * and hash the same.
 */
package com.yandex.attachments.base.config;

import java.util.Arrays;
import java.util.Objects;

public final class Selection {
    public final String mSelectionString;
    public final String[] mSelectionArgs;

    public Selection(String mSelectionString, String[] mSelectionArgs) {
        this.mSelectionString = mSelectionString;
        this.mSelectionArgs = mSelectionArgs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Selection selection = (Selection) o;
        // Arguments are compared element by element, so {"1"} held in two separate arrays still
        // counts as equal; the string side uses equals on this instance's string.
        return mSelectionString.equals(selection.mSelectionString) &&
                Arrays.equals(mSelectionArgs, selection.mSelectionArgs);
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(mSelectionString);
        // Mixes the string hash with the content hash of the arguments, matching equals, so equal
        // selections land in the same hash bucket.
        result = 31 * result + Arrays.hashCode(mSelectionArgs);
        return result;
    }

    @Override
    public String toString() {
        return "Selection{" +
                "mSelectionString='" + mSelectionString + '\'' +
                ", mSelectionArgs=" + Arrays.toString(mSelectionArgs) +
                '}';
    }
}
