/*
 * Supplies a suggestion's icon from a TintSuggestIconProvider after syncing that provider with the
 * custom style currently returned by mCustomStyleProvider. The style, themed context and tint are
 * cached on the provider instance itself, so anything else sharing that instance sees the update.
 * Because the inherited canLoad and with each call getDrawable, the style is read and compared on
 * every call.
 */
package com.yandex.suggest.image.ssdk.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.adapter.SuggestThemeIconProvider;
import com.yandex.suggest.image.ssdk.drawable.SuggestImageLoaderDrawable;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.richview.adapters.holders.TintSuggestIconProvider;
import com.yandex.suggest.richview.view.SsdkSuggestImageLoaderBuilder$$ExternalSyntheticLambda0;
import com.yandex.suggest.richview.view.ThemeAttrsRetriever;

public class SuggestThemeIconProviderImageLoader extends SuggestImageLoaderDrawable {
    @NonNull
    public final SuggestThemeIconProvider mIconProvider;
    @NonNull
    public final SsdkSuggestImageLoaderBuilder$$ExternalSyntheticLambda0 mCustomStyleProvider;

    public SuggestThemeIconProviderImageLoader(@NonNull SuggestThemeIconProvider iconProvider,
                                               @NonNull SsdkSuggestImageLoaderBuilder$$ExternalSyntheticLambda0 customStyleProvider) {
        mIconProvider = iconProvider;
        mCustomStyleProvider = customStyleProvider;
    }
    @Nullable
    @Override
    public final Drawable getDrawable(@NonNull BaseSuggest suggest) {
        // The style is read anew on each call, so a style change takes effect on the next icon
        // request.
        final int customStyle = (Integer) mCustomStyleProvider.get();
        final TintSuggestIconProvider iconProvider = (TintSuggestIconProvider) mIconProvider;
        final Context context = iconProvider.mContext;
        // Rebuild the themed context and tint only when the custom style changes
        if (iconProvider.mCurrentCustomStyle != customStyle) {
            // Storing the new style first means later calls with the same style skip this rebuild.
            iconProvider.mCurrentCustomStyle = customStyle;
            iconProvider.mCurrentThemedContext = new ContextThemeWrapper(context, customStyle);
            iconProvider.mCurrentTint = ThemeAttrsRetriever.fromCustomStyle(context, customStyle).getColor(40, -1);
        }
        return iconProvider.provideIcon(suggest);
    }

}
