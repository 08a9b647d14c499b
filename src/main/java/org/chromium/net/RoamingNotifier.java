/*
 * Tracks whether the device is roaming on a mobile network and tells registered observers each
 * time that changes. Adding the first observer registers a system connectivity receiver and a
 * local receiver for mock-roaming broadcasts, and reads a stored emulation setting. Removing the
 * last observer unregisters both receivers. Every broadcast calls updateRoamingStatus, which
 * prefers a mocked value over the active network's state. It notifies observers only when the
 * result differs from the cached value, and ObserverList asserts that one thread is used.
 */
package org.chromium.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.yandex.browser.ComponentsUsage;

import java.util.Iterator;

import org.chromium.base.Log;
import org.chromium.base.ObserverList;

/**
 * {@link RoamingNotifier} notifies observers about roaming status changes.
 */
public class RoamingNotifier {
    public static final String ACTION_MOCK_ROAMING = "RoamingNotifier.ACTION_MOCK_ROAMING";
    public static final String KEY_MOCK_ROAMING_STATUS = "KEY_MOCK_ROAMING_STATUS";
    public static final String KEY_MOCK_ROAMING_ENABLED = "KEY_MOCK_ROAMING_ENABLED";

    public final Context mContext;
    public final ConnectivityManager mConnectivityManager;
    public final ObserverList mObservers = new ObserverList();
    /**
     * Null until the first update. Once set, it is delivered at once to each newly added observer.
     */
    public Boolean mCurrentEffectiveRoamingState;
    /**
     * Null means no mock, so the real network decides; true or false overrides the network.
     */
    public Boolean mIsInMockedRoaming;

    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            ComponentsUsage.setComponentsUsed();
            updateRoamingStatus();
        }
    };

    public final BroadcastReceiver mLocalReceiver = new BroadcastReceiver() {
        @Override public final void onReceive(Context context, Intent intent) {
            ComponentsUsage.setComponentsUsed();
            // For example, ENABLED=true with STATUS=true forces roaming, while a missing or false
            // ENABLED clears the mock whatever STATUS holds.
            if (!intent.getBooleanExtra(KEY_MOCK_ROAMING_ENABLED, false)) {
                mIsInMockedRoaming = null;
            } else {
                mIsInMockedRoaming = intent.getBooleanExtra(KEY_MOCK_ROAMING_STATUS, false);
            }
            updateRoamingStatus();
        }
    };

    public RoamingNotifier() {
        mContext = Log.sApplicationContext;
        mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public final void addObserver(final RoamingStateObserver observer) {
        mObservers.assertSameThreadUsed();
        if (mObservers.mCount == 0) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            mContext.registerReceiver(mReceiver, filter);
            filter = new IntentFilter();
            filter.addAction(ACTION_MOCK_ROAMING);
            LocalBroadcastManager.getInstance(mContext)
                .registerReceiver(mLocalReceiver, filter);
            // A stored 1 forces not roaming, 2 forces roaming, and any other value, including the
            // default 0, uses the real network.
            switch (Log.getAppSharedPreferences().getInt("roaming_emulation", 0)) {
            case 1:
                mIsInMockedRoaming = false;
                break;
            case 2:
                mIsInMockedRoaming = true;
                break;
            default:
                mIsInMockedRoaming = null;
                break;
            }
            updateRoamingStatus();
        }
        // For the first observer, the update above notifies an empty list, so the state arrives
        // here instead. Adding the observer afterwards avoids a duplicate call.
        if (mCurrentEffectiveRoamingState != null) {
            observer.onRoamingStateChanged(mCurrentEffectiveRoamingState);
        }
        mObservers.addObserver(observer);
    }

    public final void removeObserver(final RoamingStateObserver observer) {
        // Removal runs before the count check, so removing an unknown observer from an empty list
        // reports a failure instead of unregistering receivers that were never registered.
        boolean correct = mObservers.removeObserver(observer);
        mObservers.assertSameThreadUsed();
        if (mObservers.mCount == 0) { // last listener has been removed
            if (!correct) {
                Log.fail("Removing observer which not been added", null);
            } else {
                mContext.unregisterReceiver(mReceiver);
                LocalBroadcastManager.getInstance(mContext)
                    .unregisterReceiver(mLocalReceiver);
            }
        }
    }

    public final void updateRoamingStatus() {
        Boolean newState = mIsInMockedRoaming;
        // The real state counts as roaming only for a connected mobile network that reports
        // roaming. Without a connectivity service it stays false.
        if (newState == null) {
            newState = false;
            if (mConnectivityManager != null) {
                NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();
                newState = networkInfo != null && networkInfo.isConnected() &&
                        networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && networkInfo.isRoaming();
            }
        }
        // The first call always notifies because the cache starts null. Later calls with an
        // unchanged value notify nobody.
        if (!newState.equals(mCurrentEffectiveRoamingState)) {
            mCurrentEffectiveRoamingState = newState;
            Iterator iterator = mObservers.iterator();
            while (iterator.hasNext()) {
                ((RoamingStateObserver) iterator.next()).onRoamingStateChanged(newState);
            }
        }
    }
}
