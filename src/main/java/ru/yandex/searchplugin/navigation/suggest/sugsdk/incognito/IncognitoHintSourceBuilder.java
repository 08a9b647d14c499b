/*
 * Assembles the asynchronous source that the suggest pipeline uses for the incognito hint. Each
 * create call wraps a new IncognitoHintSource and a new EmptySuggestsSource in a
 * PredicateSuggestsSource. The shared incognitoHintPredicate then picks which of the two answers a
 * request: the hint for an incognito tab with an empty query, and the empty source otherwise.
 * Predicate checks and source work run on the provider's single-thread executor.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.incognito;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.composite.async.IAsyncSuggestsSource;
import com.yandex.suggest.composite.async.IAsyncSuggestsSourceBuilder;
import com.yandex.suggest.composite.empty.EmptySuggestsSource;
import com.yandex.suggest.composite.predicate.PredicateSuggestsSource;
import com.yandex.suggest.helpers.ExecutorProvider;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

import java.util.concurrent.ExecutorService;

public final class IncognitoHintSourceBuilder implements IAsyncSuggestsSourceBuilder {

    public final IncognitoHintPredicate incognitoHintPredicate;
    public final String incognitoAboutUrl;
    public final String suggestTitle;

    public IncognitoHintSourceBuilder(IncognitoHintPredicate incognitoHintPredicate,
                                      String incognitoAboutUrl, String suggestTitle) {
        this.incognitoHintPredicate = incognitoHintPredicate;
        this.incognitoAboutUrl = incognitoAboutUrl;
        this.suggestTitle = suggestTitle;
    }

    @Override
    public IAsyncSuggestsSource create(SuggestProvider suggestProvider, String s,
                                       SuggestState suggestState,
                                       RequestStatManager requestStatManager,
                                       FuturesManager futuresManager) {
        // The cast requires the given provider to also implement SuggestProviderInternal, because
        // the executor is reachable only through that interface. Any other provider makes create
        // throw ClassCastException here.
        final SuggestProviderInternal suggestProviderInternal = (SuggestProviderInternal) suggestProvider;
        final ExecutorProvider executorProvider = suggestProviderInternal.getProviderParameters().mExecutorProvider;
        final ExecutorService executorService = executorProvider.getSingleThreadExecutor();
        return new PredicateSuggestsSource(new IncognitoHintSource(incognitoAboutUrl, suggestTitle),
                new EmptySuggestsSource(), incognitoHintPredicate, executorService);
    }

}
