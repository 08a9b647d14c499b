/*
 * Polling state without data, exposed as the shared INSTANCE object built at class load.
 */
package com.yandex.payment.sdk.model;

public final class PaymentPollingHolder$PollingState$Loading extends PaymentContinueHelper {

    public static final PaymentPollingHolder$PollingState$Loading INSTANCE = new PaymentPollingHolder$PollingState$Loading();
}
