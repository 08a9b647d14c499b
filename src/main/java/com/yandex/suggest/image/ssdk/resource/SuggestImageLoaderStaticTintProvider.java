/*
 * Supplies the icon tint for the current custom style by resolving it from theme attributes and
 * caching the result. The cached tint is reused while the style provider keeps returning the same
 * style id, and a new id triggers a fresh lookup.
 */
package com.yandex.suggest.image.ssdk.resource;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.suggest.helpers.Provider;
import com.yandex.suggest.richview.view.ThemeAttrsRetriever;

class SuggestImageLoaderStaticTintProvider implements TintProvider {
    public final Context mContext;
    public final Provider<Integer> mCustomStyleProvider;

    /**
     * Integer.MIN_VALUE marks that nothing is resolved yet, so the first call with any other style
     * id does the lookup; it is also the tint kept when the attribute is absent.
     */
    public int mCurrentCustomStyle = Integer.MIN_VALUE;
    public int mCurrentTint = Integer.MIN_VALUE;

    public SuggestImageLoaderStaticTintProvider(@NonNull Context context, @NonNull Provider<Integer> customStyleProvider) {
        mContext = context;
        mCustomStyleProvider = customStyleProvider;
    }

    @Override
    public final int getTintColor() {
        int currentCustomStyle = mCustomStyleProvider.get();
        if (currentCustomStyle != mCurrentCustomStyle) {
            final ThemeAttrsRetriever styledAttrs = ThemeAttrsRetriever.fromCustomStyle(mContext, currentCustomStyle);
            // 40 - индекс атрибута цвета иконки в стиле
            mCurrentTint = styledAttrs.getColor(40, Integer.MIN_VALUE);
            mCurrentCustomStyle = currentCustomStyle;
        }

        return mCurrentTint;
    }
}
