/*
 * Holds a single compile-time float spacing constant whose value is 12.
 */
package ru.yandex.mt.compose.components;

public abstract class Space$S {
    public static final float dp12 = 12;
}
