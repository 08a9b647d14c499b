// Stand-in for the browser engine's NetworkChangeNotifier: the connection type, from the platform's connectivity callbacks (its native library is not available).
package org.chromium.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class NetworkChangeNotifier {
    // Connection types as the engine numbers them.
    private static final int CONNECTION_UNKNOWN = 0;
    private static final int CONNECTION_ETHERNET = 1;
    private static final int CONNECTION_WIFI = 2;
    private static final int CONNECTION_NONE = 6;
    private static final int CONNECTION_BLUETOOTH = 7;

    public static NetworkChangeNotifier sInstance;

    public final org.chromium.base.ObserverList<NetworkChangeNotifier$ConnectionTypeObserver> mConnectionTypeObservers =
            new org.chromium.base.ObserverList<>();

    public int mCurrentConnectionType = CONNECTION_UNKNOWN;

    private ConnectivityManager.NetworkCallback mNetworkCallback;

    public static NetworkChangeNotifier init() {
        if (sInstance == null) {
            sInstance = new NetworkChangeNotifier();
        }
        return sInstance;
    }

    public static NetworkChangeNotifier get() {
        return sInstance;
    }

    public static boolean isOnline() {
        return sInstance.mCurrentConnectionType != CONNECTION_NONE;
    }

    public static void addConnectionTypeObserver(NetworkChangeNotifier$ConnectionTypeObserver observer) {
        sInstance.mConnectionTypeObservers.addObserver(observer);
    }

    public static void removeConnectionTypeObserver(NetworkChangeNotifier$ConnectionTypeObserver observer) {
        sInstance.mConnectionTypeObservers.removeObserver(observer);
    }

    // Stops detection and reports the connection as unknown (online) or none.
    public static void forceConnectivityState(boolean networkAvailable) {
        setAutoDetectConnectivityState(false);
        sInstance.updateConnectionType(networkAvailable ? CONNECTION_UNKNOWN : CONNECTION_NONE);
    }

    // With detection on, the type follows the platform's default network.
    public static void setAutoDetectConnectivityState(boolean shouldAutoDetect) {
        NetworkChangeNotifier notifier = sInstance;
        ConnectivityManager connectivityManager = (ConnectivityManager) org.chromium.base.Log.sApplicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!shouldAutoDetect) {
            if (notifier.mNetworkCallback != null) {
                connectivityManager.unregisterNetworkCallback(notifier.mNetworkCallback);
                notifier.mNetworkCallback = null;
            }
            return;
        }
        if (notifier.mNetworkCallback != null) return;
        notifier.mNetworkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                notifier.updateConnectionType(connectionTypeOf(capabilities));
            }

            @Override
            public void onLost(Network network) {
                notifier.updateConnectionType(CONNECTION_NONE);
            }
        };
        Network network = connectivityManager.getActiveNetwork();
        notifier.updateConnectionType(network == null
                ? CONNECTION_NONE
                : connectionTypeOf(connectivityManager.getNetworkCapabilities(network)));
        connectivityManager.registerDefaultNetworkCallback(notifier.mNetworkCallback);
    }

    /**
     * Cellular transports fall through to CONNECTION_UNKNOWN in this stub, whereas the engine's
     * class reports cellular links by generation, from 2G to 5G.
     */
    private static int connectionTypeOf(NetworkCapabilities capabilities) {
        if (capabilities == null) return CONNECTION_NONE;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return CONNECTION_WIFI;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return CONNECTION_ETHERNET;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) return CONNECTION_BLUETOOTH;
        return CONNECTION_UNKNOWN;
    }

    /**
     * Only Java observers are told of the change here; the engine's class also passes each change
     * on to its native side.
     */
    private void updateConnectionType(int connectionType) {
        if (connectionType == mCurrentConnectionType) return;
        mCurrentConnectionType = connectionType;
        for (NetworkChangeNotifier$ConnectionTypeObserver observer : mConnectionTypeObservers) {
            observer.onConnectionTypeChanged(connectionType);
        }
    }
}
