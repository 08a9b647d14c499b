/*
 * Holds a single compile-time float spacing constant whose value is 16.
 */
package ru.yandex.mt.compose.components;

public abstract class Space$M {
    public static final float dp16 = 16;
}
