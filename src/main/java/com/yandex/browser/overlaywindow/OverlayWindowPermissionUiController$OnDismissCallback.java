/*
 * Callback that receives the integer reason with which the permission window is dismissed.
 */
package com.yandex.browser.overlaywindow;

public interface OverlayWindowPermissionUiController$OnDismissCallback {
    void onDismiss(int dismissReason);
}
