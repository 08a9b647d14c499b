// Stand-in for the browser engine's NotificationIntentInterceptorService (its native library is not available).
package org.chromium.chrome.browser.notifications;

public class NotificationIntentInterceptorService {
}
