// Stand-in for the browser engine's NotificationWrapper (its native library is not available).
package org.chromium.components.browser_ui.notifications;

public class NotificationWrapper {
    public NotificationWrapper() {
    }

    public NotificationWrapper(Object notification, NotificationMetadata metadata) {
        mNotification = (android.app.Notification) notification;
        mNotificationMetadata = metadata;
    }

    public android.app.Notification mNotification;

    public NotificationMetadata mNotificationMetadata;
}
