/*
 * Builds the async source for browsing suggests by gating a lazily resolved source behind a lazily
 * resolved predicate. Each call to create wraps them in a PredicateSuggestsSource, whose fallback
 * is an EmptySuggestsSource. The query text, state, stat manager and futures manager it receives
 * are ignored, so every source built here is configured the same way.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.browsing;

import com.yandex.yatagan.Lazy;
import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.composite.SuggestsSource;
import com.yandex.suggest.composite.async.IAsyncSuggestsSource;
import com.yandex.suggest.composite.async.IAsyncSuggestsSourceBuilder;
import com.yandex.suggest.composite.empty.EmptySuggestsSource;
import com.yandex.suggest.composite.predicate.PredicateSuggestsSource;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

public final class YazekaBrowsingSuggestSourceBuilder implements IAsyncSuggestsSourceBuilder {

    public final Lazy yazekaBrowsingSuggestSource;
    public final Lazy yazekaBrowsingSuggestPredicate;

    public YazekaBrowsingSuggestSourceBuilder(
            Lazy yazekaBrowsingSuggestSource,
            Lazy yazekaBrowsingSuggestPredicate
    ) {
        this.yazekaBrowsingSuggestSource = yazekaBrowsingSuggestSource;
        this.yazekaBrowsingSuggestPredicate = yazekaBrowsingSuggestPredicate;
    }

    @Override
    public final IAsyncSuggestsSource create(
            SuggestProvider suggestProvider,
            String s,
            SuggestState suggestState,
            RequestStatManager requestStatManager,
            FuturesManager futuresManager) {
        // Both Lazy values are resolved here on each create call, not in the constructor, so
        // building this builder does not construct the source or the predicate.
        return new PredicateSuggestsSource(
                (SuggestsSource) yazekaBrowsingSuggestSource.get(),
                new EmptySuggestsSource(),
                (PredicateSuggestsSource.Predicate) yazekaBrowsingSuggestPredicate.get()
        );
    }
}
