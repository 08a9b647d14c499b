/*
 * Posts analytics events through the tracker wrapper, turning the given key-value pairs into a new
 * mutable map in which a repeated key keeps its last value.
 */
package com.yandex.passport.internal.analytics;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import yads.AnalyticsEvent2;

public final class SocialBrowserReporter {
    public final AnalyticsTrackerWrapper tracker;

    public SocialBrowserReporter(AnalyticsTrackerWrapper tracker) {
        this.tracker = tracker;
    }

    public final void postEvent(AnalyticsEvent2 event, Pair... pairs) {
        tracker.postEvent(event, MapsKt.mutableMapOf(Arrays.copyOf(pairs, pairs.length)));
    }
}
