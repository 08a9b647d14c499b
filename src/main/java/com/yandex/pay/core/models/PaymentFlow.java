/*
 * Lists the payment flows, each flagged at creation as offline or not; both offline variants set
 * the flag to true.
 */
package com.yandex.pay.core.models;

public enum PaymentFlow {
    PAY_OFFLINE(true),
    PAY_BOX_OFFLINE(true),
    PAY_TV(false),
    PAY_ONLINE(false);

    public final boolean isOffline;

    PaymentFlow(boolean isOffline) {
        this.isOffline = isOffline;
    }
}
