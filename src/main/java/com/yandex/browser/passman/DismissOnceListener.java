/*
 * Wraps a device protection dialog listener. Whichever callback fires first removes this wrapper
 * from the tab's observer list before forwarding, so the wrapped listener gets one outcome from
 * that list.
 */
package com.yandex.browser.passman;

import org.chromium.base.ObserverList;

public final class DismissOnceListener implements EnableDeviceProtectionDialog$Listener {

    public final EnableDeviceProtectionDialog$Listener listener;

    public final EnableDeviceProtectionSuggest suggest;

    public DismissOnceListener(EnableDeviceProtectionSuggest suggest, EnableDeviceProtectionDialog$Listener listener) {
        this.listener = listener;
        this.suggest = suggest;
    }

    @Override
    public final void onDismissed() {
        // Removing first keeps the wrapper off the list even if the wrapped listener then throws.
        Object invariantInfo = suggest.mEnableProtectionController.invariantInfo;
        ((ObserverList) invariantInfo).removeObserver(this);

        listener.onDismissed();
    }

    @Override
    public final void onSettingsOpened() {
        Object invariantInfo = suggest.mEnableProtectionController.invariantInfo;
        ((ObserverList) invariantInfo).removeObserver(this);

        listener.onSettingsOpened();
    }
}
