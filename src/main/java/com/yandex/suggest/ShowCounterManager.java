package com.yandex.suggest;

import androidx.annotation.Nullable;

import com.yandex.suggest.model.BaseSuggest;

/**
 * Counts the shows of some kind of suggests (ads, the clipboard) in a suggest session.
 */
public interface ShowCounterManager {
    void startContainerShow(@Nullable SuggestsContainer container);

    void sessionFinished(@Nullable BaseSuggest chosenSuggest);
}
