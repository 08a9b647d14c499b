/*
 * Holds one static thread-safe map from string keys to lists of long values, created when the
 * class loads.
 */
package com.yandex.smartcam.util;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class TimeLogger {

    private static final ConcurrentHashMap<String, List<Long>> initialized;

    static {
        initialized = new ConcurrentHashMap<>();
    }
}
