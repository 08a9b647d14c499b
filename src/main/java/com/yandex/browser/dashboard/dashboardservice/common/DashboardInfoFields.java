package com.yandex.browser.dashboard.dashboardservice.common;

/**
 * Host field bits of dashboard requests. The database reads host keys 1 to 32768, one bit each:
 * icon, node and host data together.
 */
public final class DashboardInfoFields {
    public static final int FIELD_GROUP_HOST_ALL = 0xFFFF;

    private DashboardInfoFields() {}
}
