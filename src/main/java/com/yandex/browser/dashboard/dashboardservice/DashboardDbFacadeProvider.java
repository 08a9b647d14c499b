/*
 * Supplies the dashboard database facade as an injection Provider: a lazy delegate creates the
 * Room-backed facade on first get(), using this provider's context and executor provider, and
 * returns that same instance afterwards.
 */
package com.yandex.browser.dashboard.dashboardservice;

import android.content.Context;

import com.yandex.browser.dashboard.db.room.DashboardDbFacadeRoomImpl;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DashboardDbFacadeProvider implements Provider {
    public final Context context;
    public final DashboardExecutorProvider dashboardExecutorProvider;
    public final Object dashboardDbFacade$delegate;

    public DashboardDbFacadeProvider(final Context context, final DashboardExecutorProvider dashboardExecutorProvider) {
        this.context = context;
        this.dashboardExecutorProvider = dashboardExecutorProvider;
        // LazyThreadSafetyMode.NONE adds no synchronization, so concurrent first accesses from
        // different threads may run the initializer more than once.
        this.dashboardDbFacade$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new DashboardDbFacadeProvider$CreateFacade(this));
    }

    @Override
    public final Object get() {
        return (DashboardDbFacadeRoomImpl)((Lazy)this.dashboardDbFacade$delegate).getValue();
    }
}
