/*
 * Challenge variant carrying the type and a payment method id, both final and set by the
 * constructor.
 */
package com.yandex.xplat.payment.sdk;

public final class DeviceChallenge extends MobilePaymentChallenge {
    public final String paymentMethodId;

    public DeviceChallenge(String type,
                           String paymentMethodId
    ) {
        super(type);
        this.paymentMethodId = paymentMethodId;
    }
}
