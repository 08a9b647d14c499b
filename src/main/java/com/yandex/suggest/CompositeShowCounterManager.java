/*
 * Passes each call of a suggest session's show counting on to every counter in the list, in list
 * order. CompositeShowCounterManagerFactory builds the list, one counter for each factory it
 * holds.
 */
package com.yandex.suggest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.model.BaseSuggest;

import java.util.List;

/**
 * Tells every counter of a session about each show and the end of the session.
 */
public class CompositeShowCounterManager implements ShowCounterManager {
    @NonNull
    private final List<ShowCounterManager> mShowCounterManagers;

    /**
     * The list is kept by reference, so counters the caller adds to it later also get the calls.
     */
    public CompositeShowCounterManager(@NonNull final List<ShowCounterManager> showCounterManagers) {
        mShowCounterManagers = showCounterManagers;
    }

    @Override
    public void startContainerShow(@Nullable final SuggestsContainer container) {
        // With an empty list, both calls do nothing.
        for (ShowCounterManager manager : mShowCounterManagers) {
            manager.startContainerShow(container);
        }
    }

    @Override
    public void sessionFinished(@Nullable final BaseSuggest chosenSuggest) {
        for (ShowCounterManager manager : mShowCounterManagers) {
            manager.sessionFinished(chosenSuggest);
        }
    }
}
