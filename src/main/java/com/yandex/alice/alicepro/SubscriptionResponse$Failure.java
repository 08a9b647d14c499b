/*
 * The failure case of SubscriptionResponse, carrying the Throwable that caused it.
 */
package com.yandex.alice.alicepro;

public final class SubscriptionResponse$Failure extends SubscriptionResponse {
    public final Throwable t;

    public SubscriptionResponse$Failure(final Throwable t) {
        super();
        this.t = t;
    }
}
