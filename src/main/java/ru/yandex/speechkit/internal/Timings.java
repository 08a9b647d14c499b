/*
 * A process-wide singleton that appends (event name, SystemClock.elapsedRealtime) pairs to a list
 * kept for each flow id. addEvent is synchronized, so threads can record concurrently. Entries
 * keep their insertion order within a flow, and repeated event names are all kept rather than
 * merged.
 */
package ru.yandex.speechkit.internal;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Records when the named events of each flow happen, in milliseconds since boot. */
public final class Timings {
    private static final Timings INSTANCE = new Timings();

    /**
     * Maps a flow id to its events in recording order. A flow's list is created by its first
     * event.
     */
    private final Map<String, List<Map.Entry<String, Long>>> events = new HashMap<>();

    private Timings() {
    }

    @NonNull
    public static Timings getInstance() {
        return INSTANCE;
    }

    public synchronized void addEvent(@NonNull String flowId, @NonNull String event) {
        List<Map.Entry<String, Long>> flow = events.get(flowId);
        if (flow == null) {
            flow = new ArrayList<>();
            events.put(flowId, flow);
        }
        // elapsedRealtime keeps counting through deep sleep and is unaffected by changes to the
        // wall clock.
        flow.add(new HashMap.SimpleEntry<>(event, SystemClock.elapsedRealtime()));
    }
}
