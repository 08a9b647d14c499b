/*
 * Tracks connectivity through a default-network callback that is registered on the main-thread
 * handler and removed in close. Availability is judged from the active network's capabilities: the
 * network counts only when it both offers internet and has been validated. A SecurityException
 * from the system is treated as available.
 */
package com.yandex.messenger.websdk.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import coil.network.RealNetworkObserver$networkCallback$1;

import com.yandex.browser.passman.report.FieldsCopyReporter;

public final class NetworkManager29 extends NetworkManager {
    public final RealNetworkObserver$networkCallback$1 callback = new RealNetworkObserver$networkCallback$1(this, 4);

    public NetworkManager29(Context applicationContext, FieldsCopyReporter analytics) {
        super(applicationContext, analytics);
        try {
            // If registration throws SecurityException the instance is still built, just without
            // change callbacks, and isNetworkAvailable can still be polled.
            connectivityManager.registerDefaultNetworkCallback(callback, handler);
        } catch (SecurityException ignored) {
            // do nothing
        }
    }

    // 12 = NET_CAPABILITY_INTERNET, 16 = NET_CAPABILITY_VALIDATED
    public static boolean hasInternet(NetworkCapabilities capabilities) {
        // A null capabilities object gives false, and both capabilities must be present for true.
        return capabilities != null && capabilities.hasCapability(12) && capabilities.hasCapability(16);
    }

    @Override
    public final void close() {
        connectivityManager.unregisterNetworkCallback(callback);
    }

    @Override
    public final boolean isNetworkAvailable() {
        NetworkCapabilities activeNetworkCapabilities;
        try {
            ConnectivityManager connectivityManager = this.connectivityManager;
            activeNetworkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        } catch (SecurityException ignored) {
            return true;
        }
        return hasInternet(activeNetworkCapabilities);
    }
}
