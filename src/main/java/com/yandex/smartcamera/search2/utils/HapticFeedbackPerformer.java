/*
 * Keeps the parent view given at construction in a final field.
 */
package com.yandex.smartcamera.search2.utils;

import android.view.View;

public final class HapticFeedbackPerformer {
    public final View parentView;

    public HapticFeedbackPerformer(View view) {
        this.parentView = view;
    }
}
