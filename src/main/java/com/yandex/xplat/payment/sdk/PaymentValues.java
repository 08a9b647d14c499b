/*
 * Immutable bundle of purchase token, email and order tag; the constructor takes them in that
 * order and stores them unchanged.
 */
package com.yandex.xplat.payment.sdk;

public final class PaymentValues {

    public final String email;

    public final String orderTag;

    public final String purchaseToken;

    public PaymentValues(String purchaseToken, String email, String orderTag) {
        this.purchaseToken = purchaseToken;
        this.email = email;
        this.orderTag = orderTag;
    }
}
