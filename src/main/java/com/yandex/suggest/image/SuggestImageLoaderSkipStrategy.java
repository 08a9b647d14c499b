package com.yandex.suggest.image;

import androidx.annotation.NonNull;

import com.yandex.suggest.model.BaseSuggest;

/**
 * Tells when a loader must not load the picture of a suggest.
 */
public interface SuggestImageLoaderSkipStrategy {
    boolean skipImageLoading(@NonNull SuggestImageLoader imageLoader, @NonNull BaseSuggest suggest);
}
