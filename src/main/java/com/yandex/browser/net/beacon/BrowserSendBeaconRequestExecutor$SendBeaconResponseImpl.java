/*
 * Immutable result handed to the beacon library; both values are set once in the constructor and
 * only read through the SendBeaconResponse getters.
 */
package com.yandex.browser.net.beacon;

import com.yandex.android.beacon.SendBeaconResponse;

public final class BrowserSendBeaconRequestExecutor$SendBeaconResponseImpl implements SendBeaconResponse {
    public final int responseCode;
    public final boolean valid;

    /**
     * Argument order is valid first, then responseCode.
     */
    public BrowserSendBeaconRequestExecutor$SendBeaconResponseImpl(boolean valid, int responseCode) {
        this.valid = valid;
        this.responseCode = responseCode;
    }

    @Override // com.yandex.android.beacon.SendBeaconResponse
    public final int getResponseCode() {
        return this.responseCode;
    }

    @Override // com.yandex.android.beacon.SendBeaconResponse
    public final boolean isValid() {
        return this.valid;
    }
}
