/*
 * Suggest event for inserting a suggest, with a name the caller supplies. It adds no keys, so its
 * JSON matches BaseSuggestEvent's output for the same arguments.
 */
package com.yandex.suggest.analitics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.mvp.SuggestPosition;
import com.yandex.suggest.mvp.SuggestState;

public class InsertSuggestEvent extends BaseSuggestEvent {

    public InsertSuggestEvent(@NonNull BaseSuggest suggest, @Nullable SuggestPosition position, @Nullable SuggestState state,
                              @NonNull String eventName, @Nullable String userText) {
        super(suggest, position, state, eventName, userText);
    }
}
