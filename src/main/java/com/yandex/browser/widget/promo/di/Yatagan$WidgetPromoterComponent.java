/*
 * Holds the inputs for widget promotion wiring and builds the list of promotion commutators. The
 * constructor reads both feature flags once and caches them, so a flag that changes later does not
 * change what this component instance returns. accessListWidgetPromoterCommutator gives zero, one
 * or two commutators, one for each enabled flag, each built from the application with a different
 * int argument.
 */
package com.yandex.browser.widget.promo.di;

import android.app.Application;

import com.yandex.browser.config.Features;
import com.yandex.browser.kotlin.CoroutineDispatchers;
import com.yandex.browser.utils.SystemClock;
import com.yandex.browser.widget.promo.WidgetPromoterConfig;
import com.yandex.browser.widget.promo.commutator.XiaomiWidgetPromoterCommutator;

import java.util.ArrayList;

public final class Yatagan$WidgetPromoterComponent {
    public final Application mApplication;
    public final SystemClock mClock;
    public final CoroutineDispatchers mDispatchers;
    /**
     * Captured at construction and read only by accessListWidgetPromoterCommutator.
     */
    public final boolean mFeaturesTRANSSION_WIDGET_PROMO_isEnabled;
    public final boolean mFeaturesXIAOMI_WIDGET_PROMO_isEnabled;
    public final WidgetPromoterConfig mWidgetPromoterConfig;

    public Yatagan$WidgetPromoterComponent(Application application, SystemClock systemClock, CoroutineDispatchers coroutineDispatchers, WidgetPromoterConfig widgetPromoterConfig) {
        this.mFeaturesTRANSSION_WIDGET_PROMO_isEnabled = Features.TRANSSION_WIDGET_PROMO.isEnabled();
        this.mFeaturesXIAOMI_WIDGET_PROMO_isEnabled = Features.XIAOMI_WIDGET_PROMO.isEnabled();
        this.mApplication = application;
        this.mClock = systemClock;
        this.mDispatchers = coroutineDispatchers;
        this.mWidgetPromoterConfig = widgetPromoterConfig;
    }

    public final ArrayList accessListWidgetPromoterCommutator() {
        // A capacity of 2 matches the most entries the list can hold; the entry for the first flag
        // (argument 1) always comes before the entry for the second flag (argument 0).
        ArrayList list = new ArrayList(2);
        if (this.mFeaturesTRANSSION_WIDGET_PROMO_isEnabled) {
            list.add(new XiaomiWidgetPromoterCommutator(this.mApplication, 1));
        }
        if (this.mFeaturesXIAOMI_WIDGET_PROMO_isEnabled) {
            list.add(new XiaomiWidgetPromoterCommutator(this.mApplication, 0));
        }
        return list;
    }
}
