/*
 * Holds a single compile-time float spacing constant whose value is 48.
 */
package ru.yandex.mt.compose.components;

public abstract class Space$Xl4 {
    public static final float dp48 = 48;
}
