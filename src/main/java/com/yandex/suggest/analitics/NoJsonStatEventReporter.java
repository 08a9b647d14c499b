package com.yandex.suggest.analitics;

import androidx.annotation.NonNull;

/**
 * A reporter that takes the suggest events as objects, besides the errors.
 */
public interface NoJsonStatEventReporter extends StatEventReporter {
    void reportEvent(@NonNull String eventType, @NonNull AnalyticsEvent event);
}
