/*
 * Holds a service token string and offers a shared default_ instance.
 */
package com.yandex.xplat.payment.sdk;

public class Merchant {
    /**
     * The validators in this package return this instance, whose token is null, to mean that
     * validation failed.
     */
    public static final Merchant default_ = new Merchant(null);
    public final String serviceToken;

    public Merchant(String serviceToken) {
        this.serviceToken = serviceToken;
    }
}
