/*
 * Supply request that reports the outcome of a device challenge. It builds a JSON map of payment
 * method data with method "signature", the user result flag, and the data and signature only when
 * they are present.
 */
package com.yandex.xplat.payment.sdk;

import com.yandex.xplat.common.MapJSONItem;

public final class MobileSupplyDeviceChallengeResultRequest extends BaseMobileSupplyPaymentDataRequest {
    public final boolean userResult;
    public final String data;
    public final String signature;

    public MobileSupplyDeviceChallengeResultRequest(String requestId, String data, String signature, boolean userResult) {
        super(requestId);
        this.userResult = userResult;
        this.data = data;
        this.signature = signature;
    }

    @Override
    public MapJSONItem paymentMethodData() {
        MapJSONItem map = new MapJSONItem();
        map.putString("method", "signature");
        map.putBoolean("user_success", this.userResult);
        // A null data or signature leaves its key out of the map altogether instead of writing a
        // null value.
        String data = this.data;
        if (data != null) {
            map.putString("data", data);
        }
        String signature = this.signature;
        if (signature != null) {
            map.putString("signature", signature);
        }
        return map;
    }
}
