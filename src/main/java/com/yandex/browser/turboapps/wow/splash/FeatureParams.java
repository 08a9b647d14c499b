/*
 * Reads the TURBO_APPS feature's splash settings once, when the class loads, into constants. When
 * the feature is off, every number is 0 and both flags are false.
 */
package com.yandex.browser.turboapps.wow.splash;

import com.yandex.browser.config.Features;
import com.yandex.browser.config.UpliftFeature;

public abstract class FeatureParams {
    public static final long FADEOUT_DURATION;
    public static final long MIN_STAY_DURATION;
    public static final boolean SHOW_ERRORS_ENABLED;
    public static final boolean SHOW_TIMEOUT_ENABLED;
    public static final long TIMEOUT;

    static {
        UpliftFeature upliftFeature = Features.TURBO_APPS;
        // The int parameter widens to long, so splash_timeout 5000 gives TIMEOUT 5000.
        long intParam = upliftFeature.isEnabled() ? upliftFeature.getIntParam("splash_timeout") : 0;
        TIMEOUT = intParam;
        SHOW_ERRORS_ENABLED = upliftFeature.isEnabled() && upliftFeature.getBooleanParam("splash_errors");
        // The timeout is read a second time, and the flag is true only when it is above 0. A
        // timeout of 0 or below turns the timeout off.
        SHOW_TIMEOUT_ENABLED = (upliftFeature.isEnabled() ? upliftFeature.getIntParam("splash_timeout") : 0) > 0;
        FADEOUT_DURATION = upliftFeature.isEnabled() ? upliftFeature.getIntParam("splash_exit_animation_duration") : 0;
        MIN_STAY_DURATION = upliftFeature.isEnabled() ? upliftFeature.getIntParam("splash_stay_min_duration") : 0;
    }
}
