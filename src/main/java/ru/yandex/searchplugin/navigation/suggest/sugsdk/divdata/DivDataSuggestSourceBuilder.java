/*
 * Gives the suggest framework a factory for the div data source. Each create call builds a new
 * DivDataSuggestSource and wraps it, together with an EmptySuggestsSource, in a
 * PredicateByStateSuggestsSource. That wrapper also receives the predicate given at construction
 * and the current suggest state. The region, provider, request statistics and futures arguments
 * are not used here.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.divdata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.composite.async.IAsyncSuggestsSource;
import com.yandex.suggest.composite.async.IAsyncSuggestsSourceBuilder;
import com.yandex.suggest.composite.empty.EmptySuggestsSource;
import com.yandex.suggest.composite.predicate.PredicateByStateSuggestsSource;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

public final class DivDataSuggestSourceBuilder implements IAsyncSuggestsSourceBuilder {
    @NonNull
    public final String cardId;
    @NonNull
    public final SuggestDivDataProvider dataProvider;
    @NonNull
    public final PredicateByStateSuggestsSource.Predicate entranceOrZeroSuggestPredicate;
    @NonNull
    public final ActivityCallbackDispatcher activityCallbackDispatcher;

    public DivDataSuggestSourceBuilder(
            @NonNull String cardId,
            @NonNull SuggestDivDataProvider divDataProvider,
            @NonNull PredicateByStateSuggestsSource.Predicate entranceOrZeroSuggestPredicate,
            @NonNull ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.cardId = cardId;
        this.dataProvider = divDataProvider;
        this.entranceOrZeroSuggestPredicate = entranceOrZeroSuggestPredicate;
        this.activityCallbackDispatcher = activityCallbackDispatcher;
    }

    @NonNull
    @Override
    public IAsyncSuggestsSource create(@NonNull SuggestProvider suggestProvider, @Nullable String region, @NonNull SuggestState suggestState, @NonNull RequestStatManager requestStatManager, @Nullable FuturesManager futuresManager) {
        // Every call makes a new source, and its constructor registers it with the activity
        // callback dispatcher, so each created source is told when the activity is destroyed.
        return new PredicateByStateSuggestsSource(
                new DivDataSuggestSource(cardId, dataProvider, activityCallbackDispatcher),
                new EmptySuggestsSource(),
                entranceOrZeroSuggestPredicate,
                suggestState
        );
    }
}
