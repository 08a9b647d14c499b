/*
 * Tracks battery status for power-saving observers by keeping a broadcast receiver registered on
 * the application context while at least one observer is present. Registration happens on the
 * first addObserver and seeds mLastObservedStatus from the sticky battery intent returned by
 * registerReceiver. getBatteryStatus returns that cached value while observing and otherwise
 * queries the current status on demand. Removing the last observer unregisters the receiver.
 */
package com.yandex.browser.powersavingmode;

import android.app.Application;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.facebook.internal.BoltsMeasurementEventListener;
import com.yandex.browser.utils.BatteryStatus;
import com.yandex.browser.utils.DaggerKt;

import org.chromium.base.ObserverList;

public final class BatteryMonitor {
    public final Application mApplicationContext;
    public final ObserverList mObservers = new ObserverList();
    /**
     * One receiver instance is kept for the monitor's lifetime, so the same object is passed to
     * both registerReceiver and unregisterReceiver across cycles.
     */
    public final BoltsMeasurementEventListener mBatteryReceiver = new BoltsMeasurementEventListener(this, 14);
    /**
     * Set from first-observer registration until last-observer removal; getBatteryStatus trusts
     * the cached status only while this is true.
     */
    public boolean mIsObserving;
    public BatteryStatus mLastObservedStatus = BatteryStatus.DEFAULT;

    public BatteryMonitor(Application application) {
        this.mApplicationContext = application;
    }

    public final void addObserver(PowerSavingModeBatteryObserver observer) {
        ObserverList observerList = this.mObservers;
        // A duplicate add returns false, so the count does not grow and the receiver is not
        // registered twice.
        if (observerList.addObserver(observer)) {
            observerList.assertSameThreadUsed();
            // The receiver is registered only when the first observer arrives.
            if (observerList.mCount == 1) {
                IntentFilter batteryIntentFilter = BatteryStatus.batteryIntentFilter;
                this.mLastObservedStatus = DaggerKt.getCurrent(ContextCompat.registerReceiver(this.mApplicationContext, this.mBatteryReceiver, batteryIntentFilter, 2));
                this.mIsObserving = true;
            }
        }
    }

    public final BatteryStatus getBatteryStatus() {
        if (this.mIsObserving) {
            return this.mLastObservedStatus;
        }
        BatteryStatus batteryStatus = BatteryStatus.DEFAULT;
        // Registering a null receiver only returns the current sticky battery intent without
        // subscribing, so there is nothing to unregister afterwards.
        return DaggerKt.getCurrent(ContextCompat.registerReceiver(this.mApplicationContext.getApplicationContext(), null, BatteryStatus.batteryIntentFilter, 2));
    }

    public final void removeObserver(PowerSavingModeBatteryObserver observer) {
        ObserverList observerList = this.mObservers;
        // Only a real removal that empties the list unregisters; removing an absent observer
        // changes nothing. mLastObservedStatus keeps its stale value, but it is ignored once
        // mIsObserving is false.
        if (observerList.removeObserver(observer) && observerList.isEmpty()) {
            this.mApplicationContext.unregisterReceiver(this.mBatteryReceiver);
            this.mIsObserving = false;
        }
    }
}
