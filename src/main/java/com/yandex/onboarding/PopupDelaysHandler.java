/*
 * Records when an onboarding popup was last shown and holds the configured gap between popups,
 * saving each show time both in memory and in preferences.
 */
package com.yandex.onboarding;

import com.yandex.browser.base.utils.SystemTimeProvider;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.FeatureVariant;
import com.yandex.xplat.common.YSDate;

import java.util.concurrent.TimeUnit;

public final class PopupDelaysHandler {
    public final YSDate state;
    public final SystemTimeProvider systemTimeProvider;
    public final long showInterval;

    public PopupDelaysHandler(FeatureVariant features, YSDate state, SystemTimeProvider systemTimeProvider) {
        this.state = state;
        this.systemTimeProvider = systemTimeProvider;
        // The config value is in hours, defaulting to 0; for example, 24 becomes 86,400,000 ms.
        this.showInterval = TimeUnit.HOURS.toMillis(ConfigCore.getParam_kN8jCws(features, "popup_interval", 0));
    }

    public final void updateLastPopupShownTime() {
        // Throws NullPointerException when the provider is null, before any state changes.
        this.systemTimeProvider.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        this.state.value = currentTimeMillis;
        // Stores the same timestamp as state.value, so memory and storage match.
        CommonPreferences.setLong(currentTimeMillis, "next_popup_show_time");
    }
}
