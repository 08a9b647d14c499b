/*
 * Creates a SuggestsSourceInteractor from a suggest provider and the concrete request statistics
 * manager.
 */
package com.yandex.suggest.composite;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.network.RequestStatManagerImpl;

/**
 * @see AsyncSuggestsSourceInteractorFactory
 */
public interface SuggestsSourceInteractorFactory {

    SuggestsSourceInteractor create(SuggestProvider suggestProvider, RequestStatManagerImpl requestStatManagerImpl);
}
