/*
 * Asynchronous source of dashboard info for a request that takes a callback and returns a Future;
 * DashboardRequestTaskOld keeps that Future so its cancel can stop the load.
 */
package com.yandex.browser.dashboard.dashboardservice;

import com.yandex.browser.base.utils.NonNullFutureCallback;
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoRequestImpl;

import java.util.concurrent.Future;

public interface DashboardProvider {

    Future getDashboardInfo(DashboardInfoRequestImpl dashboardInfoRequestImpl, NonNullFutureCallback nonNullFutureCallback);
}
