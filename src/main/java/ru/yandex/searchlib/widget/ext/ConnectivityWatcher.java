/*
 * Registers a connectivity broadcast receiver on the application context while the screen is on,
 * and unregisters it when the screen goes off, so connectivity broadcasts arrive only while the
 * display is active. It acts as a screen-state listener. A volatile flag is checked before taking
 * a shared lock and checked again inside it, so each on or off transition registers or unregisters
 * at most once, even when threads race.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import yads.CallbackBroadcastReceiver;

public final class ConnectivityWatcher implements ScreenWatcher$ScreenStateChangeListener {
    public static final IntentFilter CONNECTIVITY_INTENT_FILTER;

    static {
        CONNECTIVITY_INTENT_FILTER = new IntentFilter();
        CONNECTIVITY_INTENT_FILTER.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    /**
     * Read without the lock first so repeated screen events skip synchronization; volatile makes
     * one thread's write visible to the next thread's check.
     */
    public volatile boolean mIsRegistered = false;
    public final Object mRegistrationLock = new Object();
    public final CallbackBroadcastReceiver mConnectivityReceiver;
    public WidgetService mConnectivityListener;


    public ConnectivityWatcher(WidgetService connectivityListener) {
        mConnectivityListener = connectivityListener;
        mConnectivityReceiver = new CallbackBroadcastReceiver(this, 17);
    }

    @Override
    public void onScreenStateChange(Context context, boolean isScreenOn) {
        if (isScreenOn) {
            if (!mIsRegistered) {
                synchronized (mRegistrationLock) {
                    if (!mIsRegistered) {
                        // Registration goes through the application context, so
                        // unregisterConnectivityReceiver must also use the application context to
                        // remove this receiver.
                        context.getApplicationContext().registerReceiver(mConnectivityReceiver, CONNECTIVITY_INTENT_FILTER);
                        mIsRegistered = true;
                    }
                }
            }
        } else {
            unregisterConnectivityReceiver(context);
        }
    }

    /**
     * The second check inside the lock keeps two racing threads from both unregistering, since
     * unregistering a receiver that is no longer registered throws IllegalArgumentException.
     */
    public void unregisterConnectivityReceiver(Context context) {
        if (mIsRegistered) {
            synchronized (mRegistrationLock) {
                if (mIsRegistered) {
                    context.getApplicationContext().unregisterReceiver(mConnectivityReceiver);
                    mIsRegistered = false;
                }
            }
        }
    }
}
