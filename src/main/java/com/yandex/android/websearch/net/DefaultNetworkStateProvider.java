/*
 * Answers network questions through the system ConnectivityManager. Safe.getConnectionStrength
 * derives connection strength from the active network info, and availability needs that info to be
 * both available and connected. Listeners receive connectivity and Wi-Fi state broadcasts through
 * their receiver, so each registerStateChangeListener call needs a matching
 * unregisterStateChangeListener with the same listener.
 */
package com.yandex.android.websearch.net;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import com.yandex.android.websearch.util.Safe;

public final class DefaultNetworkStateProvider {
    public final Context mContext;

    public DefaultNetworkStateProvider(Context context) {
        this.mContext = context;
    }

    public final int getConnectionStrength() {
        ConnectivityManager systemService = (ConnectivityManager) this.mContext.getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        if (systemService != null) {
            try {
                // Any failure here counts as having no active network, so null is passed on.
                networkInfo = systemService.getActiveNetworkInfo();
            } catch (Throwable unused) {
            }
        }
        return Safe.getConnectionStrength(networkInfo);
    }

    public final boolean isNetworkAvailable() {
        // A non-null debug override gives the answer directly, without asking the system.
        Boolean bool = NetworkDebugFeatures.INSTANCE.mHasNetwork;
        if (bool != null) {
            return bool.booleanValue();
        }
        ConnectivityManager systemService = (ConnectivityManager) this.mContext.getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        if (systemService != null) {
            try {
                networkInfo = systemService.getActiveNetworkInfo();
            } catch (Throwable unused) {
            }
        }
        return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
    }

    public final void registerStateChangeListener(StateChangeListener abstractJsHandler) {
        // Dereferences the listener, so a null listener fails here with NullPointerException
        // before anything is registered.
        abstractJsHandler.getClass();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        ContextCompat.registerReceiver(this.mContext, abstractJsHandler.receiver, intentFilter, 2);
    }

    public final void unregisterStateChangeListener(StateChangeListener abstractJsHandler) {
        this.mContext.unregisterReceiver(abstractJsHandler.receiver);
    }
}
