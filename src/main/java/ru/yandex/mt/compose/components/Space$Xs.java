/*
 * Holds a single compile-time float spacing constant whose value is 8.
 */
package ru.yandex.mt.compose.components;

public abstract class Space$Xs {
    public static final float dp8 = 8;
}
