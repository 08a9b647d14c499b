/*
 * Builds a zero-query suggest source as two nested predicate-gated layers: an outer layer pairs
 * the zero-zero source and predicate, and its second argument is an inner layer pairing the zero
 * source and predicate with an empty source at the bottom. Four raw lazy handles supply the parts,
 * and none is resolved until create runs, so building the builder itself pulls in no source or
 * predicate.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.zero;

import androidx.annotation.NonNull;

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

public final class YazekaZeroSuggestSourceBuilder implements IAsyncSuggestsSourceBuilder {

    /**
     * Raw Lazy handles, so get returns Object; create casts each result, and a handle bound to the
     * wrong type fails there with a ClassCastException rather than at construction.
     */
    public final Lazy zeroSuggestSourceProvider;
    public final Lazy zeroPredicateProvider;
    public final Lazy zeroZeroSuggestSourceProvider;
    public final Lazy zeroZeroPredicateProvider;

    public YazekaZeroSuggestSourceBuilder(final Lazy zeroSuggestSourceProvider,
                                          final Lazy zeroPredicateProvider,
                                          final Lazy zeroZeroSuggestSourceProvider,
                                          final Lazy zeroZeroPredicateProvider) {
        this.zeroSuggestSourceProvider = zeroSuggestSourceProvider;
        this.zeroPredicateProvider = zeroPredicateProvider;
        this.zeroZeroSuggestSourceProvider = zeroZeroSuggestSourceProvider;
        this.zeroZeroPredicateProvider = zeroZeroPredicateProvider;
    }

    @NonNull
    @Override
    public IAsyncSuggestsSource create(@NonNull final SuggestProvider provider,
                                       @NonNull final String clientName,
                                       @NonNull final SuggestState suggestState,
                                       @NonNull final RequestStatManager requestStatManager,
                                       @NonNull final FuturesManager futuresManager) {
        // Each call resolves all four handles and builds a fresh wrapper tree; none of the request
        // arguments is passed on to it.
        return new PredicateSuggestsSource((SuggestsSource) zeroZeroSuggestSourceProvider.get(),
                new PredicateSuggestsSource((SuggestsSource) zeroSuggestSourceProvider.get(),
                        new EmptySuggestsSource(),
                        (PredicateSuggestsSource.Predicate) zeroPredicateProvider.get()),
                (PredicateSuggestsSource.Predicate) zeroZeroPredicateProvider.get());
    }
}
