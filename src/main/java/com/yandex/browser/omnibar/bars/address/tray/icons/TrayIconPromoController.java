/*
 * Tracks promo tray icon shows per key and decides whether the promo should still appear, checking
 * stored click and show counts against limits from the SUMMARIZATION_2 feature config.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.TabletFeature;
import com.yandex.browser.payment.PaymentKitFactory;
import com.yandex.browser.perf.MiscHelpers;

public final class TrayIconPromoController {
    public final AppCompatActivity activity;
    public String lastShownTab;

    public TrayIconPromoController(YandexBrowserMainActivity activity, PaymentKitFactory paymentKitFactory) {
        this.activity = activity;
        this.lastShownTab = "";
    }

    /**
     * Repeated calls with the same key update the count once: keys a, a, b update it twice.
     * lastShownTab starts empty, so the first non-empty key counts.
     */
    public final void onPromoTrayIconShown(String key) {
        if (!this.lastShownTab.equals(key)) {
            MiscHelpers.addToPreference(0, 1, "tray_icon_promo_shown_count", "tray_icon_promo_shown_count");
        }
        this.lastShownTab = key;
    }

    public final boolean shouldShowPromoTrayIcon() {
        int clickCount = CommonPreferences.getInt("tray_icon_promo_click_count", 0);
        TabletFeature feature = Features.SUMMARIZATION_2;
        // Both counts must be below their limits; a limit that resolves to 0 blocks a count of 0,
        // e.g. clicks 0 with max 0 gives false.
        boolean belowClickLimit = clickCount < ConfigCore.getParam_kN8jCws(feature, "promo_tray_icon_max_click_count", 0);
        boolean belowShowLimit = CommonPreferences.getInt("tray_icon_promo_shown_count", 0) < ConfigCore.getParam_kN8jCws(feature, "promo_tray_icon_max_shows_count", 0);
        return belowClickLimit && belowShowLimit;
    }
}
