/*
 * Tracks the NETWORK_UP event: whether it has happened and which package names were listed for it.
 */
package com.yandex.android.websearch;

import android.text.TextUtils;

import androidx.collection.ArraySet;

import java.util.Arrays;

public final class DaggerWakeUpper$EventData {
    public final DaggerWakeUpper.Event mEvent;
    public boolean mEventHappened;
    public final ArraySet<String> mSet;

    public DaggerWakeUpper$EventData(String packages) {
        this.mSet = new ArraySet<>(0);
        this.mEventHappened = false;
        this.mEvent = DaggerWakeUpper.Event.NETWORK_UP;
        if (!TextUtils.isEmpty(packages)) {
            // Null or empty text leaves the set empty. split keeps inner empty tokens but drops
            // trailing ones, and the set drops repeats, so "a,,a," gives {"a", ""}.
            this.mSet.addAll(Arrays.asList(packages.split(",")));
        }
    }
}
