/*
 * Immutable result of a pay binding, carrying only the payment method id.
 */
package com.yandex.xplat.payment.sdk;

public final class PayBindingInfo {

    public final String paymethodId;

    public PayBindingInfo(String paymethodId) {
        this.paymethodId = paymethodId;
    }
}
