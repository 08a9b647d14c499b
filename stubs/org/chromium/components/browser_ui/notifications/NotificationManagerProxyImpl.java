// Stand-in for the browser engine's NotificationManagerProxyImpl (its native library is not available).
package org.chromium.components.browser_ui.notifications;

public class NotificationManagerProxyImpl {
    public NotificationManagerProxyImpl() {
    }

    public Object mNotificationManager;
}
