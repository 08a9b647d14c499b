/*
 * Image loader that never handles a suggestion: canLoad is always false and with returns the error
 * request, so a composite always filters it out.
 */
package com.yandex.suggest.image.ssdk.adapter;

import androidx.annotation.NonNull;

import com.yandex.suggest.image.SuggestImageLoader;
import com.yandex.suggest.image.SuggestImageLoaderRequest;
import com.yandex.suggest.model.BaseSuggest;

public class IconProviderImageLoader implements SuggestImageLoader {

    @Override
    public final boolean canLoad(@NonNull BaseSuggest suggest) {
        return false;
    }

    @NonNull
    @Override
    public final SuggestImageLoaderRequest with(@NonNull BaseSuggest suggest) {
        return SuggestImageLoaderRequest.ERROR;
    }
}
