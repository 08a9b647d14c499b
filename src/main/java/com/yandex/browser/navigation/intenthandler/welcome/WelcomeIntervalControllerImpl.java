/*
 * Decides whether the welcome cooldown is still running and records when a welcome was shown. The
 * constructor turns the configured intervals from seconds into milliseconds. intervalNotEnded
 * compares System.currentTimeMillis with show timestamps kept in CommonPreferences, and onShow
 * writes those same keys, so the two methods must agree on key names. A non-negative cooldown from
 * the promo config replaces the interval checks entirely.
 */
package com.yandex.browser.navigation.intenthandler.welcome;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.browser.base.utils.SystemTimeProvider;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.FeatureVariant;
import com.yandex.browser.config.VizorFeature;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.startup.XmlStartupInfoParser;

import java.util.concurrent.TimeUnit;

import ru.yandex.searchplugin.welcome.WelcomePromoConfig;

import yads.bl0$$ExternalSyntheticLambda0;

public final class WelcomeIntervalControllerImpl {
    public final long adsWelcomeIntervalMs;
    public final long appWelcomeIntervalMs;
    /**
     * True only when the welcome ad screen is enabled, the switch-off check passes and
     * can_skip_app_welcome is set.
     */
    public final boolean canSkipAppWelcome;
    public final long welcomeIntervalMs;

    public final SystemTimeProvider systemTimeProvider;

    public WelcomeIntervalControllerImpl(FeatureVariant features, SystemTimeProvider systemTimeProvider, XmlStartupInfoParser xmlStartupInfoParser, PreferencesManager preferencesManager) {
        boolean canSkip = false;
        this.systemTimeProvider = systemTimeProvider;
        // Defaults to 604800 s, seven days, which becomes 604,800,000 ms.
        this.appWelcomeIntervalMs = TimeUnit.SECONDS.toMillis(ConfigCore.getParam_kN8jCws(features, "welcome_tab_interval_sec", 604800));
        long intervalSec = 604800;
        // Without the feature the ads interval stays at 604800 s. With it, the parameter value is
        // used, with no fallback default.
        if (features.isEnabled()) {
            intervalSec = (long) features.getIntParamUnchecked("welcome_interval_ads_sec");
        }
        this.adsWelcomeIntervalMs = TimeUnit.SECONDS.toMillis(intervalSec);
        // The general interval defaults to 259200 s, three days, and is overridden the same way
        // when the feature is enabled.
        intervalSec = 259200;
        if (features.isEnabled()) {
            intervalSec = (long) features.getIntParamUnchecked("welcome_interval_sec");
        }
        this.welcomeIntervalMs = TimeUnit.SECONDS.toMillis(intervalSec);
        if (CompositeConditions.isWelcomeAdScreenEnabled()) {
            VizorFeature vizorFeature = Features.WELCOME_AD_SCREEN;
            // When switch_off_enabled is false, the user preference is ignored. Otherwise the
            // stored welcomeAdEnabled value must be true before can_skip_app_welcome is consulted.
            if (!ConfigCore.getParam_gJ3kvFI(vizorFeature, "switch_off_enabled", false) || ((Boolean) preferencesManager.welcomeAdEnabled.retrieve()).booleanValue()) {
                if (ConfigCore.getParam_gJ3kvFI(vizorFeature, "can_skip_app_welcome", false)) {
                    canSkip = true;
                }
            }
        }
        this.canSkipAppWelcome = canSkip;
    }

    /**
     * Returns true while a welcome should still be held back, and false when the relevant interval
     * has passed.
     */
    public final boolean intervalNotEnded(WelcomePromoConfig welcomePromoConfig) {
        boolean notEnded;
        boolean cooldownEnded = true;
        long currentTimeMillis = System.currentTimeMillis();
        Integer cooldownSeconds = null;
        if (welcomePromoConfig != null) {
            Integer num = welcomePromoConfig.cooldownSeconds;
            if (num != null) {
                // A negative cooldown is treated as absent, so the interval checks below decide
                // instead.
                if (num.intValue() < 0) {
                    num = null;
                }
                cooldownSeconds = num;
            }
        }
        if (cooldownSeconds != null) {
            // The last show time falls back to the tab key, then to 0. Example: with a cooldown of
            // 3600 and a last show at 1,000,000 ms, the result stays true up to and including
            // 4,600,000 ms.
            if (currentTimeMillis <= (((long) cooldownSeconds.intValue()) * 1000) + CommonPreferences.getLong("last_welcome_show_time_ms", CommonPreferences.getLong("last_welcome_tab_show_time_ms", 0))) {
                cooldownEnded = false;
            }
            return !cooldownEnded;
        }
        long intervalMs = this.welcomeIntervalMs;
        // Within welcomeIntervalMs of the last show, the method skips to the final return true
        // without looking at the per-kind timestamps.
        if (currentTimeMillis >= CommonPreferences.getLong("last_welcome_show_time_ms", CommonPreferences.getLong("last_welcome_tab_show_time_ms", 0)) + intervalMs) {
            // The ordinal comes from constant 1, and onShow uses the same ordinal to choose which
            // per-kind key to write. Ordinal 0 uses the tab timestamp and 1 uses the ads
            // timestamp.
            int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(1);
            if (ordinal == 0) {
                if (this.canSkipAppWelcome) {
                    notEnded = true;
                } else {
                    notEnded = false;
                }
                // If skipping is allowed and the last tab show is newer than the last ads show,
                // the result is true. Otherwise the app interval, measured from the last tab show,
                // decides.
                if (!notEnded || CommonPreferences.getLong("last_welcome_tab_show_time_ms", 0) <= CommonPreferences.getLong("last_welcome_show_time_ads_ms", 0)) {
                    intervalMs = this.appWelcomeIntervalMs;
                    if (currentTimeMillis < CommonPreferences.getLong("last_welcome_tab_show_time_ms", 0) + intervalMs) {
                        notEnded = true;
                    } else {
                        notEnded = false;
                    }
                } else {
                    notEnded = true;
                }
                return notEnded;
            } else if (ordinal != 1) {
                bl0$$ExternalSyntheticLambda0.m();
                return false;
            } else {
                intervalMs = this.adsWelcomeIntervalMs;
                // Not ended while the current time is before the last ads show plus
                // adsWelcomeIntervalMs. A missing key reads as 0, so the interval has then long
                // passed.
                if (currentTimeMillis >= CommonPreferences.getLong("last_welcome_show_time_ads_ms", 0) + intervalMs) {
                    notEnded = false;
                } else {
                    notEnded = true;
                }
                return notEnded;
            }
        }
        return true;
    }

    /**
     * When skipRecording is true, nothing is written. Otherwise last_welcome_show_time_ms is set
     * together with either the tab or the ads key, chosen by the same ordinal that
     * intervalNotEnded reads.
     */
    public final void onShow(boolean skipRecording) {
        if (!skipRecording) {
            long currentTimeMillis = System.currentTimeMillis();
            CommonPreferences.setLong(currentTimeMillis, "last_welcome_show_time_ms");
            int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(1);
            if (ordinal != 0) {
                if (ordinal != 1) {
                    bl0$$ExternalSyntheticLambda0.m();
                } else {
                    CommonPreferences.setLong(currentTimeMillis, "last_welcome_show_time_ads_ms");
                }
            } else {
                CommonPreferences.setLong(currentTimeMillis, "last_welcome_tab_show_time_ms");
            }
        }
    }
}
