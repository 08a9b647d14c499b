// Stand-in for the maker's messenger web SDK: the messenger device id, kept in the SDK's preferences under DEVICE_ID_KEY.
package com.yandex.messenger.websdk.internal.net;

import android.content.SharedPreferences;

public final class IdentityController {
    public final SharedPreferences prefs;

    /** The id last stored under DEVICE_ID_KEY; null until one is set. */
    public String deviceId;

    public IdentityController(SharedPreferences prefs) {
        this.prefs = prefs;
        this.deviceId = prefs.getString("DEVICE_ID_KEY", null);
    }
}
