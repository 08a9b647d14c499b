/*
 * Builds the async source that supplies feature suggests to the suggest SDK. Each create call
 * makes a new FeatureSuggestSource from the builder's repository, loading controller, dispatchers
 * and UI scope. That source is combined with an empty source and a predicate object in a
 * PredicateSuggestsSource. The provider, url, state, stat manager and futures manager passed to
 * create are not read.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.featuresuggest;

import com.yandex.browser.kotlin.ActivityCoroutineScope;
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers;
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl;
import com.yandex.browser.kotlin.UiScope;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.composite.async.IAsyncSuggestsSource;
import com.yandex.suggest.composite.async.IAsyncSuggestsSourceBuilder;
import com.yandex.suggest.composite.empty.EmptySuggestsSource;
import com.yandex.suggest.composite.predicate.PredicateSuggestsSource;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

import ru.yandex.featuresuggest.FeatureSuggestRepository;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.SuggestsSourceBuilderFactory$$ExternalSyntheticLambda0;

public final class FeatureSuggestSourceBuilder implements IAsyncSuggestsSourceBuilder {

    public final FeatureSuggestRepository repository;

    public final BrowserLoadingController browserLoadingController;

    public final ApplicationCoroutineDispatchers coroutineDispatcher;

    public final UiScope uiScope;

    /**
     * Takes the concrete dispatcher and scope classes but stores them through their wider types.
     * Every source created later shares these same instances.
     */
    public FeatureSuggestSourceBuilder(FeatureSuggestRepository repository,
                                       BrowserLoadingController browserLoadingController,
                                       ApplicationCoroutineDispatchersImpl coroutineDispatcher,
                                       ActivityCoroutineScope uiScope) {
        this.repository = repository;
        this.browserLoadingController = browserLoadingController;
        this.coroutineDispatcher = coroutineDispatcher;
        this.uiScope = uiScope;
    }

    @Override
    public final IAsyncSuggestsSource create(SuggestProvider provider, String url, SuggestState state,
                                             RequestStatManager requestStatManager,
                                             FuturesManager futuresManager) {
        // A new source is made on every call, so nothing held inside one source carries over to
        // the next. Only the four injected objects are shared between them.
        return new PredicateSuggestsSource(
                new FeatureSuggestSource(
                        repository,
                        browserLoadingController,
                        coroutineDispatcher,
                        uiScope
                ),
                new EmptySuggestsSource(),
                new SuggestsSourceBuilderFactory$$ExternalSyntheticLambda0(2)
        );
    }
}
