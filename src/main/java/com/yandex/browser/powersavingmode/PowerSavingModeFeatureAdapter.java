/*
 * Holds power saving configuration values and a static availability check.
 */
package com.yandex.browser.powersavingmode;

import com.yandex.browser.config.Config;

public final class PowerSavingModeFeatureAdapter {

    public int mDefaultThreshold;
    public boolean mDisableAnimations;
    public boolean mDisableReadability;
    public boolean mLimitCssAnimations;
    public boolean mSettingsMenuItemEnable;

    /**
     * Returns the negation of the Config check it calls; PowerSavingModeController treats false as
     * the mode being off.
     */
    public static boolean isEnabled() {
        return !Config.isYandexAuto();
    }
}
