/*
 * Supplies a suggestion's icon as a drawable from the wrapped icon provider; a null icon makes the
 * inherited canLoad false and the request report an error.
 */
package com.yandex.suggest.image.ssdk.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.adapter.SuggestIconProvider;
import com.yandex.suggest.image.ssdk.drawable.SuggestImageLoaderDrawable;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.richview.adapters.holders.TintSuggestIconProvider;

public class SuggestIconProviderImageLoader extends SuggestImageLoaderDrawable {
    @NonNull
    public final SuggestIconProvider mIconProvider;

    public SuggestIconProviderImageLoader(@NonNull SuggestIconProvider iconProvider) {
        mIconProvider = iconProvider;
    }
    @Nullable
    @Override
    public final Drawable getDrawable(@NonNull BaseSuggest suggest) {
        // The provider must be a TintSuggestIconProvider, or this cast throws ClassCastException.
        return ((TintSuggestIconProvider) mIconProvider).provideIcon(suggest);
    }
}
