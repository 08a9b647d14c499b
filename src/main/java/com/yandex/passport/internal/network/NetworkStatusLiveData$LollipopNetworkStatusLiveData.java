/*
 * LiveData holding the device's connected state as a Boolean, backed by ConnectivityManager. While
 * it has active observers, a network callback stays registered, and the current state is posted
 * each time it becomes active. The callback gets this instance so it can post later changes.
 * Without a ConnectivityManager, no callback is registered and false is posted.
 */
package com.yandex.passport.internal.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import androidx.lifecycle.MutableLiveData;

import kotlin.Result;

public final class NetworkStatusLiveData$LollipopNetworkStatusLiveData
        extends MutableLiveData {

    public final ConnectivityManager connectivityManager;

    public final NetworkStatusLiveData$LollipopNetworkStatusLiveData$Callback networkCallback;

    public final NetworkRequest networkRequest;

    public NetworkStatusLiveData$LollipopNetworkStatusLiveData(Context context) {
        // The service may be missing or of another type, in which case connectivityManager stays
        // null and every later use checks for that.
        Object systemService = context.getSystemService("connectivity");
        ConnectivityManager connectivityManager = null;
        if (systemService instanceof ConnectivityManager) {
            connectivityManager = (ConnectivityManager) systemService;
        }

        this.connectivityManager = connectivityManager;
        // Builds a default NetworkRequest with no capabilities added, and the same request is
        // reused for every registration.
        this.networkRequest = new NetworkRequest.Builder().build();
        this.networkCallback = new NetworkStatusLiveData$LollipopNetworkStatusLiveData$Callback(this);
    }

    public final boolean isConnected() {
        Object activeNetworkInfo;
        // Any throwable from getActiveNetworkInfo is wrapped as a Result.Failure and then treated
        // like having no active network, so it gives false.
        try {
            ConnectivityManager connectivityManager = this.connectivityManager;
            activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        } catch (Throwable th) {
            activeNetworkInfo = new Result.Failure(th);
        }

        NetworkInfo networkInfo = null;
        if (!(activeNetworkInfo instanceof Result.Failure)) {
            networkInfo = (NetworkInfo) activeNetworkInfo;
        }

        if (networkInfo != null) {
            return networkInfo.isConnected();
        }
        return false;
    }

    @Override

        public final void onActive() {
        ConnectivityManager connectivityManager = this.connectivityManager;
        if (connectivityManager != null) {
            connectivityManager.registerNetworkCallback(this.networkRequest, this.networkCallback);
        }
        // The current state is posted right away, so observers get a value without waiting for the
        // first callback.
        postValue(Boolean.valueOf(isConnected()));
    }

    @Override

        public final void onInactive() {
        ConnectivityManager connectivityManager = this.connectivityManager;
        if (connectivityManager != null) {
            // Unregisters the same callback instance that onActive registered, keeping the two
            // lifecycle calls paired.
            connectivityManager.unregisterNetworkCallback(this.networkCallback);
        }
    }
}
