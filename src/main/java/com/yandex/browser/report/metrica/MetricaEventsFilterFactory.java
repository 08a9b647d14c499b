package com.yandex.browser.report.metrica;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Makes the metrica events filters on first use: the blacklist from resources and the
 * outdated-events filter that follows the reporting configs.
 */
public final class MetricaEventsFilterFactory {
    public final Application application;
    public final MetricaReportingConfigsManager configsManager;
    public final Lazy<MetricaBlacklistedEventsFilter> blacklistedEventsFilter;
    public final Lazy<MetricaOutdatedEventsFilter> outdatedEventsFilter;

    @SuppressWarnings("unchecked")
    public MetricaEventsFilterFactory(Application application, MetricaReportingConfigsManager configsManager) {
        this.application = application;
        this.configsManager = configsManager;
        blacklistedEventsFilter = LazyKt.lazy(new MetricaEventsFilterFactory$$ExternalSyntheticLambda0(this, 0));
        outdatedEventsFilter = LazyKt.lazy(new MetricaEventsFilterFactory$$ExternalSyntheticLambda0(this, 1));
    }
}
