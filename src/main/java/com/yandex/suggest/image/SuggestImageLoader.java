package com.yandex.suggest.image;

import androidx.annotation.NonNull;

import com.yandex.suggest.model.BaseSuggest;

/**
 * Loads the picture shown beside a suggest.
 */
public interface SuggestImageLoader {
    /** Whether this loader has a picture for the suggest. */
    boolean canLoad(@NonNull BaseSuggest suggest);

    @NonNull
    SuggestImageLoaderRequest with(@NonNull BaseSuggest suggest);
}
