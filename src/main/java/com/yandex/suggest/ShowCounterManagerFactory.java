/*
 * Makes the show counter of one suggest session from a delay in milliseconds, the provider's
 * parameters and the session's state. CompositeShowCounterManagerFactory joins several of these
 * into one.
 */
package com.yandex.suggest;

import androidx.annotation.NonNull;

import com.yandex.suggest.mvp.SuggestState;

/**
 * Makes a show counter for a suggest session.
 */
public interface ShowCounterManagerFactory {
    @NonNull
    ShowCounterManager createShowCounterManager(int showCounterDelayMs,
                                                @NonNull SuggestProviderInternal.Parameters parameters,
                                                @NonNull SuggestState suggestState);
}
