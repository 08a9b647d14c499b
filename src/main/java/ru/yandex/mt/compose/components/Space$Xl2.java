/*
 * Holds a single compile-time float spacing constant whose value is 32.
 */
package ru.yandex.mt.compose.components;

public abstract class Space$Xl2 {
    public static final float dp32 = 32;
}
