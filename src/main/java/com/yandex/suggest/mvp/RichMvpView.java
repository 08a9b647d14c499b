package com.yandex.suggest.mvp;

import androidx.annotation.Nullable;

import com.yandex.suggest.SuggestsContainer;

/**
 * The suggest view: the omnibox with the list of suggests below it.
 */
public interface RichMvpView extends OmniboxMvpView {
    void showSuggests(@Nullable String queryText, @Nullable SuggestsContainer container);
}
