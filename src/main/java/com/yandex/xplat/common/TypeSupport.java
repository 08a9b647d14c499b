package com.yandex.xplat.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The cross-platform code's helpers for values and strings, with the same results on every platform.
 */
public final class TypeSupport {
    private TypeSupport() {
    }

    /** Returns value; a null value throws a YSError. */
    public static <T> T nullthrows(T value) {
        if (value == null) {
            throw new YSError("Got unexpected null", null);
        }
        return value;
    }

    /** The 32-bit value widened to 64 bits. */
    public static long int64(int value) {
        return value;
    }

    /** The characters of str from start to end, both cut to its length. */
    public static String substring(int start, int end, String str) {
        int length = str.length();
        return str.substring(Math.min(start, length), Math.max(Math.min(start, length), Math.min(end, length)));
    }

    /** The parts of str between each separator, empty ones kept, in a list the caller may grow. */
    public static List<String> split(String str, String separator) {
        return new ArrayList<>(Arrays.asList(str.split(Pattern.quote(separator), -1)));
    }

    /**
     * A new list with the elements of list first and collection appended: concat([3], [1, 2]) gives
     * [1, 2, 3]. Moved out of coil.util._Lifecycles, beside its callers (xflags, payment sdk, divpro).
     */
    public static <T> ArrayList<T> concat(Collection<T> collection, List<T> list) {
        ArrayList<T> arrayList = new ArrayList<>(list);
        arrayList.addAll(collection);
        return arrayList;
    }
}
