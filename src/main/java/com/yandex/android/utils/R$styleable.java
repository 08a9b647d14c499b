/*
 * Holds the two attribute ids of the ConstraintLinearLayout styleable, in order.
 */
package com.yandex.android.utils;

public abstract class R$styleable {
    public static final int[] ConstraintLinearLayout = {2130969583, 2130971557};
}
