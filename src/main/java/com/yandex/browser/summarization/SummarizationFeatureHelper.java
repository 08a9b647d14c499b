/*
 * Decides once, at construction, whether the long article tooltip for summarization may be shown.
 * It uses config parameters, stored preferences and whether the promo popup was seen; later
 * changes to those values do not update the field.
 */
package com.yandex.browser.summarization;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.TabletFeature;
import com.yandex.iot.alice.di.AliceModule;

public final class SummarizationFeatureHelper {
    public final boolean shouldShowLongArticleTooltip;

    public SummarizationFeatureHelper(AliceModule aliceModule) {
        boolean menuTooltipPending;
        boolean shouldShow = false;
        TabletFeature tabletFeature = Features.SUMMARIZATION;
        if (ConfigCore.getParam_gJ3kvFI(tabletFeature, "summarization_menu_tooltip_enabled", false) && !CommonPreferences.getBoolean("summarization_tooltip_was_shown", false)) {
            menuTooltipPending = true;
        } else {
            menuTooltipPending = false;
        }
        // Needs the promo popup off or already shown, no pending menu tooltip, and a show count
        // below the configured limit. With a limit of 3, count 2 passes and count 3 fails; the
        // default limit of 0 never passes.
        if ((!ConfigCore.getParam_gJ3kvFI(tabletFeature, "promo_popup_enabled", false) || aliceModule.getWasPromoPopupShown()) && !menuTooltipPending && CommonPreferences.getInt("summarization_long_article_tooltip_showing_count", 0) < ConfigCore.getParam_kN8jCws(tabletFeature, "long_article_tooltip_show_count", 0)) {
            shouldShow = true;
        }
        this.shouldShowLongArticleTooltip = shouldShow;
    }
}
