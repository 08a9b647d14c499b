/*
 * Configures a feature whose parameters are an API url plus geolocation timing values, and
 * memoizes its enabled state after the first check.
 */
package com.yandex.browser.config;

import java.util.concurrent.TimeUnit;

public final class MordaFeature extends Feature {
    /**
     * The defaults are in milliseconds: 10 000 (10 s), 3 600 000 (1 h) and 300 000 (5 min). Each
     * fits in an int, so the narrowing casts lose nothing.
     */
    public static final int DEFAULT_MAX_GEOLOCATION_REQUEST_DURATION = ((int) TimeUnit.SECONDS.toMillis(10));
    public static final int DEFAULT_MIN_TIME_BETWEEN_GEOLOCATION_REQUEST = ((int) TimeUnit.HOURS.toMillis(1));
    public static final int DEFAULT_MIN_TIME_TO_UPDATE_MILLIS = ((int) TimeUnit.MINUTES.toMillis(5));
    /**
     * Null until isEnabled first runs; from then on it holds that first answer for the life of
     * this object.
     */
    public Boolean mEnabledCache;

    public MordaFeature() {
        super("morda");
        setParams(new Feature$StringParam("url", "https://yandex.ru/portal/api/yabrowser"), new Feature$IntParam("min_time_between_geolocation_request", DEFAULT_MIN_TIME_BETWEEN_GEOLOCATION_REQUEST), new Feature$IntParam("max_geolocation_request_duration", DEFAULT_MAX_GEOLOCATION_REQUEST_DURATION), new Feature$BooleanParam("geolocation_usable_period", true), new Feature$IntParam("force_update_distance", 10000), new Feature$IntParam("time_to_update", DEFAULT_MIN_TIME_TO_UPDATE_MILLIS), new Feature$BooleanParam("send_morda_success_requests_to_backend", false));
    }

    @Override
    public final boolean isEnabled() {
        // Only the first call consults super.isEnabled(), so config changes after that are not
        // reflected until a new MordaFeature is created.
        if (this.mEnabledCache == null) {
            boolean enabled = super.isEnabled();
            if (enabled) {
                Config.isBrowser();
            }
            this.mEnabledCache = Boolean.valueOf(enabled);
        }
        return this.mEnabledCache.booleanValue();
    }
}
