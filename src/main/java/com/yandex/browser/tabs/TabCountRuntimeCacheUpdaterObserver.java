/*
 * Bridges the observable to the updater: every notification, whatever its value, triggers a full
 * cache rebuild.
 */
package com.yandex.browser.tabs;

public final class TabCountRuntimeCacheUpdaterObserver {

    public final TabCountRuntimeCacheUpdater updater;

    public TabCountRuntimeCacheUpdaterObserver(TabCountRuntimeCacheUpdater tabCountRuntimeCacheUpdater) {
        this.updater = tabCountRuntimeCacheUpdater;
    }

    public final void onObserved(Object obj) {
        this.updater.updateCache();
    }
}
