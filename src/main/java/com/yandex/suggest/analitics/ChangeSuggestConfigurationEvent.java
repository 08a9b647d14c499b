package com.yandex.suggest.analitics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.mvp.SuggestState;

/**
 * Event sent when the suggest configuration changes and the session restarts; it carries the
 * state the new session runs with.
 */
public final class ChangeSuggestConfigurationEvent extends BaseAnalyticsEvent {

    public ChangeSuggestConfigurationEvent(@NonNull String eventName, @Nullable SuggestState suggestState) {
        super(eventName, suggestState);
    }
}
