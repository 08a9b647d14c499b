package ru.yandex.searchplugin.navigation.suggest;

import android.content.Context;
import android.view.View;

import com.yandex.suggest.SuggestTransparencyPolicy;
import com.yandex.yazeka.YazekaSuggestTransparencyPolicy;

/**
 * Colours the suggest view's background, unless the transparency policy asks for a transparent
 * one. Moved, body unchanged, out of ru.yandex.searchplugin.portal.api2.DivServices (kind 4,
 * created only by SuggestViewSuggestSdkController).
 */
public final class SuggestViewSuggestSdkController$BackgroundHelper {
    public final Object layout;
    public Object promo;

    public SuggestViewSuggestSdkController$BackgroundHelper(YazekaSuggestTransparencyPolicy transparencyPolicy, View backgroundView) {
        this.layout = transparencyPolicy;
        this.promo = backgroundView;
    }

    public void setColor(int i) {
        Context context;
        View view = (View) this.promo;
        if (view != null && (context = view.getContext()) != null) {
            // i is passed to getColor, so it is a color resource id, not a color value. When the
            // policy asks for a transparent background, a fixed resource replaces it. Nothing
            // happens without a view or a context.
            view.setBackgroundColor(context.getColor(((YazekaSuggestTransparencyPolicy) ((SuggestTransparencyPolicy) this.layout)).shouldUseTransparentBackground() ? 17170445 : i));
        }
    }
}
