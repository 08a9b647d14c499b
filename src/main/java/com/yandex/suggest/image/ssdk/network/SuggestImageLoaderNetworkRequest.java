/*
 * Turns one network image into a request that, when started, fetches the drawable by the image URL
 * through the shared DrawableNetworkLoader. The inner adapter converts the loader's callbacks into
 * calls on the request Listener. On success it wraps the drawable into a SuggestImage, built from
 * the network image and size flag of the enclosing request.
 */
package com.yandex.suggest.image.ssdk.network;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.yandex.suggest.image.Cancellable;
import com.yandex.suggest.image.ImageLoadingException;
import com.yandex.suggest.image.SuggestImage;
import com.yandex.suggest.image.SuggestImageLoaderRequest;
import com.yandex.suggest.image.SuggestImageNetwork;
import com.yandex.suggest.image.factory.SuggestImageFactory;
import com.yandex.suggest.image.network.drawable.DrawableNetworkLoader;
import com.yandex.suggest.image.network.drawable.DrawableNetworkLoaderListener;

class SuggestImageLoaderNetworkRequest implements SuggestImageLoaderRequest {

    @NonNull
    public final DrawableNetworkLoader mDrawableLoader;
    @NonNull
    public final SuggestImageNetwork mNetworkImage;
    public final boolean mShouldOverrideSize;

    public SuggestImageLoaderNetworkRequest(@NonNull DrawableNetworkLoader drawableLoader,
                                            @NonNull SuggestImageNetwork networkImage,
                                            boolean shouldOverrideSize) {
        mDrawableLoader = drawableLoader;
        mNetworkImage = networkImage;
        mShouldOverrideSize = shouldOverrideSize;
    }

    @Override
    public final Cancellable loadAsync(@NonNull final Listener listener) {
        // The URL is turned into a string because the drawable loader keys both its cache and its
        // requests by string. The returned Cancellable is whatever the drawable loader hands back.
        String url = mNetworkImage.mUrl.toString();
        DrawableNetworkLoaderAdapter requestListener = new DrawableNetworkLoaderAdapter(listener);
        return mDrawableLoader.loadAsync(url, requestListener);
    }

    /**
     * A non-static inner class, so each adapter reads mNetworkImage and mShouldOverrideSize of the
     * request that created it.
     */
    public class DrawableNetworkLoaderAdapter implements DrawableNetworkLoaderListener {

        @NonNull
        public final Listener mRequestListener;

        public DrawableNetworkLoaderAdapter(@NonNull Listener requestListener) {
            mRequestListener = requestListener;
        }

        @Override
        public final void onError(@NonNull ImageLoadingException error) {
            // the error details are not passed on to the request listener
            mRequestListener.onError();
        }

        @Override
        public final void onSuccess(@NonNull Drawable drawable) {
            // Combines the network image description with the loaded drawable, and forwards
            // mShouldOverrideSize as given at construction.
            SuggestImage suggestImage = SuggestImageFactory
                    .fromNetwork(mNetworkImage, drawable, mShouldOverrideSize);
            mRequestListener.onSuccess(suggestImage);
        }
    }
}
