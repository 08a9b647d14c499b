/*
 * Polling state that carries a PaymentKitError, with one new instance made per error.
 */
package com.yandex.payment.sdk.model;

import com.yandex.payment.sdk.core.data.PaymentKitError;

public final class PaymentPollingHolder$PollingState$Error extends PaymentContinueHelper {

    public final PaymentKitError error;

    public PaymentPollingHolder$PollingState$Error(PaymentKitError paymentKitError) {
        this.error = paymentKitError;
    }
}
