/*
 * Shared factory that creates an AdsShowCounterManagerImpl on each call, passing the delay,
 * provider parameters and suggest state straight through.
 */
package com.yandex.suggest.ads;

import androidx.annotation.NonNull;

import com.yandex.suggest.ShowCounterManager;
import com.yandex.suggest.ShowCounterManagerFactory;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.mvp.SuggestState;

public class AdsShowCounterManagerFactory implements ShowCounterManagerFactory {
    @NonNull
    public static final AdsShowCounterManagerFactory INSTANCE = new AdsShowCounterManagerFactory();

    @NonNull
    @Override
    public ShowCounterManager createShowCounterManager(final int showCounterDelayMs,
                                                       @NonNull final SuggestProviderInternal.Parameters parameters,
                                                       @NonNull final SuggestState suggestState) {
        // A new manager per call, so each one gets its own handler and counting state.
        return new AdsShowCounterManagerImpl(showCounterDelayMs, parameters, suggestState);
    }
}
