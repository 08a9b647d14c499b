package com.yandex.browser.accessibility;

import android.view.View;

/**
 * Receives the view that accessibility focus was just set on, or cleared from.
 */
public interface AccessibilityListener {
    void onAccessibilityFocusSet(View focusedView);

    /** Listeners that act only on focus being set ignore this. */
    default void onAccessibilityFocusCleared(View clearedView) {}
}
