/*
 * Common interface for deferred tracking events that the manager queues and later applies through
 * log.
 */
package com.yandex.android.stats;

import com.yandex.android.log.LogsProvider;

public interface AppPerformanceStatsManagerImpl$State {
    void log(LogsProvider logsProvider);
}
