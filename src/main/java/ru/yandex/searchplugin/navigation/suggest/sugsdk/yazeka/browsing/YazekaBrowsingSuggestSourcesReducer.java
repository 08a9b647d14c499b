/*
 * Merges zipped async results. The newer result is kept only when it is the last one and contains
 * suggests; otherwise the earlier result stands.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.browsing;

import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.composite.zip.AsyncZipMixerSource;

public final class YazekaBrowsingSuggestSourcesReducer implements AsyncZipMixerSource.Reducer {

    @Override
    public final SuggestsSourceResult reduce(
            final SuggestsSourceResult prevResult,
            final SuggestsSourceResult newResult,
            final boolean isLast
    ) {
        // Example: a last result with two suggests replaces prevResult, while a last result with
        // none, or any non-last result, returns prevResult unchanged.
        if (isLast && !newResult.mSuggestsContainer.mSuggests.isEmpty()) {
            return newResult;
        } else {
            return prevResult;
        }
    }
}
