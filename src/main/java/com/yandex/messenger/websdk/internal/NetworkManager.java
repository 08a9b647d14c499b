/*
 * Base for network-availability tracking: it obtains the system ConnectivityManager, a Handler on
 * the main looper and an observer list. It leaves the availability check and the Closeable cleanup
 * to subclasses. Subclasses register their system listeners with this handler, so connectivity
 * callbacks arrive on the main thread.
 */
package com.yandex.messenger.websdk.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.yandex.browser.passman.report.FieldsCopyReporter;

import java.io.Closeable;
import java.util.ArrayList;

public abstract class NetworkManager implements Closeable {
    public final FieldsCopyReporter analytics;
    public final ConnectivityManager connectivityManager;
    public final Handler handler;
    public Boolean lastNotifiedValue;
    public final ArrayList observers;
    public NetworkManager(Context applicationContext, FieldsCopyReporter analytics) {
        this.analytics = analytics;
        observers = new ArrayList();
        Object systemService = applicationContext.getSystemService("connectivity");
        connectivityManager = (ConnectivityManager) systemService;
        handler = new Handler(Looper.getMainLooper());
    }
    public abstract boolean isNetworkAvailable();
}
