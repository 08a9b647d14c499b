/*
 * Turns a SearchLib background entry into a performance-stats event name and forwards it to
 * AppPerformanceStatsManagerImpl.
 */
package ru.yandex.searchplugin;

import com.yandex.android.stats.AppPerformanceStatsManagerImpl;
import com.yandex.yatagan.Lazy;

import ru.yandex.searchlib.BackgroundLogger$BackgroundEntry;

public final class SearchLibInitRunnable$SearchlibBackgroundLogger {
    public final Lazy mPerformanceStatsManagerProvider;

    public SearchLibInitRunnable$SearchlibBackgroundLogger(
        Lazy performanceStatsManagerProvider
    ) {
        this.mPerformanceStatsManagerProvider = performanceStatsManagerProvider;
    }

    public final void logStart(BackgroundLogger$BackgroundEntry entry) {
        // Joins the three entry fields with colons: Entry "A", Method "B" and Action "C" give
        // "SEARCHLIB:A:B:C". A null field appears as "null".
        String eventName = "SEARCHLIB:" +
            entry.Entry + ":" +
            entry.Method + ":" +
            entry.Action;
        // The stats manager is fetched from the provider on each call, not at construction.
        Object impl = this.mPerformanceStatsManagerProvider.get();
        ((AppPerformanceStatsManagerImpl) impl).trackBackgroundLaunchStatus(eventName);
    }
}
