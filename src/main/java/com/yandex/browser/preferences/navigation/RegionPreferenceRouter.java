/*
 * Declares the single route to the region sync settings screen.
 */
package com.yandex.browser.preferences.navigation;

public interface RegionPreferenceRouter {
    void openRegionSyncSettings();
}
