/*
 * Supply request for a Google Pay payment. It builds a JSON map with method "google_pay" and adds
 * the token and the device public key under snake_case keys only when they are not null.
 */
package com.yandex.xplat.payment.sdk;

import com.yandex.xplat.common.MapJSONItem;

public final class MobileSupplyGooglePayRequest extends BaseMobileSupplyPaymentDataRequest {
    public final String token;
    public final String devicePubkey;

    public MobileSupplyGooglePayRequest(String requestId, String token, String devicePubkey) {
        super(requestId);
        this.token = token;
        this.devicePubkey = devicePubkey;
    }

    @Override
    public MapJSONItem paymentMethodData() {
        MapJSONItem map = new MapJSONItem();
        map.putString("method", "google_pay");
        // When the token is null the key is left out entirely, so the map may hold only the method
        // entry.
        String token = this.token;
        if (token != null) {
            map.putString("token", token);
        }
        String devicePubkey = this.devicePubkey;
        if (devicePubkey != null) {
            map.putString("device_pubkey", devicePubkey);
        }
        return map;
    }
}
