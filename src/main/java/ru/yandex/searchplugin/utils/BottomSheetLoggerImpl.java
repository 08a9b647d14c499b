/*
 * Only stores the LogsProvider given at construction in a public final field.
 */
package ru.yandex.searchplugin.utils;

import com.yandex.android.log.LogsProvider;

public final class BottomSheetLoggerImpl {
    public final LogsProvider logsProvider;

    public BottomSheetLoggerImpl(LogsProvider logsProvider) {
        this.logsProvider = logsProvider;
    }
}
