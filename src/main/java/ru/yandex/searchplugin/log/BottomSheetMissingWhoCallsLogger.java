/*
 * Stores a LogsProvider and a provider implementation. Both are set once by the constructor and
 * exposed as public final fields.
 */
package ru.yandex.searchplugin.log;

import com.yandex.android.log.LogsProvider;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;

public final class BottomSheetMissingWhoCallsLogger {
    public final LogsProvider logsProvider;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl executorService;

    public BottomSheetMissingWhoCallsLogger(LogsProvider logsProvider, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl executorService) {
        this.logsProvider = logsProvider;
        this.executorService = executorService;
    }
}
