/*
 * An image loader that declines every suggest: canLoad always returns false and with always hands
 * back the shared error request, so callers never get an image from it.
 */
package com.yandex.suggest.image.ssdk.suggest;

import androidx.annotation.NonNull;

import com.yandex.suggest.image.SuggestImageLoader;
import com.yandex.suggest.image.SuggestImageLoaderRequest;
import com.yandex.suggest.model.BaseSuggest;

/**
 * {@link SuggestImageLoader} который не дает возможно получение изображений
 */
public class SuggestImageLoaderApp implements SuggestImageLoader {

    @Override
    public final boolean canLoad(BaseSuggest baseSuggest) {
        return false;
    }

    @Override
    public final @NonNull SuggestImageLoaderRequest with(@NonNull BaseSuggest baseSuggest) {
        return SuggestImageLoaderRequest.ERROR;
    }

}
