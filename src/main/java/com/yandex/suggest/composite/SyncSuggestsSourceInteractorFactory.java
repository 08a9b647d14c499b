/*
 * Deprecated factory that builds a new SyncSuggestsSourceInteractor for each call. Each interactor
 * gets its own futures manager and subscriptions.
 */
package com.yandex.suggest.composite;

import androidx.annotation.NonNull;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.network.RequestStatManagerImpl;

@Deprecated
public class SyncSuggestsSourceInteractorFactory implements SuggestsSourceInteractorFactory {
    @Override
    public SuggestsSourceInteractor create(@NonNull SuggestProvider suggestProvider, @NonNull RequestStatManagerImpl requestStatManager) {
        return new SyncSuggestsSourceInteractor(suggestProvider, requestStatManager);
    }
}
