package com.yandex.pulse.metrics;

/**
 * Facts about the system that the metrics read once.
 */
public final class SysUtils {
    public static final SysUtils INSTANCE = new SysUtils();

    private SysUtils() {}
}
