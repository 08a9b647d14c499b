package com.yandex.browser.accessibility;

import android.view.View;

/**
 * Receives the view that accessibility focus was just set on.
 */
public interface AccessibilityListener {
    void onAccessibilityFocusSet(View focusedView);
}
