/*
 * Immutable disabled variant of PaymentButton$State, holding an int reason that is set once at
 * construction.
 */
package com.yandex.payment.sdk.datasource.payment.interfaces;

public final class PaymentButton$State$Disabled extends PaymentButton$State {
    public final int reason;

    public PaymentButton$State$Disabled(int reason) {
        this.reason = reason;
    }
}
