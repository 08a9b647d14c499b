/*
 * Holds one dashboard node: its id, child nodes, an optional background color, three title
 * variants and a resources map, all assigned once in the constructor.
 */
package com.yandex.browser.dashboard.dashboardservice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class DashboardNode {

    public final String id;

    public final ArrayList nodes;

    public final Integer bgColor;

    public final String title;

    public final String titleMobile;

    public final String titleForFavicon;

    /**
     * Typed as Map although the constructor takes a HashMap; the given map is stored directly.
     */
    public final Map resources;

    public DashboardNode(String id, ArrayList nodes, Integer bgColor, String title, String titleMobile, String titleForFavicon, HashMap resources) {
        this.id = id;
        this.nodes = nodes;
        this.bgColor = bgColor;
        this.title = title;
        this.titleMobile = titleMobile;
        this.titleForFavicon = titleForFavicon;
        this.resources = resources;
    }
}
