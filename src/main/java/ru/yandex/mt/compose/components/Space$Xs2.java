/*
 * Holds a single compile-time float spacing constant whose value is 4.
 */
package ru.yandex.mt.compose.components;

public abstract class Space$Xs2 {
    public static final float dp4 = 4;
}
