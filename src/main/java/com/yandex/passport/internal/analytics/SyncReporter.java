/*
 * Posts analytics events through the tracker wrapper. postEvent copies the varargs pairs into a
 * new mutable map, and no pairs gives an empty map.
 */
package com.yandex.passport.internal.analytics;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import yads.AnalyticsEvent2;

public final class SyncReporter {
    public final AnalyticsTrackerWrapper tracker;

    public SyncReporter(AnalyticsTrackerWrapper tracker) {
        this.tracker = tracker;
    }

    public final void postEvent(AnalyticsEvent2 event, Pair... pairs) {
        tracker.postEvent(event, MapsKt.mutableMapOf(Arrays.copyOf(pairs, pairs.length)));
    }
}
