/*
 * Holds the InteractionTracker that created it; that tracker registers it with the accessibility
 * observer list.
 */
package com.yandex.browser.base.perf;

public final class AccessibilityModeObserver {
    public final InteractionTracker tracker;

    public AccessibilityModeObserver(InteractionTracker interactionTracker) {
        this.tracker = interactionTracker;
    }
}
