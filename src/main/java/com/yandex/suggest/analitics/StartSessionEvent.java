package com.yandex.suggest.analitics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.mvp.SuggestState;

/**
 * Event sent when a suggest session starts; it carries the state with the new session id.
 */
public final class StartSessionEvent extends BaseAnalyticsEvent {

    public StartSessionEvent(@NonNull String eventName, @Nullable SuggestState suggestState) {
        super(eventName, suggestState);
    }
}
