/*
 * Pairs a payment method name with a JSON map payload; both fields are final, but the map itself
 * stays mutable.
 */
package com.yandex.xplat.payment.sdk;

import com.yandex.xplat.common.MapJSONItem;

public final class EnabledPaymentMethod {
    public final String paymentMethod;
    public final MapJSONItem payload;

    public EnabledPaymentMethod(String paymentMethod, MapJSONItem payload) {
        this.paymentMethod = paymentMethod;
        this.payload = payload;
    }
}
