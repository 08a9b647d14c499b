/*
 * Registers the heartbeats feature with five integer timing parameters, whose defaults are seconds
 * converted from TimeUnit values.
 */
package com.yandex.browser.config;

import java.util.concurrent.TimeUnit;

public final class HeartbeatFeature extends Feature {
    public final String activationTimeWindowParam;
    public final String earlyPeriodDelayParam;
    public final String earlyPeriodDurationParam;
    public final String laterPeriodDelayParam;
    public final String laterPeriodDurationParam;

    public HeartbeatFeature() {
        super("heartbeats");
        this.earlyPeriodDurationParam = "early_period_duration";
        this.laterPeriodDurationParam = "later_period_duration";
        this.earlyPeriodDelayParam = "early_period_delay";
        this.laterPeriodDelayParam = "later_period_delay";
        this.activationTimeWindowParam = "activation_time_window";
        // Defaults: early_period_duration 86400 (one day), later_period_duration 1123200 (13
        // days), early_period_delay 7200 (two hours), later_period_delay 21600 (six hours),
        // activation_time_window 1800 (30 minutes); each fits in an int, so the casts keep the
        // exact value.
        ConfigCore.params(this, new Feature$IntParam("early_period_duration", (int) TimeUnit.DAYS.toSeconds(1)), new Feature$IntParam("later_period_duration", (int) TimeUnit.DAYS.toSeconds(13)), new Feature$IntParam("early_period_delay", (int) TimeUnit.HOURS.toSeconds(2)), new Feature$IntParam("later_period_delay", (int) TimeUnit.HOURS.toSeconds(6)), new Feature$IntParam("activation_time_window", (int) TimeUnit.MINUTES.toSeconds(30)));
    }
}
