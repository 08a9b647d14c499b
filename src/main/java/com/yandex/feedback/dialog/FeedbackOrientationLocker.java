/*
 * Stores the orientation controller and a tablet flag computed once from the context, plus a
 * mutable shouldRestorePauseLock flag that starts false.
 */
package com.yandex.feedback.dialog;

import android.content.Context;

import com.yandex.browser.ui.OrientationController;

import yads.TabletCheck;

public final class FeedbackOrientationLocker {
    public final boolean isTablet;
    public final OrientationController orientationController;
    public boolean shouldRestorePauseLock;

    public FeedbackOrientationLocker(OrientationController orientationController, Context context) {
        this.orientationController = orientationController;
        this.isTablet = TabletCheck.isTablet(context);
    }
}
