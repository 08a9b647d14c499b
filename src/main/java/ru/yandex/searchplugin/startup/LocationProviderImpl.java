package ru.yandex.searchplugin.startup;

import android.content.Context;

import com.yandex.alice.io.TtsTracker;

/**
 * Holds the context and the wifi manager wrapper obtained from it.
 */
public final class LocationProviderImpl {
    public final Context mContext;
    public final TtsTracker mWifiManager;

    public LocationProviderImpl(final Context context) {
        this.mContext = context;
        this.mWifiManager = TtsTracker.get(context);
    }
}
