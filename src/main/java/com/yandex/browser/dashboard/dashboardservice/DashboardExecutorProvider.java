package com.yandex.browser.dashboard.dashboardservice;

import com.yandex.browser.datausage.AggregatedBucket$$ExternalSyntheticLambda0;

import javax.inject.Provider;

import kotlin.LazyKt__LazyJVMKt;
import kotlin.SynchronizedLazyImpl;

/**
 * Supplies a single `DashboardServiceExecutor`. The synchronized lazy creates it once even if
 * first calls race.
 */
public final class DashboardExecutorProvider implements Provider {
    public final SynchronizedLazyImpl executor$delegate;

    public DashboardExecutorProvider() {
        this.executor$delegate = LazyKt__LazyJVMKt.lazy(new AggregatedBucket$$ExternalSyntheticLambda0(5));
    }

    @Override
    public final Object get() {
        return (DashboardServiceExecutor)this.executor$delegate.getValue();
    }
}
