package com.yandex.browser.widget.promo.promoter;

import com.yandex.browser.widget.promo.WidgetSpec;
import com.yandex.clid.ClidIntentReporter;
import com.yandex.div.legacy.DivInternalLogger;
import com.yandex.pay.preferences.BroPayPreferences;

/**
 * What the widget popup's install callback reads (moved, unchanged, out of the merged
 * AppLaunchInfo, whose fourth-from-last constructor it was): the logger whose target is the
 * activity that shows the result toast, the widget to promote, and the preferences that keep the
 * promoted widget's clid. The reporter is accepted but not kept.
 */
public final class WidgetPromoter {
    public final DivInternalLogger logger;
    public final WidgetSpec spec;
    public final BroPayPreferences preferences;

    public WidgetPromoter(DivInternalLogger logger, ClidIntentReporter reporter, WidgetSpec spec, BroPayPreferences preferences) {
        this.logger = logger;
        this.spec = spec;
        this.preferences = preferences;
    }
}
