package ru.yandex.mt.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.InterruptedIOException;

/**
 * Network helpers. Network types: 1 is Wi-Fi, 2 is mobile.
 */
public final class NetworkUtils {
    public static final int NETWORK_TYPE_WIFI = 1;
    public static final int NETWORK_TYPE_MOBILE = 2;

    private NetworkUtils() {
    }

    /**
     * True when a network is connected or connecting and it is of the given type.
     */
    public static boolean isNetworkTypeEquals(Context context, int networkType) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            return false;
        }
        switch (networkInfo.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return networkType == NETWORK_TYPE_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return networkType == NETWORK_TYPE_MOBILE;
            default:
                return false;
        }
    }

    /**
     * Stops a network task between its steps once its thread has been interrupted.
     */
    public static void throwIfInterrupted() throws InterruptedIOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException();
        }
    }

    /**
     * Whether the current thread has been interrupted; the flag stays set.
     */
    public static boolean isThreadInterrupted() {
        return Thread.currentThread().isInterrupted();
    }
}
