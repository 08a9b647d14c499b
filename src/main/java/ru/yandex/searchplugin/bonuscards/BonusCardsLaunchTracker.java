/*
 * Wraps a WindowedCounter named bonuscards that is built lazily from the promo feature
 * preferences, so neither the counter nor those preferences are touched until the delegate's value
 * is first read.
 */
package ru.yandex.searchplugin.bonuscards;

import com.yandex.browser.lib.promo.features.storage.PromoFeaturesPreferences;
import com.yandex.browser.utils.WindowedCounter;

import java.util.concurrent.TimeUnit;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class BonusCardsLaunchTracker {

    public final Lazy windowedCounter$delegate;

    public BonusCardsLaunchTracker(final PromoFeaturesPreferences preferences) {
        // The function captures the preferences and builds the counter on the first getValue, with
        // a 30-day window (TimeUnit.DAYS.toMillis(30) = 2,592,000,000 ms) and 2 as its third
        // argument.
        this.windowedCounter$delegate = LazyKt.lazy(
                new Function0<WindowedCounter>() {
                    @Override
                    public WindowedCounter invoke() {
                        return new WindowedCounter(
                                "bonuscards",
                                TimeUnit.DAYS.toMillis(30L),
                                2,
                                preferences.getPreferences()
                        );
                    }
                }
        );
    }
}
