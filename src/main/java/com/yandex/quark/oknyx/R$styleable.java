/*
 * Holds the attribute id array for the OknyxView styleable, with one entry.
 */
package com.yandex.quark.oknyx;

public abstract class R$styleable {
    public static final int[] OknyxView = { 2130968762 };
}
