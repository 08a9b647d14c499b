package com.yandex.android.websearch.net;

import java.util.ArrayList;

/**
 * Tells its listeners when a network shows up. It starts watching the network state when the
 * first listener is added; each listener stays until it removes itself.
 */
public final class NetworkForecaster$MeteoStation {
    public final DefaultNetworkStateProvider mNetworkStateProvider;
    public final ArrayList<NetworkForecaster$MeteoStation$Listener> mListeners = new ArrayList<>();
    public NetworkForecaster$MeteoStation$1 mStateObserver;

    public NetworkForecaster$MeteoStation(DefaultNetworkStateProvider networkStateProvider) {
        this.mNetworkStateProvider = networkStateProvider;
    }

    public final void addListener(NetworkForecaster$MeteoStation$Listener listener) {
        mListeners.add(listener);
        if (mStateObserver == null) {
            mStateObserver = new NetworkForecaster$MeteoStation$1(this, 0);
            mNetworkStateProvider.registerStateChangeListener(mStateObserver);
        }
    }

    public final void removeListener(NetworkForecaster$MeteoStation$Listener listener) {
        mListeners.remove(listener);
    }

    public static void _$$Nest$mcheckOnNetwork(NetworkForecaster$MeteoStation station) {
        station.checkOnNetwork();
    }

    /** Listeners are told over a copy, since each may remove itself while being told. */
    private void checkOnNetwork() {
        if (mNetworkStateProvider.isNetworkAvailable()) {
            for (NetworkForecaster$MeteoStation$Listener listener : new ArrayList<>(mListeners)) {
                listener.onNetworkShowedUp(this);
            }
        }
    }
}
