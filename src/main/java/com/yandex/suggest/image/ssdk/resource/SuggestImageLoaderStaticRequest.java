package com.yandex.suggest.image.ssdk.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.AnyThread;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.yandex.suggest.image.Cancellable;
import com.yandex.suggest.image.Cancellables;
import com.yandex.suggest.image.ImageLoadingException;
import com.yandex.suggest.image.SuggestImage;
import com.yandex.suggest.image.SuggestImageBuilder;
import com.yandex.suggest.image.SuggestImageLoaderRequest;

/**
 * Загрузчик локальных ресурсов, на вход получает {@link DrawableRes} и загружает по нему иконку из {@link #mContext}
 * Красит в цвет returned by {@link #mTintProvider}
 * Выдает саму загруженную иконку
 */
class SuggestImageLoaderStaticRequest implements SuggestImageLoaderRequest {
    public final Context mContext;

    public final TintProvider mTintProvider;

    @DrawableRes
    public final int mDrawableResId;

    /**
     * @param context    нужен для загрузки иконки не важно из какой конкретно активити лоадер создан
     * @param drawableId валидное значение подстановки в {@link ResourcesCompat#getDrawable(Resources, int, Resources.Theme)}
     */
    @AnyThread
    public SuggestImageLoaderStaticRequest(@NonNull Context context, @NonNull TintProvider provider,
                                           @DrawableRes int drawableId) {
        mContext = context;
        mTintProvider = provider;
        mDrawableResId = drawableId;
    }

    @NonNull
    @Override
    public final Cancellable loadAsync(@NonNull Listener listener) {
        final Context context = mContext;
        final Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), mDrawableResId, context.getTheme());
        final Drawable bitmapDrawable;
        if (drawable != null) {
            final int color = mTintProvider.getTintColor();
            // Integer.MIN_VALUE is the provider's "no tint" marker, so the drawable keeps its own
            // colors.
            if (color != Integer.MIN_VALUE) {
                drawable.setTint(color);
            }
            bitmapDrawable = drawable;
        } else {
            bitmapDrawable = null;
        }

        if (bitmapDrawable != null) {
            final SuggestImageBuilder builder = new SuggestImageBuilder();
            // The scale type is the default of a freshly built SuggestImageBuilder.
            final SuggestImage suggestImage = new SuggestImage(bitmapDrawable, -1, -1, builder.mScaleType, -1);
            listener.onSuccess(suggestImage);
        } else {
            new ImageLoadingException();
            listener.onError();
        }
        return Cancellables.EMPTY;
    }

}
