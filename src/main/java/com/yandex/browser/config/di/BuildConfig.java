package com.yandex.browser.config.di;

/**
 * Build-time switches of the config module. A regular build turns both off.
 */
public final class BuildConfig {
    /** Forces every accessibility condition on, whatever the features say. */
    public static final boolean ALWAYS_ACCESSIBILITY_ON = false;
    /** Turns on the aggregated feature-toggle bucket without a feature. */
    public static final boolean FEATURE_TOGGLE_AGGREGATED_BUCKET = false;

    private BuildConfig() {
    }
}
