/*
 * Hide state carries no data and offers static instances to share instead of constructing new
 * ones.
 */
package com.yandex.payment.common.select;

public final class SelectScreenState$Hide extends SelectScreenState {
    public static final SelectScreenState$Hide INSTANCE = new SelectScreenState$Hide();
    public static final SelectScreenState$Hide INSTANCE$1 = new SelectScreenState$Hide();
}
