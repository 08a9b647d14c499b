package com.yandex.browser.turboapps.notifications;

/** Notified when the notifications popup is dismissed. */
public interface TurboAppNotificationsPopup$DismissListener {
    /**
     * Called from the popup's onDismissed, after the orientation unlock and before the dim is
     * cleared.
     */
    void onDismissed();
}
