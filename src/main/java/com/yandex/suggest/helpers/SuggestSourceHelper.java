/*
 * Turns any suggests source into an asynchronous one, wrapping a synchronous source so that it
 * runs on a given executor.
 */
package com.yandex.suggest.helpers;

import androidx.annotation.NonNull;

import com.yandex.suggest.composite.SuggestsSource;
import com.yandex.suggest.composite.async.AsyncSuggestSourceWrapper;
import com.yandex.suggest.composite.async.IAsyncSuggestsSource;

import java.util.concurrent.ExecutorService;

public final class SuggestSourceHelper {
    private SuggestSourceHelper() {
    }

    /** The source itself when it answers asynchronously, else the source run on the executor. */
    @NonNull
    public static IAsyncSuggestsSource getAsyncSource(@NonNull final SuggestsSource source,
                                                      @NonNull final ExecutorService executorService) {
        // A source that is already asynchronous is returned as is, and the executor goes unused.
        return source instanceof IAsyncSuggestsSource
                ? (IAsyncSuggestsSource) source
                : new AsyncSuggestSourceWrapper(source, executorService);
    }
}
