/*
 * Holds the feedback helper that BugMenuItem casts to FeedbackHelperImpl.
 */
package com.yandex.browser.menu.items.bug;

public final class BugMenuItemDelegate {
    public final Object feedbackHelper;

    public BugMenuItemDelegate(Object obj) {
        this.feedbackHelper = obj;
    }
}
