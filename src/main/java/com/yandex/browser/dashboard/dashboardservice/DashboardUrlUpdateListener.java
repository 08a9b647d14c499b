/*
 * Callback for subscribers that are told the dashboard data for their URL or host changed.
 */
package com.yandex.browser.dashboard.dashboardservice;

public interface DashboardUrlUpdateListener {

    void onDataChanged();
}
