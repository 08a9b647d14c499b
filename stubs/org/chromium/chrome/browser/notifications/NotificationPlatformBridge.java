// Stand-in for the browser engine's NotificationPlatformBridge (its native library is not available).
package org.chromium.chrome.browser.notifications;

public class NotificationPlatformBridge {
    public static NotificationPlatformBridge sInstance;

    public long mNativeNotificationPlatformBridge;
}
