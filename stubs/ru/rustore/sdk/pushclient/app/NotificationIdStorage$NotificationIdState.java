// Stand-in for the app store push SDK's stored notification id state (ServiceAdapterHub.fromJson builds it).
package ru.rustore.sdk.pushclient.app;

public final class NotificationIdStorage$NotificationIdState {
    public final int notificationId;

    public NotificationIdStorage$NotificationIdState(int notificationId) {
        this.notificationId = notificationId;
    }
}
