/*
 * Supplies the asynchronous interactor, passing the provider and the request statistics manager
 * straight to its constructor; each call creates a new interactor.
 */
package com.yandex.suggest.composite;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.composite.async.AsyncSuggestsSourceInteractor;
import com.yandex.suggest.network.RequestStatManagerImpl;

public class AsyncSuggestsSourceInteractorFactory implements SuggestsSourceInteractorFactory {
    @Override
    public final SuggestsSourceInteractor create(SuggestProvider suggestProvider, RequestStatManagerImpl requestStatManagerImpl) {
        return new AsyncSuggestsSourceInteractor(suggestProvider, requestStatManagerImpl);
    }
}
