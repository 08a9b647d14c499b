/*
 * Callbacks for tab-group data changes; favicon updates default to no-op.
 */
package com.yandex.browser.tabgroups.base;

public interface ITabletTabGroupDataListener {

    default void notifyTabGroupFaviconUpdated() {
        //Nothing to do
    }

    void notifyTabGroupDataUpdated();
}
