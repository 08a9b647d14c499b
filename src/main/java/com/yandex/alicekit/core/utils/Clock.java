/*
 * Holds one shared default instance for callers to use.
 */
package com.yandex.alicekit.core.utils;

public final class Clock {
    public static final Clock sDefault = new Clock();
}
