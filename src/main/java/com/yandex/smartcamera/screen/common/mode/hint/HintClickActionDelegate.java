package com.yandex.smartcamera.screen.common.mode.hint;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Names the hint's click action for accessibility services with the hint's action description
 * (kind 16 of the merged CheckableImageButton$1).
 */
public final class HintClickActionDelegate extends AccessibilityDelegateCompat {
    public final String actionDescription;

    public HintClickActionDelegate(String actionDescription) {
        this.actionDescription = actionDescription;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK, actionDescription));
    }
}
