package com.yandex.xplat.common;

import java.util.LinkedHashMap;

public abstract class Log {

    /**
     * This single static map is shared across the whole process and keeps insertion order.
     * LinkedHashMap is not synchronized, so threads sharing it need their own locking.
     */
    public static final LinkedHashMap loggers = new LinkedHashMap<>();

    /** Writes an error message to the system log. */
    public static void error(String message) {
        android.util.Log.e("xplat", message);
    }
}
