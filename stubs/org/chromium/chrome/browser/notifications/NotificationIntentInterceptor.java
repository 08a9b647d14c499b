// Stand-in for the browser engine's NotificationIntentInterceptor (its native library is not available).
package org.chromium.chrome.browser.notifications;

public class NotificationIntentInterceptor {
}
