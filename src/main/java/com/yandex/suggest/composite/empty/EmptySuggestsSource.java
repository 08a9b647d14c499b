/*
 * Suggests source that ignores count and input and answers every request with an empty result
 * tagged with its own type.
 */
package com.yandex.suggest.composite.empty;

import androidx.annotation.NonNull;

import com.yandex.suggest.composite.AbstractSuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceResult;

/**
 * Empty suggests source implementation.
 * Always return empty list of suggests.
 */
public class EmptySuggestsSource extends AbstractSuggestsSource {
    private static final String TYPE = "EMPTY";

    @NonNull
    @Override
    public final String getType() {
        return TYPE;
    }

    @NonNull
    @Override
    public final SuggestsSourceResult getSuggests(int count, @NonNull String input) {
        // The empty result is labelled through getType, so it carries the same type string the
        // source reports.
        return SuggestsSourceResult.createEmptyResult(getType());
    }

    @Override
    public final void unsubscribe() {
        // do nothing
    }
}
