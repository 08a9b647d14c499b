/*
 * Entry in DataAvailabilityProvider's listener list; notifiers reach the owning launcher's
 * updateNotification through its launcher field.
 */
package com.yandex.browser.notifications.search;

public final class SearchNotificationLauncher$HelperListener {
    public final SearchNotificationLauncher launcher;

    public SearchNotificationLauncher$HelperListener(SearchNotificationLauncher launcher) {
        this.launcher = launcher;
    }
}
