/*
 * Configures a WindowedCounter named "user_activity" over a 30-day period with 6 events per
 * window, stored in the promo feature preferences.
 */
package com.yandex.browser.promo.useractivity;

import com.yandex.browser.lib.promo.features.storage.PromoFeaturesPreferences;
import com.yandex.browser.utils.WindowedCounter;

import java.util.concurrent.TimeUnit;

public final class LaunchTimeWindowedCounter extends WindowedCounter {

    /**
     * 30 days is 2,592,000,000 ms.
     */
    private static final long PERIOD_MS = TimeUnit.DAYS.toMillis(30);
    private static final int EVENTS_PER_WINDOW = 6;

    public LaunchTimeWindowedCounter(final PromoFeaturesPreferences preferences) {
        super("user_activity", PERIOD_MS, EVENTS_PER_WINDOW, preferences.getPreferences());
    }
}
