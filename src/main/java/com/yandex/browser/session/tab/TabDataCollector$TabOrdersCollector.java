/*
 * Holds two orderings of the same tab data that are built together: a list that keeps insertion
 * order and a map sorted by a Long key under a custom comparator.
 */
package com.yandex.browser.session.tab;

import com.yandex.browser.session.api.tab.TabSavableData;
import com.yandex.messenger.websdk.internal.utils.AutoClosing$$ExternalSyntheticLambda0;

import java.util.ArrayList;
import java.util.TreeMap;

import yads.Comparators$$ExternalSyntheticLambda3;

public final class TabDataCollector$TabOrdersCollector {

    public final TreeMap<Long, TabSavableData> accessOrder;
    public final ArrayList<TabSavableData> defaultOrder = new ArrayList<>();

    public TabDataCollector$TabOrdersCollector() {
        AutoClosing$$ExternalSyntheticLambda0 selector = new AutoClosing$$ExternalSyntheticLambda0(6);
        Comparators$$ExternalSyntheticLambda3 comparator = new Comparators$$ExternalSyntheticLambda3(selector, 9);
        // Because the map compares with this comparator, two keys it ranks as equal share one
        // entry, so a later put replaces the earlier tab.
        this.accessOrder = new TreeMap(comparator);
    }
}
