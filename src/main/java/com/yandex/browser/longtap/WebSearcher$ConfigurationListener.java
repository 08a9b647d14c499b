package com.yandex.browser.longtap;

import android.content.res.Configuration;

import com.yandex.ioc.ConfigurationChange;

/**
 * Hands a configuration change to WebSearcher's display-metrics variables (was
 * DisplayInfo$$ExternalSyntheticLambda0's kind 2, body unchanged).
 */
public final class WebSearcher$ConfigurationListener implements ConfigurationChange {
    public final Object f$0;

    public WebSearcher$ConfigurationListener(Object target) {
        f$0 = target;
    }

    @Override
    public final void onActivityConfigurationChanged(Configuration newConfig) {
        Object target = this.f$0;
        ((WebSearcher) target).notifyDisplayMetricsVariables$app(newConfig);
    }
}
