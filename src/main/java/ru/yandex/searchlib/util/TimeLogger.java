/*
 * Declares a thread-safe map from string keys to long values and a constant zero flag, with no
 * methods.
 */
package ru.yandex.searchlib.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings("unused")
public abstract class TimeLogger {
    public static final int initFlag = 0;
    private static final Map<String, Long> sStartTimes = new ConcurrentHashMap<>();
}
