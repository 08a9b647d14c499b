/*
 * Holds a single compile-time float spacing constant whose value is 20.
 */
package ru.yandex.mt.compose.components;

public abstract class Space$L {
    public static final float dp20 = 20;
}
