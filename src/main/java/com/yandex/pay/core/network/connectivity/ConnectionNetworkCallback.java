package com.yandex.pay.core.network.connectivity;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Reports the networks that match the provider's request into its connection state:
 * NetworkConnectionStateLost.INSTANCE_1 once one is available, INSTANCE when it is lost
 * (INSTANCE_2, the state before any report, stays until then).
 */
public final class ConnectionNetworkCallback extends ConnectivityManager.NetworkCallback {

    public final ConnectionProviderImpl provider;

    public ConnectionNetworkCallback(ConnectionProviderImpl provider) {
        this.provider = provider;
    }

    @Override
    public void onAvailable(Network network) {
        provider.internalConnectionState.setValue(NetworkConnectionStateLost.INSTANCE_1);
    }

    @Override
    public void onLost(Network network) {
        provider.internalConnectionState.setValue(NetworkConnectionStateLost.INSTANCE);
    }
}
