/*
 * Holds the application context used for battery queries and a copy-on-write listener list.
 * Iterators over that list see a snapshot that concurrent adds or removes do not change.
 */
package com.yandex.android.websearch;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BatteryWatcher {
    public final CopyOnWriteArrayList mBatteryListeners = new CopyOnWriteArrayList<>();
    public final Context mContext;

    public BatteryWatcher(Application application) {
        this.mContext = application;
    }
}
