/*
 * Wraps a list of dashboard items in a single final field.
 */
package com.yandex.browser.dashboard.dashboardservice;

import java.util.ArrayList;

public final class DashboardNodeList {

    public final ArrayList items;

    public DashboardNodeList(ArrayList items) {
        this.items = items;
    }
}
