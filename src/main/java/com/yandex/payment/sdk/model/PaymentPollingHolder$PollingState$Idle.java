/*
 * Polling state with no data, exposed through the shared INSTANCE object.
 */
package com.yandex.payment.sdk.model;

public final class PaymentPollingHolder$PollingState$Idle extends PaymentContinueHelper {

    public static final PaymentPollingHolder$PollingState$Idle INSTANCE = new PaymentPollingHolder$PollingState$Idle();
}
