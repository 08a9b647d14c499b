package com.yandex.report;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Container of parameters passed to logging functions.
 */
public final class ReportBundle {
    /**
     * Values may be a String, a List of ReportBundle or String, or a nested Map, depending on which put
     * method was used. Keys that are reused overwrite earlier values.
     */
    public final HashMap<String, Object> mParams;

    public ReportBundle() {
        mParams = new HashMap<>();
    }

    /**
     * The argument has no effect; the map always starts with capacity 2.
     */
    public ReportBundle(int n) {
        mParams = new HashMap<>(2);
    }

    public void put(String key, String value) {
        mParams.put(key, value);
    }

    public void put(final String key, List<?> values) {
        mParams.put(key, values);
    }

    public void putSubParameters(String key, Map<String, Object> parameters) {
        mParams.put(key, parameters);
    }

    @Override
    public String toString() {
        return "ReportBundle[" + mParams + "]";
    }
}
