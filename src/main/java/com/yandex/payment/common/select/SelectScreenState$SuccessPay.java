/*
 * Successful-payment state that holds only the string resource id of its text.
 */
package com.yandex.payment.common.select;

/**
 * Состояние успешного платежа.
 */
public final class SelectScreenState$SuccessPay extends SelectScreenState {
    public final int textResId;

    public SelectScreenState$SuccessPay(int textResId) {
        this.textResId = textResId;
    }
}
