/*
 * Holds a logs provider and a lazily supplied executor service in public fields; the shown code
 * only stores them.
 */
package ru.yandex.searchplugin.log;

import com.yandex.android.log.LogsProvider;
import com.yandex.yatagan.Lazy;

public final class BottomSheetMissingWhoCallsLogger {
    public final LogsProvider logsProvider;
    public final Lazy executorService;

    public BottomSheetMissingWhoCallsLogger(LogsProvider logsProvider, Lazy executorService) {
        this.logsProvider = logsProvider;
        this.executorService = executorService;
    }
}
