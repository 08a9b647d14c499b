/*
 * A confirmation dialog whose positive button ends the whole application process.
 */
package com.yandex.browser.preferences.helpers;

import com.yandex.browser.ui.ConfirmationDialog;

import org.chromium.chrome.browser.lifetime.ApplicationLifetime;

public class CacheToSdSwitchDialog extends ConfirmationDialog {
    @Override // com.yandex.browser.ui.ConfirmationDialog
    public final void onPositiveClick(String str) {
        // The true argument asks ApplicationLifetime to restart the app after terminating it.
        ApplicationLifetime.terminate(true);
    }
}
