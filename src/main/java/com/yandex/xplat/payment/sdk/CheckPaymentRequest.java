/*
 * Check-payment request sent to the check_payment path, carrying the purchase token.
 */
package com.yandex.xplat.payment.sdk;

import com.yandex.xplat.common.MapJSONItem;

public final class CheckPaymentRequest extends DiehardRequest {
    public final String purchaseToken;

    public CheckPaymentRequest(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    @Override
    public String targetPath() {
        return "check_payment";
    }

    @Override
    public MapJSONItem wrappedParams() {
        // Starting from the base map keeps whatever DiehardRequest puts there; params() then nests
        // this map, giving {"params": {"purchase_token": token}}.
        MapJSONItem params = super.wrappedParams();
        params.putString("purchase_token", this.purchaseToken);
        return params;
    }
}
