/*
 * Delay before the cache-info task may first run: 10000 ms, that is ten seconds.
 */
package com.yandex.browser.cacheinfo;

public abstract class CacheInfoBackgroundTaskKt {
    public static final int INITIAL_SCHEDULING_DELAY_MS = ((int) 10000L);
}
