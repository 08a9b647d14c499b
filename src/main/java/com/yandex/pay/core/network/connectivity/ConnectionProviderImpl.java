/*
 * Tracks network connectivity through Android's ConnectivityManager. The constructor builds a
 * request for internet-capable Wi-Fi or cellular networks, a callback bound to this provider, and
 * a state flow that starts in the INSTANCE_2 lost state. isNetworkAvailable answers synchronously
 * from the active network instead of from the flow.
 */
package com.yandex.pay.core.network.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ConnectionProviderImpl {
    public final ConnectivityManager connectivityManager;

    public final NetworkRequest networkRequest;

    public final ConnectionNetworkCallback networkCallback;

    public final MutableStateFlow internalConnectionState;

    public boolean isSubscribed;

    public ConnectionProviderImpl(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE
        );
        // Transport types are alternatives, so a network matches with either Wi-Fi or cellular,
        // but it must also have internet capability.
        this.networkRequest = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build();
        this.networkCallback = new ConnectionNetworkCallback(this);
        this.internalConnectionState = StateFlowKt.MutableStateFlow(
            NetworkConnectionStateLost.INSTANCE_2
        );
    }

    /**
     * Returns false with no active network or no capabilities for it. Otherwise it needs both
     * INTERNET and VALIDATED, so a Wi-Fi network behind an unanswered captive portal, which has
     * INTERNET but not VALIDATED, reports false.
     */
    public final boolean isNetworkAvailable() {
        NetworkCapabilities capabilities;
        ConnectivityManager manager = this.connectivityManager;
        Network currentNetwork = manager.getActiveNetwork();
        if (currentNetwork == null || (capabilities = manager.getNetworkCapabilities(
                currentNetwork)) == null) {
            return false;
        } else {
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && capabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
    }
}
