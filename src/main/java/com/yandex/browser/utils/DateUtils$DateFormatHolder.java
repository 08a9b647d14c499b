/*
 * Hands out a SimpleDateFormat per pattern, cached separately for each thread because
 * SimpleDateFormat is not thread-safe. The thread-local map sits behind a SoftReference, so the
 * garbage collector may drop it and the next call rebuilds an empty one.
 */
package com.yandex.browser.utils;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class DateUtils$DateFormatHolder {
    public static final ThreadLocal THREADLOCAL_FORMATS = new ThreadLocal();

    public static SimpleDateFormat formatFor(String pattern) {
        ThreadLocal threadLocal = THREADLOCAL_FORMATS;
        SoftReference reference = (SoftReference) threadLocal.get();
        Map hashMap;
        if (reference != null) {
            hashMap = (Map) reference.get();
        } else {
            hashMap = null;
        }
        // Per-thread cache of formats, dropped under memory pressure
        if (hashMap == null) {
            hashMap = new HashMap<>();
            threadLocal.set(new SoftReference<>(hashMap));
        }
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) hashMap.get(pattern);
        if (simpleDateFormat == null) {
            // Locale.US keeps the output of a given pattern the same whatever the device locale
            // is.
            simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
            hashMap.put(pattern, simpleDateFormat);
        }
        return simpleDateFormat;
    }
}
