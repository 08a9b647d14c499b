// Stand-in for the browser engine's NotificationUmaTracker (its native library is not available).
package org.chromium.chrome.browser.notifications;

public class NotificationUmaTracker {
    public static class LazyHolder {
        public static final NotificationUmaTracker INSTANCE = new NotificationUmaTracker();
    }
}
