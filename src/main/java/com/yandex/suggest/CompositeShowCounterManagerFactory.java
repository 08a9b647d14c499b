/*
 * Builds a CompositeShowCounterManager for a suggest session by asking each held factory for its
 * own counter, passing every one the same delay, parameters and state. Factories are held by
 * adding them to the public set. Because the set is a LinkedHashSet, a factory added twice is held
 * once, and counters are made in the order the factories were first added.
 */
package com.yandex.suggest;

import androidx.annotation.NonNull;

import com.yandex.suggest.mvp.SuggestState;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Makes one counter of each factory it holds and joins them; a factory is held once.
 */
public class CompositeShowCounterManagerFactory implements ShowCounterManagerFactory {
    @NonNull
    public final Set<ShowCounterManagerFactory> mShowCounterManagerFactories = new LinkedHashSet<>();

    @NonNull
    @Override
    public CompositeShowCounterManager createShowCounterManager(final int showCounterDelayMs,
                                                                @NonNull final SuggestProviderInternal.Parameters parameters,
                                                                @NonNull final SuggestState suggestState) {
        // Sized to the set so the list never grows. With no factories, the composite counts
        // nothing.
        final List<ShowCounterManager> managers = new ArrayList<>(mShowCounterManagerFactories.size());
        for (ShowCounterManagerFactory factory : mShowCounterManagerFactories) {
            managers.add(factory.createShowCounterManager(showCounterDelayMs, parameters, suggestState));
        }
        return new CompositeShowCounterManager(managers);
    }
}
