/*
 * Receives the outcome of a permission request: granted, denied, or dialog shown.
 */
package com.yandex.browser.helpers;

public interface PermissionResolver$Callback {
    void onPermissionDenied();

    void onPermissionDialogShown();

    void onPermissionGranted();
}
