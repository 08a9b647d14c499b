package com.yandex.passport.internal.network;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * The network callback that NetworkStatusLiveData$LollipopNetworkStatusLiveData registers while it
 * is active (its kind 5 of the merged RealNetworkObserver$networkCallback$1, a class in no file):
 * posts true when a network comes up; when one is lost, whether another still connects.
 */
public final class NetworkStatusLiveData$LollipopNetworkStatusLiveData$Callback
        extends ConnectivityManager.NetworkCallback {

    public final NetworkStatusLiveData$LollipopNetworkStatusLiveData liveData;

    public NetworkStatusLiveData$LollipopNetworkStatusLiveData$Callback(
            NetworkStatusLiveData$LollipopNetworkStatusLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onAvailable(Network network) {
        liveData.postValue(Boolean.TRUE);
    }

    @Override
    public void onLost(Network network) {
        liveData.postValue(Boolean.valueOf(liveData.isConnected()));
    }
}
