/*
 * Screen state carrying the PaymentKitError to show; CardInputMediator.setFailureState builds it
 * after hiding the web view.
 */
package com.yandex.payment.sdk.datasource.bind.interfaces;

import com.yandex.payment.sdk.core.data.PaymentKitError;

public final class CardScreen$State$Error extends CardScreen$State {
    public final PaymentKitError error;

    public CardScreen$State$Error(PaymentKitError error) {
        this.error = error;
    }
}
