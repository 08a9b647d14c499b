/*
 * Adapts a plain StatEventReporter to the NoJsonStatEventReporter interface, so
 * SuggestEventReporter can hold a single type. Only reportError reaches the wrapped reporter.
 */
package com.yandex.suggest.analitics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NoJsonStatReporterWrapper implements NoJsonStatEventReporter {

    public final StatEventReporter mStatEventReporter;

    public NoJsonStatReporterWrapper(@NonNull StatEventReporter statEventReporter) {
        mStatEventReporter = statEventReporter;
    }

    @Override
    public final void reportEvent(@NonNull String eventType, @NonNull AnalyticsEvent eventParameters) {
        // events are not forwarded, only errors are
    }

    @Override
    public final void reportError(@NonNull String message, @Nullable Exception exception) {
        // The message and exception are passed through unchanged, including a null exception.
        mStatEventReporter.reportError(message, exception);
    }
}
