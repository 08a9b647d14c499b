/*
 * Holds static helpers that treat a null collection or sparse array as empty, and that find the
 * first list item passing a Predicate.
 */
package com.yandex.suggest.helpers;

import android.util.LongSparseArray;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.List;

public final class CollectionHelper {
    private CollectionHelper() {
    }

    /**
     * A null collection counts as empty, so callers need no separate null check.
     */
    public static boolean isEmpty(@Nullable final Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(@Nullable final LongSparseArray<?> array) {
        return array == null || array.size() == 0;
    }

    /** The first item that passes the test, or null when none does. */
    @Nullable
    public static <T> T firstOrNull(@Nullable final List<T> list, final Predicate<? super T> predicate) {
        // A null list returns null, like a list with no match, and the predicate is never called.
        // A null item that passes the test also returns null.
        if (list != null) {
            for (T item : list) {
                if (predicate.test(item)) {
                    return item;
                }
            }
        }
        return null;
    }
}
