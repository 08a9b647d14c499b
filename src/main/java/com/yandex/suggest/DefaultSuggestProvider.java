package com.yandex.suggest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.model.DataForLog;
import com.yandex.suggest.model.FullSuggest;

/**
 * Gives the suggest that stands for the typed text itself: what happens when the user just
 * presses enter.
 */
public interface DefaultSuggestProvider {
    DataForLog DEFAULT_TEXT_DATA_FOR_LOG = new DataForLog("fulltext", "default", "local");
    DataForLog DEFAULT_NAV_DATA_FOR_LOG = new DataForLog("nav", "default", "local");

    @Nullable
    FullSuggest getDefaultSuggest(@NonNull String query);
}
