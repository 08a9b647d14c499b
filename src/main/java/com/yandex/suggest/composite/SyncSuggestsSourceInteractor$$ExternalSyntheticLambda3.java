/*
 * Callable that SyncSuggestsSourceInteractor$1 schedules after a suggests result to fetch a blue
 * link suggest; its call dereferences the interactor's default suggest provider and returns null
 * as the result.
 */
package com.yandex.suggest.composite;

import com.yandex.suggest.SuggestsContainer;

import java.util.concurrent.Callable;

public final class SyncSuggestsSourceInteractor$$ExternalSyntheticLambda3 implements Callable {
    public final SyncSuggestsSourceInteractor f$0;

    /**
     * Only the interactor is stored; the container, query and cursor position are accepted but not
     * kept.
     */
    public SyncSuggestsSourceInteractor$$ExternalSyntheticLambda3(SyncSuggestsSourceInteractor syncSuggestsSourceInteractor, SuggestsContainer suggestsContainer, String userQuery, int cursorPosition) {
        this.f$0 = syncSuggestsSourceInteractor;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SyncSuggestsSourceInteractor syncSuggestsSourceInteractor = this.f$0;
        // Throws NullPointerException here if the interactor has no default suggest provider.
        syncSuggestsSourceInteractor.mDefaultSuggestProvider.getClass();
        // no blue link suggest is provided
        return null;
    }
}
