package ru.yandex.searchplugin.startup;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Holds the context and the wifi manager obtained from it.
 */
public final class LocationProviderImpl {
    public final Context mContext;
    public final WifiManager mWifiManager;

    public LocationProviderImpl(final Context context) {
        this.mContext = context;
        this.mWifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
    }
}
