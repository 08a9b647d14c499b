/*
 * Failed outcome of Result, holding the PaymentKitError that describes the failure.
 */
package com.yandex.payment.sdk.core.data;

public final class Result$Error extends com.yandex.payment.sdk.core.data.Result {
    public final PaymentKitError error;

    public Result$Error(PaymentKitError error) {
        this.error = error;
    }
}
