/*
 * Polling state that carries a PaymentPollingResult, with one new instance made per result held.
 */
package com.yandex.payment.sdk.model;

import com.yandex.payment.sdk.core.data.PaymentPollingResult;

public final class PaymentPollingHolder$PollingState$Success extends PaymentContinueHelper {

    public final PaymentPollingResult result;

    public PaymentPollingHolder$PollingState$Success(PaymentPollingResult paymentPollingResult) {
        this.result = paymentPollingResult;
    }
}
