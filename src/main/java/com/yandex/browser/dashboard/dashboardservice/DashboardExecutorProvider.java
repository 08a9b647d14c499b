/*
 * Hands out a single lazily created DashboardServiceExecutor; the default LazyKt.lazy is
 * synchronized, so concurrent first calls to get() share one instance.
 */
package com.yandex.browser.dashboard.dashboardservice;

import com.yandex.browser.datausage.AggregatedBucketLazyFactory;

import javax.inject.Provider;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class DashboardExecutorProvider implements Provider {
    public final Lazy executor$delegate;

    public DashboardExecutorProvider() {
        this.executor$delegate = LazyKt.lazy(new AggregatedBucketLazyFactory(5));
    }

    @Override
    public final Object get() {
        return (DashboardServiceExecutor)this.executor$delegate.getValue();
    }
}
