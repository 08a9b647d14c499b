package com.yandex.xplat.payment.sdk;

import com.yandex.xplat.common.MapJSONItem;

/**
 * A mobile backend supply of payment data for one request; each kind gives its own method data.
 */
public abstract class BaseMobileSupplyPaymentDataRequest {
    public final String requestId;

    public BaseMobileSupplyPaymentDataRequest(String requestId) {
        this.requestId = requestId;
    }

    public abstract MapJSONItem paymentMethodData();
}
