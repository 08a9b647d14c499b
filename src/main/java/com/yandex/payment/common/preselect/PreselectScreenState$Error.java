/*
 * Error state of the preselect screen, keeping the payment kit error that caused it.
 */
package com.yandex.payment.common.preselect;

import com.yandex.payment.sdk.core.data.PaymentKitError;

public final class PreselectScreenState$Error extends PreselectScreenState {
    public final PaymentKitError error;

    public PreselectScreenState$Error(PaymentKitError error) {
        this.error = error;
    }
}
