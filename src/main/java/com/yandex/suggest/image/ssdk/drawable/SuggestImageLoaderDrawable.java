/*
 * Base for loaders whose image is a drawable available at once: subclasses implement only
 * getDrawable, and a non-null result both makes canLoad true and becomes the loaded image.
 */
package com.yandex.suggest.image.ssdk.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.image.Cancellable;
import com.yandex.suggest.image.Cancellables;
import com.yandex.suggest.image.ImageLoadingException;
import com.yandex.suggest.image.SuggestImage;
import com.yandex.suggest.image.SuggestImageBuilder;
import com.yandex.suggest.image.SuggestImageLoader;
import com.yandex.suggest.image.SuggestImageLoaderRequest;
import com.yandex.suggest.model.BaseSuggest;

public abstract class SuggestImageLoaderDrawable implements SuggestImageLoader {
    @Nullable
    public abstract Drawable getDrawable(@NonNull BaseSuggest suggest);

    @Override
    public final boolean canLoad(@NonNull BaseSuggest suggest) {
        return getDrawable(suggest) != null;
    }

    @NonNull
    @Override
    public final SuggestImageLoaderRequest with(@NonNull BaseSuggest suggest) {
        // getDrawable is called again rather than reused from canLoad, so a drawable that became
        // null meanwhile yields a request that reports an error.
        final Drawable drawable = getDrawable(suggest);
        return new Request(drawable);
    }

    public static class Request implements SuggestImageLoaderRequest {
        @Nullable
        public final Drawable mDrawable;

        public Request(@Nullable Drawable drawable) {
            mDrawable = drawable;
        }

        @NonNull
        @Override
        public final Cancellable loadAsync(@NonNull Listener listener) {
            if (mDrawable != null) {
                final SuggestImageBuilder builder = new SuggestImageBuilder();
                // Width, height and background color are passed as -1, and the scale type is a new
                // builder's default.
                final SuggestImage suggestImage =
                        new SuggestImage(mDrawable, -1, -1, builder.mScaleType, -1);
                listener.onSuccess(suggestImage);
            } else {
                new ImageLoadingException();
                listener.onError();
            }
            // The listener has already been called, so there is nothing to cancel.
            return Cancellables.EMPTY;
        }
    }
}
