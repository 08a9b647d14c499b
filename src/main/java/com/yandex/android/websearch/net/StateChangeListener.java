package com.yandex.android.websearch.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Told when the network state changes. DefaultNetworkStateProvider registers this listener's
 * receiver for the connectivity and Wi-Fi state broadcasts; each broadcast it hears calls
 * onStateChanged.
 */
public abstract class StateChangeListener {
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onStateChanged();
        }
    };

    public abstract void onStateChanged();
}
