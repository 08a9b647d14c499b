/*
 * Receives the outcome of the device protection dialog: either dismissed or settings opened.
 */
package com.yandex.browser.passman;

public interface EnableDeviceProtectionDialog$Listener {

    void onDismissed();

    void onSettingsOpened();
}
