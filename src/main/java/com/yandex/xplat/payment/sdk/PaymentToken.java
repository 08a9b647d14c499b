/*
 * Immutable pair of a payment token and its order tag, stored as given.
 */
package com.yandex.xplat.payment.sdk;

public final class PaymentToken {

    public final String orderTag;

    public final String token;

    public PaymentToken(String token, String orderTag) {
        this.token = token;
        this.orderTag = orderTag;
    }
}
