package com.yandex.android.beacon;

/** How the server answered a beacon. */
public interface SendBeaconResponse {
    int getResponseCode();

    boolean isValid();
}
