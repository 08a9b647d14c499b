/*
 * Extends the platform's long-keyed sparse array, whose keys stay sorted, with lookups and
 * trimming by Unix-seconds timestamp. findCeilingKeyIndex binary-searches the sorted keys, and
 * removeItemsBeforeTimestamp builds on it to drop old entries. The overridden index lookups return
 * -1 on a miss, and toString shows each key both as hex and as a date.
 */
package com.yandex.suggest.helpers;

import android.util.LongSparseArray;

import java.util.Date;

/**
 * {@link LongSparseArray} keyed by unixtime (seconds), ordered by key.
 *
 * @param <T> Value collection type
 *
 * @see android.util.LongSparseArray
 */
public class UnixtimeSparseArray<T> extends LongSparseArray<T> {

    /**
     * Returns the index of the smallest key not below the given one, or -1 when every key is
     * smaller; with keys 10, 20, 30, a key of 25 gives 2 and 35 gives -1.
     */
    public final int findCeilingKeyIndex(final long key) {
        int low = 0;
        int high = size() - 1;

        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even if low plus high overflows int.
            int mid = (low + high) >>> 1;
            long midVal = keyAt(mid);
            if (midVal < key) {
                low = mid + 1;
            } else if (midVal > key) {
                high = mid - 1;
            } else {
                return mid; // key found, simply return it
            }
        }
        // After the loop low is the insertion point, which equals size when the key is past the
        // last stored key.
        return (low < size())
                ? low
                : -1; // contains no item, where key < current item key
    }

    /**
     * Creates copy of collection from starting specified index to the rest of it
     */
    public final UnixtimeSparseArray getTailCopyFromIndex(final int indexFrom) {
        // An index outside the array yields an empty copy instead of an exception.
        if (indexFrom > -1 && indexFrom < size()) {
            final int size = size();
            final UnixtimeSparseArray cpy = new UnixtimeSparseArray(size - indexFrom);
            for (int i = indexFrom; i < size; i++) {
                cpy.put(keyAt(i), valueAt(i));
            }
            return cpy;
        } else {
            return new UnixtimeSparseArray();
        }
    }

    @Override
    public final int indexOfKey(final long key) {
        final int i = super.indexOfKey(key);
        // The base lookup gives a negative value on a miss; it is collapsed to -1 so callers test
        // only one value.
        if (i > -1) {
            return i;
        } else {
            return -1;
        }
    }

    @Override
    public final int indexOfValue(final Object value) {
        final int size = size();
        if (size > 0) {
            final T notNullValue = (T) value;
            for (int i = 0; i < size; i++) {
                // Matching uses equals, and a null value matches only null entries.
                if (notNullValue == null
                        ? valueAt(i) == null
                        : notNullValue.equals(valueAt(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    public final boolean isEmpty() {
        return size() == 0;
    }

    /**
     * Returns largest key in list or
     * {@code -1} if list is empty.
     */
    public final long lastUnixtimeKey() {
        final int tail = size();
        if (tail == 0) {
            return -1;
        } else {
            return keyAt(tail - 1);
        }
    }

    /**
     * Remove items in range [from..to] if such exists
     */
    public final void removeAtRange(int from, int to) {
        final int size = size();
        from = Math.max(0, from);
        to = Math.min(to, size - 1);
        for (int i = from; i <= to; i++) {
            removeAt(i);
        }
    }

    /**
     * Removes every entry whose key is at or below before.
     */
    public final void removeItemsBeforeTimestamp(final long before) {
        if (isEmpty()) {
            return;
        }
        final int index = findCeilingKeyIndex(before);
        // -1 from the ceiling search means all keys are below before, so the last index is checked
        // instead.
        int indexLookLower = index == -1 ? size() - 1 : index;
        // The found key equals before or exceeds it, and only an exceeding key is kept; e.g. keys
        // 10, 20, 30 with before 25 give 2, stepped down to 1, so 10 and 20 go, while before 5
        // gives -1 and nothing is removed.
        if (keyAt(indexLookLower) > before) {
            indexLookLower -= 1;
        }
        // When the cut reaches the last index, the whole array goes at once through clear.
        if (indexLookLower == size() - 1) {
            clear();
        } else {
            removeAtRange(0, indexLookLower);
        }
    }

    @Override
    public final String toString() {
        final int size = size();
        if (size <= 0) {
            return "{}";
        }

        final StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            final long key = keyAt(i);
            buffer.append(Long.toHexString(key));
            buffer.append(" - ");
            // Keys are seconds, so they are scaled to milliseconds for Date.
            buffer.append(new Date(key * 1000));
            buffer.append(" = ");
            final T value = valueAt(i);
            // An entry holding the array itself is printed as a placeholder, so printing does not
            // recurse into itself.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    public UnixtimeSparseArray() {
        super();
    }

    public UnixtimeSparseArray(final int initialCapacity) {
        super(initialCapacity);
    }
}
