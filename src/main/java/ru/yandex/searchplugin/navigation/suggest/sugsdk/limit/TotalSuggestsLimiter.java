/*
 * Caps the total number of suggestions in a source result. The limit is read from a feature
 * parameter on every map call.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.limit;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.TabletFeature;
import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.composite.ResultMapperSuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.helpers.SuggestsContainerHelper;

public final class TotalSuggestsLimiter implements ResultMapperSuggestsSource.Mapper {

    @Override
    public SuggestsSourceResult map(SuggestsSourceResult suggestsSourceResult) {
        final TabletFeature feature = Features.SSDK_TOTAL_SUGGESTS_LIMIT;
        final int maxSuggestions = ConfigCore.getParam_kN8jCws(feature, "max_total_suggests", 4);
        // A zero or negative limit turns the cap off and returns the input object as is. Otherwise
        // the limit, 4 by default, is passed to the helper that builds the limited container.
        if (maxSuggestions <= 0) {
            return suggestsSourceResult;
        }
        final SuggestsContainer result = SuggestsContainerHelper.getLimitedContainer(suggestsSourceResult.mSuggestsContainer, maxSuggestions);
        // The problem list is carried over unchanged, so only the container is trimmed.
        return new SuggestsSourceResult(result, suggestsSourceResult.mSourcesProblemList);
    }
}
