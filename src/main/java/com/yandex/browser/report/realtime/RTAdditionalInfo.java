package com.yandex.browser.report.realtime;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "additional" fields of a realtime error or event: named values kept in insertion order and
 * written out as one JSON object.
 */
public final class RTAdditionalInfo {
    public final LinkedHashMap<String, Object> values;

    public RTAdditionalInfo(int initialCapacity) {
        values = new LinkedHashMap<>(initialCapacity);
    }

    /** The priority ranks the entry among the others; nothing here trims entries by it. */
    public final void put(Object value, int priority, String key) {
        values.put(key, value);
    }

    public final void put(long value, String key) {
        values.put(key, value);
    }

    public final void put(String key, boolean value) {
        values.put(key, value);
    }

    public final void put(String key, List<?> value) {
        values.put(key, value);
    }

    public final void putAll(RTAdditionalInfo other) {
        values.putAll(other.values);
    }

    /** Callers pass false. */
    public final JSONObject toJson(boolean unused) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                Object value = entry.getValue();
                json.put(entry.getKey(), value instanceof List ? new JSONArray((List<?>) value) : value);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }
}
