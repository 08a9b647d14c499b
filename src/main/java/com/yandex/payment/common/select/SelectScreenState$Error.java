/*
 * Select-screen state for a failure, keeping the payment kit error so that the screen can show the
 * cause.
 */
package com.yandex.payment.common.select;

import com.yandex.payment.sdk.core.data.PaymentKitError;

/**
 * Состояние ошибки
 */
public final class SelectScreenState$Error extends SelectScreenState {
    public final PaymentKitError error;

    public SelectScreenState$Error(PaymentKitError error) {
        this.error = error;
    }
}
