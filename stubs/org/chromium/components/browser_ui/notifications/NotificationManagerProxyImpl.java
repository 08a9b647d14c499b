// Stand-in for the browser engine's NotificationManagerProxyImpl: the app's notification manager (its native library is not available).
package org.chromium.components.browser_ui.notifications;

public class NotificationManagerProxyImpl {
    public final androidx.core.app.NotificationManagerCompat mNotificationManager;

    public NotificationManagerProxyImpl() {
        mNotificationManager = androidx.core.app.NotificationManagerCompat.from(org.chromium.base.Log.sApplicationContext);
    }

    public void cancel(int id) {
        mNotificationManager.cancel(id);
    }
}
