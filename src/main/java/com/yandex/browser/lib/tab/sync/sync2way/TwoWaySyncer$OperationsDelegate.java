package com.yandex.browser.lib.tab.sync.sync2way;

import java.util.ArrayList;

/**
 * add applies a single item. By default addAll calls add on each element in list order, and
 * implementers can override it to batch instead.
 */
public interface TwoWaySyncer$OperationsDelegate {
    void add(Object obj);

    default void addAll(ArrayList arrayList) {
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            add(obj);
        }
    }
}
