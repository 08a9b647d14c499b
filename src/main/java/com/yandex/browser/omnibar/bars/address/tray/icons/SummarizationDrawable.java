/*
 * Builds the summarization tray drawable, taking its padding from resources and choosing its icon
 * resource from feature flags once, at construction. getIconResource checks four cases in order:
 * the 2025 redesign parameter; the stage 2 promo tray icons, where the shouldShowPromo callback
 * picks the promo or default image; the 2024 omnibox redesign; and finally the base icon.
 * isSummarization2PromoEnabled matches the second branch and is true only when promo icons are on
 * and the redesign parameter is off.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.DrawableRes;

import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.yazeka.R;

public final class SummarizationDrawable extends TrayIconDrawable {

    public final SummarizationIcon$$ExternalSyntheticLambda1 shouldShowPromo;

    public SummarizationDrawable(Context context, SwitchThemeController themeController, SummarizationIcon$$ExternalSyntheticLambda1 shouldShowPromo) {
        // Both values are computed by static helpers before the superclass constructor runs,
        // because instance fields are not yet set at that point.
        super(context, themeController, getPaddingPixelSize(context), getIconResource(shouldShowPromo));
        this.shouldShowPromo = shouldShowPromo;
    }

    private static int getPaddingPixelSize(Context context) {
        Resources resources = context.getResources();
        Config.isStartApp();
        Config.isSearchApp();
        // The padding is the same dimension resource in every configuration.
        return resources.getDimensionPixelSize(R.dimen.bro_custo_omnibox_tray_icon_padding);
    }

    @DrawableRes
    private static int getIconResource(SummarizationIcon$$ExternalSyntheticLambda1 shouldShowPromo) {
        if (ConfigCore.getParam_gJ3kvFI(Features.NEURO_QUESTION, "summarization_icons_redesign_enabled", false)) {
            return R.drawable.bro_summarization_icon_2025;
        } else if (Features.SUMMARIZATION_2.isPromoTrayIconsEnabled()) {
            // The callback's answer at construction time picks the image, and its result must be a
            // Boolean or the cast fails.
            return ((Boolean) shouldShowPromo.invoke()).booleanValue() ? R.drawable.bro_summarization_icon_stage2_promo : R.drawable.bro_summarization_icon_stage2_default;
        } else if (Features.OMNIBOX_REDESIGN_2024.isEnabled()) {
            return R.drawable.bro_summarization_icon_2024;
        } else {
            return R.drawable.bro_summarization_icon;
        }
    }

    public static boolean isSummarization2PromoEnabled() {
        return Features.SUMMARIZATION_2.isPromoTrayIconsEnabled()
                && !ConfigCore.getParam_gJ3kvFI(Features.NEURO_QUESTION, "summarization_icons_redesign_enabled", false);
    }
}
