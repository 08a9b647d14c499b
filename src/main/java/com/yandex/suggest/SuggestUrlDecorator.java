/*
 * Single-method hook that maps a FullSuggest to a non-null, possibly rewritten FullSuggest.
 */
package com.yandex.suggest;

import androidx.annotation.NonNull;

import com.yandex.suggest.model.FullSuggest;

public interface SuggestUrlDecorator {
    @NonNull
    FullSuggest decorateSuggest(@NonNull final FullSuggest suggest);
}
