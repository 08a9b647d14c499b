/*
 * Handles a broadcast by getting the shared battery watcher from the application-start component,
 * creating it on first use, and then reading the current battery state. The state comes from the
 * sticky BATTERY_CHANGED intent, fetched by registering a null receiver, so nothing stays
 * registered. It then checks the watcher's listener set.
 */
package com.yandex.android.websearch;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.di.Yatagan$MainProcApplicationStartComponent;
import com.yandex.browser.di.Yatagan$MainProcApplicationStartComponent$UninitializedLock;

import java.util.Iterator;

import kotlin.io.CloseableAppKt;

public class BatteryWatcher$BatteryBroadcastReceiver extends BroadcastReceiver {

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        ComponentsUsage.setComponentsUsed();
        intent.getAction();
        Yatagan$MainProcApplicationStartComponent component = ((Yatagan$YazekaAppMainApplicationComponent) CloseableAppKt.getWebSearchCoreComponent()).mApplicationStartComponent;
        // Lazily creates the shared BatteryWatcher with double-checked locking.
        Object watcherInstance = component.mBatteryWatcherInstance;
        // Until the first watcher is created, the field holds an UninitializedLock placeholder,
        // and that same object is used as the monitor, so receivers that arrive at the same time
        // wait on it.
        if (watcherInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
            Object lock = watcherInstance;
            synchronized (lock) {
                // The field is read again under the lock because another thread may have stored a
                // watcher after the first check; without this a second watcher would replace the
                // shared one.
                watcherInstance = component.mBatteryWatcherInstance;
                if (watcherInstance instanceof Yatagan$MainProcApplicationStartComponent$UninitializedLock) {
                    watcherInstance = new BatteryWatcher(component.mApplication);
                    component.mBatteryWatcherInstance = watcherInstance;
                }
            }
        }
        BatteryWatcher batteryWatcher = (BatteryWatcher) watcherInstance;
        IntentFilter battStatus = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        // With a null receiver nothing is registered: the call only returns the last sticky
        // battery intent, or null if none has been sent.
        Intent batteryIntent = ContextCompat.registerReceiver(batteryWatcher.mContext, null, battStatus, 2);
        if (batteryIntent != null) {
            batteryIntent.getIntExtra("level", -1);
            batteryIntent.getIntExtra("scale", -1);
            int status = batteryIntent.getIntExtra("status", -1);
            // 2 and 5 are BatteryManager's charging and full statuses; only in those cases is the
            // plugged source read.
            if (status == 2 || status == 5) {
                batteryIntent.getIntExtra("plugged", -1);
            }
        }
        Iterator it = batteryWatcher.mBatteryListeners.iterator();
        if (it.hasNext()) {
            throw TLocalIoTSource$$ExternalSyntheticOutline0.m(it);
        }
    }
}
