/*
 * Holds its owning service; the service's constructor adds an instance to the favicon provider's
 * observer list.
 */
package com.yandex.browser.dashboard.dashboardservice;

public final class DashboardServiceOld$7 {
    public final DashboardServiceOld outer;

    public DashboardServiceOld$7(DashboardServiceOld service) {
        this.outer = service;
    }
}
