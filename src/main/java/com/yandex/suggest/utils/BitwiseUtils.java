/*
 * True only when every bit set in mask is also set in value.
 */
package com.yandex.suggest.utils;

public abstract class BitwiseUtils {
    public static boolean contains(int value, int mask) {
        return (value & mask) == mask;
    }
}
