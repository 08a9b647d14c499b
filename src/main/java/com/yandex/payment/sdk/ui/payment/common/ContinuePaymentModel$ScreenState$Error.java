/*
 * Screen state variant that holds the payment error to show; the error is fixed when the state is
 * created.
 */
package com.yandex.payment.sdk.ui.payment.common;

import com.yandex.payment.sdk.core.data.PaymentKitError;

public final class ContinuePaymentModel$ScreenState$Error extends ContinuePaymentModel$ScreenState {
    public final PaymentKitError error;

    public ContinuePaymentModel$ScreenState$Error(PaymentKitError paymentKitError) {
        this.error = paymentKitError;
    }
}
