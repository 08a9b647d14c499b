package com.yandex.suggest.analitics;

import androidx.annotation.NonNull;

/**
 * Эту штуку может воспринимать внешняя аналитика
 */
public interface AnalyticsEvent {

    /**
     * Name under which the event is reported. Must not be null.
     */
    @NonNull
    String getEventName();
}
