/*
 * Holds a single compile-time float spacing constant whose value is 24.
 */
package ru.yandex.mt.compose.components;

public abstract class Space$Xl {
    public static final float dp24 = 24;
}
