/*
 * Wraps Chromium's NetworkChangeNotifier. The constructor initializes it with automatic
 * connectivity detection, the static helpers read or override the connection state, and the
 * observer methods hand connection-type observers straight to it.
 */
package com.yandex.browser.lib.net;

import com.yandex.browser.base.utils.Observable;

import org.chromium.net.NetworkChangeNotifier;
import org.chromium.net.NetworkChangeNotifier$ConnectionTypeObserver;

public final class BrowserNetworkChangeNotifier implements Observable {
    /**
     * Set once in the constructor; it is false only when initialization threw SecurityException.
     */
    public final boolean mIsInitializeSuccessful;

    public BrowserNetworkChangeNotifier() {
        boolean isInitSuccessful;
        try {
            NetworkChangeNotifier.init();
            NetworkChangeNotifier.setAutoDetectConnectivityState(true);
            isInitSuccessful = true;
        } catch (SecurityException e) {
            isInitSuccessful = false;
        }
        this.mIsInitializeSuccessful = isInitSuccessful;
    }

    public static void forceOnline() {
        // Auto-detection is turned off before the state is forced, so detected changes do not
        // overwrite the forced online value.
        NetworkChangeNotifier.setAutoDetectConnectivityState(false);
        NetworkChangeNotifier.forceConnectivityState(true);
    }

    /**
     * Reads the shared sInstance directly, so NetworkChangeNotifier.init() must have run first.
     */
    public static boolean isOnline() {
        // 6 is the "no connection" type
        return NetworkChangeNotifier.sInstance.mCurrentConnectionType != 6;
    }

    @Override
    public final void addObserver(Object obj) {
        NetworkChangeNotifier$ConnectionTypeObserver observer = (NetworkChangeNotifier$ConnectionTypeObserver) obj;
        NetworkChangeNotifier.addConnectionTypeObserver(observer);
    }

    @Override
    public final void removeObserver(Object obj) {
        NetworkChangeNotifier$ConnectionTypeObserver observer = (NetworkChangeNotifier$ConnectionTypeObserver) obj;
        NetworkChangeNotifier networkChangeNotifier = NetworkChangeNotifier.sInstance;
        networkChangeNotifier.mConnectionTypeObservers.removeObserver(observer);
    }
}
