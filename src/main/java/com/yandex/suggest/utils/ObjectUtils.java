/*
 * Null-tolerant equality: two nulls are equal, otherwise it defers to a's equals.
 */
package com.yandex.suggest.utils;

public abstract class ObjectUtils {
    public static boolean equals(final Object a, final Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
