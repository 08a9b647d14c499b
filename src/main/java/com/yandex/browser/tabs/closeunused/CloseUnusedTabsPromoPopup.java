/*
 * Holds the activity, common popup factory, lazily resolved preferences manager and
 * close-unused-tabs preferences handed in through the constructor, as public final fields that
 * other code reads directly. Its only behaviour is recording, under a fixed key in
 * CommonPreferences, that the promo popup was shown; nothing here reads that key back.
 */
package com.yandex.browser.tabs.closeunused;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.onboarding.CommonPopupFactoryImpl;

public final class CloseUnusedTabsPromoPopup {
    public final Activity activity;
    public final CommonPopupFactoryImpl commonPopupFactory;
    public final Lazy preferencesManager;
    public final CloseUnusedTabsPreferences preferences;

    public CloseUnusedTabsPromoPopup(YandexBrowserMainActivity activity, CommonPopupFactoryImpl commonPopupFactory,
            Lazy preferencesManager,
            CloseUnusedTabsPreferences preferences) {
        this.activity = activity;
        this.commonPopupFactory = commonPopupFactory;
        this.preferencesManager = preferencesManager;
        this.preferences = preferences;
    }

    /** The promo shows once: CloseUnusedTabsPromoController reads this flag before showing it. */
    public final void onPopupShown() {
        CommonPreferences.setBoolean("close_unused_tabs_promo_popup_was_shown", true);
    }
}
