/*
 * Holds a single compile-time float spacing constant whose value is 2.
 */
package ru.yandex.mt.compose.components;

public abstract class Space$Xs3 {
    public static final float dp2 = 2;
}
