/*
 * Holds the fixed int array for the SausagesProgressBar styleable; lookups use positions, so order
 * matters.
 */
package com.yandex.divpro.core;

public abstract class R$styleable {
    public static final int[] SausagesProgressBar = {
            2130968999,
            2130969190,
            2130970636,
            2130970639,
            2130970741,
            2130970742,
            2130971004
    };
}
