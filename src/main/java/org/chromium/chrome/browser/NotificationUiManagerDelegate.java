package org.chromium.chrome.browser;

import android.content.Context;

/**
 * The app's notification UI delegate that AppHooksImpl hands to the engine (the first commit named it
 * by a merged name); it holds the application context.
 */
public final class NotificationUiManagerDelegate {
    public Context a;
}
