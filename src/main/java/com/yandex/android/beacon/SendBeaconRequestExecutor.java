package com.yandex.android.beacon;

import java.io.IOException;

/** Sends one beacon over the network; an IOException means it could not be sent now. */
public interface SendBeaconRequestExecutor {
    SendBeaconResponse execute(SendBeaconRequest request) throws IOException;
}
