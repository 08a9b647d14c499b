package com.yandex.browser.turboapps.notifications;

/** Notified when the user clicks allow in the notifications popup. */
public interface TurboAppNotificationsPopup$AllowClickListener {
    /**
     * Called on the allow click. TurboAppNotificationsListener opens the app notification settings
     * here.
     */
    void onAllowClicked();
}
