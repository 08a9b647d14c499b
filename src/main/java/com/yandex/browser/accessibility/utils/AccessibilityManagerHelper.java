/*
 * Sends a text string to the platform accessibility service as an announcement, using the
 * AccessibilityManager fetched once from the application context in the constructor.
 */
package com.yandex.browser.accessibility.utils;

import android.app.Application;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityManagerHelper {
    public final AccessibilityManager manager;

    public AccessibilityManagerHelper(Application app) {
        this.manager = (AccessibilityManager) app.getApplicationContext().getSystemService("accessibility");
    }

    public final void sendMessage(String str) {
        AccessibilityManager accessibilityManager = this.manager;
        // The event is dropped while accessibility is off, so callers need no check of their own.
        if (!accessibilityManager.isEnabled()) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain();
        // 16384 is AccessibilityEvent.TYPE_ANNOUNCEMENT.
        event.setEventType(16384);
        event.getText().add(str);
        accessibilityManager.sendAccessibilityEvent(event);
    }
}
