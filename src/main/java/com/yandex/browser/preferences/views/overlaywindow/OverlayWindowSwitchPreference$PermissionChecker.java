/*
 * Supplies the permission check that OverlayWindowSwitchPreference.isChecked combines with its
 * stored state.
 */
package com.yandex.browser.preferences.views.overlaywindow;

public interface OverlayWindowSwitchPreference$PermissionChecker {
    boolean isPermissionGranted();
}
