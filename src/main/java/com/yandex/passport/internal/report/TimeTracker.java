/*
 * Records named events stamped with SystemClock.elapsedRealtime, plus string tags, and reports
 * event times as offsets from startTime. Events and tags are synchronized collections; each reader
 * copies one while holding its lock, since iterating a synchronized wrapper needs that lock.
 * Callers set startTime; reset zeroes it and empties both collections.
 */
package com.yandex.passport.internal.report;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class TimeTracker {
    public long startTime;
    public final List<Pair<String, Long>> events = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, String> tags = Collections.synchronizedMap(new LinkedHashMap<>());

    public final ArrayList getAllEventsAttrs() {
        final ArrayList<Pair<String, Long>> list;
        // Snapshot the events under the list's lock
        synchronized (this.events) {
            list = new ArrayList<>(this.events);
        }
        // Read once so every offset in this call uses the same base. Example: start 1000 and an
        // event at 1250 give time 250.
        final long startTime = this.startTime;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        int i = 0;
        int size = list.size();
        while (i < size) {
            Object obj = list.get(i);
            i++;
            Pair pair = (Pair) obj;
            arrayList.add(MapsKt.mapOf(new Pair("event", pair.getFirst()), new Pair("time", Long.valueOf(((Number) pair.getSecond()).longValue() - startTime))));
        }
        return arrayList;
    }

    /**
     * Keys by event name; a repeated name keeps its first position but its last offset, since put
     * overwrites.
     */
    public final LinkedHashMap getLastEventsAttrs() {
        final ArrayList<Pair<String, Long>> list;
        synchronized (this.events) {
            list = new ArrayList<>(this.events);
        }
        final long startTime = this.startTime;
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
        // Capacity never drops below 16, even for an empty list.
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        int i = 0;
        int size = list.size();
        while (i < size) {
            Object obj = list.get(i);
            i++;
            Pair pair = (Pair) obj;
            linkedHashMap.put((String) pair.getFirst(), Long.valueOf(((Number) pair.getSecond()).longValue() - startTime));
        }
        return linkedHashMap;
    }

    public final Map getTagsAttrs() {
        Map map;
        synchronized (this.tags) {
            map = MapsKt.toMap(this.tags);
        }
        return map;
    }

    /**
     * With startTime back at 0, offsets equal raw elapsedRealtime values until a caller sets it
     * again.
     */
    public final void reset() {
        this.startTime = 0L;
        this.events.clear();
        this.tags.clear();
    }

    public final void trackEvent(String event) {
        this.events.add(new Pair<>(event, Long.valueOf(SystemClock.elapsedRealtime())));
    }
}
