/*
 * Posts analytics events through the tracker wrapper and attaches their parameters as key-value
 * pairs. cancel posts the AuthByTrack CANCEL event with the value TokenUtil.maskToken returns for
 * the track id.
 */
package com.yandex.passport.internal.analytics;

import com.yandex.passport.internal.entities.TrackId;
import com.yandex.passport.internal.util.TokenUtil;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import yads.AnalyticsEvent2;

public final class AuthByTrackReporter {
    public final AnalyticsTrackerWrapper tracker;

    public AuthByTrackReporter(AnalyticsTrackerWrapper tracker) {
        this.tracker = tracker;
    }

    /**
     * Builds a new mutable map from the pairs, so a key that is repeated keeps its last value and
     * no pairs gives an empty map.
     */
    public final void postEvent(AnalyticsEvent2 event, Pair... pairs) {
        tracker.postEvent(event, MapsKt.mutableMapOf(Arrays.copyOf(pairs, pairs.length)));
    }

    public final void cancel(TrackId trackId) {
        AnalyticsTrackerEvent$AuthByTrack startEvent = AnalyticsTrackerEvent$AuthByTrack.START;
        AnalyticsTrackerEvent$AuthByTrack cancelEvent = AnalyticsTrackerEvent$AuthByTrack.CANCEL;
        String maskToken = TokenUtil.maskToken(trackId.value);
        // Sends the text "null" when maskToken returns null, so the track_id entry is always
        // present.
        if (maskToken == null) {
            maskToken = "null";
        }
        postEvent(cancelEvent, new Pair("track_id", maskToken));
    }
}
