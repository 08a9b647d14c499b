package com.yandex.browser.menu.items.bug;

import dagger.internal.Providers;

/**
 * Holds the feedback helper. BugMenuItem casts it to FeedbackHelperImpl, so it must be one.
 */
public final class BugMenuItemDelegate extends Providers {
    public final Object feedbackHelper;

    public BugMenuItemDelegate(Object obj) {
        this.feedbackHelper = obj;
    }
}
