/*
 * Chooses between two mixed results. It returns the main result when it holds any suggest and the
 * additional one otherwise. Neither result is modified, and isFirstReply is ignored.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.urlactions;

import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.composite.zip.AsyncZipMixerSource;

public final class UrlActionsPPSourcesReducer implements AsyncZipMixerSource.Reducer {
    @Override
    public final SuggestsSourceResult reduce(SuggestsSourceResult mainResult, SuggestsSourceResult additionalResult, boolean isFirstReply) {
        if (mainResult.mSuggestsContainer.mSuggests.isEmpty()) {
            return additionalResult;
        }
        return mainResult;
    }
}
