/*
 * Listener for the device protection dialog whose dismiss and settings callbacks both do nothing.
 */
package com.yandex.browser.passman;

public final class KeyguardSuggester$EnableDeviceProtectionListener implements EnableDeviceProtectionDialog$Listener {
    @Override
    public final void onDismissed() {
    }

    @Override
    public final void onSettingsOpened() {
    }
}
