/*
 * Measures touch responsiveness by recording how long interactions take. The constructor builds a
 * metrics holder with an empty latency list and an interaction counter, plus a weak handler driven
 * by the observation callback. processInteraction works only while mIsTracking is set: it counts
 * each interaction and keeps up to ten of the larger latencies in a sorted list. trackDownEvent
 * stores an entry for each pointer that goes down, holding its event timestamp.
 */
package com.yandex.pulse.mvi.tracker;

import android.util.SparseArray;

import androidx.annotation.Keep;

import com.yandex.pulse.mvi.MobileVelocityIndexScreenSpecificTracker$$ExternalSyntheticLambda10;
import com.yandex.pulse.mvi.PerformanceTimestamp;
import com.yandex.pulse.mvi.ScreenTouch;
import com.yandex.pulse.mvi.utils.WeakHandler;
import com.yandex.pulse.mvi.utils.WeakHandler$Callback;

import flex.engine.section.ResponsivenessFrameCallback;

import java.util.ArrayList;
import java.util.Collections;

import okhttp3.internal.connection.RouteSelector$Selection;

import org.chromium.ui.widget.ToastManager$$ExternalSyntheticLambda0;

public class ResponsivenessTracker {
    @Keep
    private final WeakHandler$Callback mObservationCallback;
    public final RouteSelector$Selection mResponsivenessMetrics;
    public final MobileVelocityIndexScreenSpecificTracker$$ExternalSyntheticLambda10 mResultCallback;
    public final boolean mOverallObservationEnabled;
    public final long mObservationIntervalMillis;
    public final long mLatencyThresholdMillis;
    public final ResponsivenessFrameCallback mFrameCallback = new ResponsivenessFrameCallback(this);
    /**
     * Maps each pointer id to the info recorded when that pointer went down.
     */
    public final SparseArray mPointerEntries = new SparseArray();
    public final WeakHandler mHandler;
    public boolean mIsTracking = false;
    public boolean mIsFrameCallbackPending = false;

    public ResponsivenessTracker(MobileVelocityIndexScreenSpecificTracker$$ExternalSyntheticLambda10 resultCallback, long observationIntervalMillis, boolean overallObservationEnabled, long latencyThresholdMillis) {
        RouteSelector$Selection selection = new RouteSelector$Selection();
        selection.routes = new ArrayList();
        this.mResponsivenessMetrics = selection;
        this.mObservationCallback = new ResponsivenessTracker$$ExternalSyntheticLambda3(this, 0);
        this.mHandler = new WeakHandler(this.mObservationCallback);
        this.mResultCallback = resultCallback;
        // The interval is at least one second, so 500 becomes 1000 while 3000 stays 3000.
        this.mObservationIntervalMillis = Math.max(observationIntervalMillis, 1000L);
        this.mOverallObservationEnabled = overallObservationEnabled;
        // A negative threshold is raised to zero.
        this.mLatencyThresholdMillis = Math.max(latencyThresholdMillis, 0L);
    }

    public final void processInteraction(Long latency, PerformanceTimestamp eventTimestamp, PerformanceTimestamp paintTimestamp) {
        if (this.mIsTracking) {
            // Uses the larger of the event-to-paint gap and the supplied latency, with a null
            // latency treated as 0; an event at 100 painted at 180 with a latency of 50 gives 80.
            long interactionLatency = Math.max(paintTimestamp.uptimeMillis - eventTimestamp.uptimeMillis, latency != null ? latency.longValue() : 0L);
            RouteSelector$Selection selection = this.mResponsivenessMetrics;
            ArrayList latencies = selection.routes;
            // Counts every tracked interaction, including those too short to be stored below.
            selection.nextRouteIndex++;
            if (interactionLatency > 1) {
                // Keeps at most ten latencies, sorted by the comparator.
                int binarySearch = Collections.binarySearch(latencies, Long.valueOf(interactionLatency), new ToastManager$$ExternalSyntheticLambda0(2));
                // An absent value yields minus the insertion point minus one, so -3 inserts at
                // index 2. This search needs the list already in comparator order, which holds
                // because entries are only added here.
                latencies.add(binarySearch < 0 ? (-binarySearch) - 1 : binarySearch, Long.valueOf(interactionLatency));
                if (latencies.size() > 10) {
                    // Each call inserts at most one value, so removing one entry restores the
                    // limit.
                    latencies.remove(latencies.size() - 1);
                }
            }
        }
    }

    public final void trackDownEvent(ScreenTouch screenTouch) {
        // For ACTION_POINTER_DOWN the pointer index is packed into the action.
        int actionIndex = screenTouch.getActionMasked() == 5 ? (screenTouch.mAction & 0xff00) >> 8 : 0;
        int pointerId = screenTouch.mPointerIds[actionIndex];
        ResponsivenessTracker$PointerInfo pointerInfo = new ResponsivenessTracker$PointerInfo(new PerformanceTimestamp(screenTouch.mEventTime));
        // A new down event for the same pointer id replaces the earlier entry.
        this.mPointerEntries.put(pointerId, pointerInfo);
    }
}
