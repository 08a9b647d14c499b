/*
 * Adapts network-hosted suggest images to the SuggestImageLoader contract. A subclass supplies
 * getNetworkImage, and both canLoad and with depend on it, so a suggest is loadable exactly when
 * that method returns non-null. The shared drawable loader and size flag are passed unchanged to
 * each request that is created.
 */
package com.yandex.suggest.image.ssdk.network;

import androidx.annotation.NonNull;

import com.yandex.suggest.image.SuggestImageLoader;
import com.yandex.suggest.image.SuggestImageLoaderRequest;
import com.yandex.suggest.image.SuggestImageNetwork;
import com.yandex.suggest.image.network.drawable.DrawableNetworkLoader;
import com.yandex.suggest.model.BaseSuggest;

public abstract class SuggestImageLoaderNetwork implements SuggestImageLoader {

    public final DrawableNetworkLoader mDrawableLoader;
    public final boolean mShouldOverrideSize;

    public SuggestImageLoaderNetwork(DrawableNetworkLoader drawableLoader, boolean shouldOverrideSize) {
        mDrawableLoader = drawableLoader;
        mShouldOverrideSize = shouldOverrideSize;
    }

    @Override
    public final boolean canLoad(BaseSuggest suggest) {
        return getNetworkImage(suggest) != null;
    }

    @NonNull
    @Override
    public final SuggestImageLoaderRequest with(BaseSuggest suggest) {
        SuggestImageNetwork networkImage = getNetworkImage(suggest);
        if (networkImage != null) {
            return new SuggestImageLoaderNetworkRequest(mDrawableLoader, networkImage, mShouldOverrideSize);
        }
        return SuggestImageLoaderRequest.ERROR;
    }

    /**
     * Returning null marks the suggest as having no network image, so with yields ERROR instead of
     * a request.
     */
    public abstract SuggestImageNetwork getNetworkImage(BaseSuggest suggest);
}
