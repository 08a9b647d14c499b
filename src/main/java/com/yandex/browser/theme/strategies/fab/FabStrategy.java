/*
 * Declares the resources that a floating action button theme provides for scroll, reader playback
 * and translator buttons. Methods ending in ResId return resource ids, while the translator color
 * and drawable getters resolve values from the passed Resources or Context.
 */
package com.yandex.browser.theme.strategies.fab;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public interface FabStrategy {
    int getFabScrollBackgroundResId();

    int getFabScrollImageResId();

    int getAliceReaderFabBackgroundResId();

    int getAliceReaderFabImagePauseResId();

    int getAliceReaderFabImagePlayResId();

    int getAliceReaderFabImageHeadphonesResId();

    int getTranslatorFabBackgroundResId();

    Drawable getTranslatorProgressBarDrawable(Context context);

    int getTranslatorTextRegularColor(Resources resources);

    int getTranslatorTextSuccessColor(Resources resources);

    int getTranslatorLogoIconResId();
}
