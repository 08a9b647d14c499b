/*
 * Tracks connectivity through the connectivity-change broadcast. The constructor registers a
 * receiver that is delivered on the main-thread handler, close unregisters it, and availability is
 * read from the active NetworkInfo.
 */
package com.yandex.messenger.websdk.internal;

import android.content.Context;
import android.content.IntentFilter;
import android.net.NetworkInfo;

import com.facebook.internal.BoltsMeasurementEventListener;
import com.yandex.browser.passman.report.FieldsCopyReporter;

public final class NetworkManager21 extends NetworkManager {

    public final Context context;

    public final BoltsMeasurementEventListener receiver =
            new BoltsMeasurementEventListener(this, 19);

    public NetworkManager21(Context applicationContext, FieldsCopyReporter analytics) {
        super(applicationContext, analytics);
        this.context = applicationContext;
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // Because registration happens in the constructor, each instance must be closed, or the
        // application context keeps the receiver registered.
        applicationContext.registerReceiver(receiver, intentFilter, null, handler);
    }

    @Override
    public final void close() {
        context.unregisterReceiver(receiver);
    }

    @Override
    public final boolean isNetworkAvailable() {
        NetworkInfo activeNetwork;
        try {
            activeNetwork = connectivityManager.getActiveNetworkInfo();
        } catch (SecurityException ignored) {
            // When reading network state throws SecurityException, the network is assumed to be
            // available.
            return true;
        }
        // A null NetworkInfo means there is no active network, so the result is false; otherwise
        // the network must be both available and connected.
        return activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected();
    }
}
