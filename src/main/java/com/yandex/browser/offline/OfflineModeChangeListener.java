/*
 * Callbacks for offline-mode changes, switches to an offline tab, and offline page loads.
 */
package com.yandex.browser.offline;

public interface OfflineModeChangeListener {
    void onOfflineModeChange(boolean state);
    void onSwitchedToOfflineTab();
    void onOfflinePageLoaded();
}
