/*
 * Posts analytics events through the tracker wrapper; reportResult sends the SocialApplicationBind
 * RESULT event with a single "status" entry.
 */
package com.yandex.passport.internal.analytics;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import yads.AnalyticsEvent2;

public final class AppBindReporter {
    public final AnalyticsTrackerWrapper tracker;

    public AppBindReporter(AnalyticsTrackerWrapper tracker) {
        this.tracker = tracker;
    }

    /**
     * The pairs become a new mutable map, so a key that is repeated keeps its last value.
     */
    public final void postEvent(AnalyticsEvent2 event, Pair... pairs) {
        tracker.postEvent(event, MapsKt.mutableMapOf(Arrays.copyOf(pairs, pairs.length)));
    }

    public final void reportResult(String status) {
        postEvent(AnalyticsTrackerEvent$SocialApplicationBind.RESULT, new Pair("status", status));
    }
}
