/*
 * Creates, for each request, a state-switching source. It serves the URL-actions source when
 * UrlActionsPredicate accepts and an empty source otherwise. The predicate is supplied once at
 * construction and shared by every source created here.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.urlactions;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.composite.async.IAsyncSuggestsSource;
import com.yandex.suggest.composite.async.IAsyncSuggestsSourceBuilder;
import com.yandex.suggest.composite.empty.EmptySuggestsSource;
import com.yandex.suggest.composite.predicate.PredicateByStateSuggestsSource;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

public final class UrlActionsSuggestSourceBuilder implements IAsyncSuggestsSourceBuilder {
    public final UrlActionsPredicate urlActionsPredicate;

    public UrlActionsSuggestSourceBuilder(UrlActionsPredicate urlActionsPredicate) {
        this.urlActionsPredicate = urlActionsPredicate;
    }

    @Override
    public final IAsyncSuggestsSource create(SuggestProvider suggestProvider, String service, SuggestState state, RequestStatManager requestStatManager, FuturesManager futuresManager) {
        // Only the suggest state is passed on. The provider, service, request statistics and
        // futures manager are ignored, and each call builds a fresh URL-actions source.
        return new PredicateByStateSuggestsSource(new UrlActionsSuggestSource(), new EmptySuggestsSource(), this.urlActionsPredicate, state);
    }
}
