/*
 * Holds the GooglePayWrapper given to its constructor in a public final field and does nothing
 * else.
 */
package com.yandex.payment.sdk.core.impl.google;

public final class GooglePayApiImpl {

    public final GooglePayWrapper googlePayWrapper;

    public GooglePayApiImpl(GooglePayWrapper googlePayWrapper) {
        this.googlePayWrapper = googlePayWrapper;
    }
}
