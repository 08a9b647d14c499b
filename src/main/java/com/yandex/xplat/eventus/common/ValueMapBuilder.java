/*
 * Collects String-keyed JSONItem values in a LinkedHashMap, so iteration follows first-insertion
 * order. The setters write straight into the public map and replace any earlier value for the same
 * key. __plus merges two builders into a fresh one without changing either.
 */
package com.yandex.xplat.eventus.common;

import com.yandex.xplat.common.IntegerJSONItem;
import com.yandex.xplat.common.JSONItem;
import com.yandex.xplat.common.StringJSONItem;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ValueMapBuilder {
    public final LinkedHashMap map;

    // Every kind starts with an empty map.
    public ValueMapBuilder(int kind) {
        this.map = new LinkedHashMap();
    }

    public ValueMapBuilder(Map map) {
        this.map = new LinkedHashMap();
        // Each entry of the raw map is cast here, so a key that is not a String or a value that is
        // not a JSONItem fails with ClassCastException.
        for (Map.Entry entry : ((Set<Map.Entry>) map.entrySet())) {
            this.map.put((String) entry.getKey(), (JSONItem) entry.getValue());
        }
    }

    public ValueMapBuilder __plus(ValueMapBuilder value) {
        Map result = new LinkedHashMap();

        for (Map.Entry entry : ((Set<Map.Entry>) this.map.entrySet())) {
            result.put((String) entry.getKey(), (JSONItem) entry.getValue());
        }

        // The argument's entries go in second, so on a shared key its value wins while the key
        // keeps this map's position: {a:1,b:2} + {b:3,c:4} gives {a:1,b:3,c:4}.
        for (Map.Entry entry : ((Set<Map.Entry>) value.map.entrySet())) {
            result.put((String) entry.getKey(), (JSONItem) entry.getValue());
        }

        return new ValueMapBuilder(result);
    }

    public void setString(String key, String value) {
        putStringItem(value, this.map, key);
    }

    // Moved here, body unchanged, from CardOrigin$EnumUnboxingLocalUtility (this is its only caller).
    public static void putStringItem(String value, LinkedHashMap map, String key) {
        map.put(key, new StringJSONItem(value));
    }

    public void setInt64(long value,  String key) {
        this.map.put(key, new IntegerJSONItem(value, true));
    }

    public void setEventName(String eventName) {
        setString("event_name", eventName);
    }

    // The capability ReplayCache role (save, traverse) moved to
    // com.yandex.quark.contracts.internal.consumer.cache.CapabilityReplayCache.
}
