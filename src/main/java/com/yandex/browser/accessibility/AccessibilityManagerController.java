/*
 * Declares the operations, keyed by InaccessibilitySource and ViewGroupType, for hiding visible
 * views from accessibility and restoring them, registering views under a group type, dropping a
 * remembered focus, and asking whether a popup may be shown.
 */
package com.yandex.browser.accessibility;

import android.view.View;

public interface AccessibilityManagerController {
    void makeInaccessibleAllVisibleView(InaccessibilitySource source);

    void restorePreviouslyAccessibleVisibleViews(InaccessibilitySource source);

    void makeInaccessibleViewTypes(ViewGroupType... accessibilityViewTypes);

    void makeAccessibleViewTypes(InaccessibilitySource source, ViewGroupType... accessibilityViewTypes);

    void addView(View view, ViewGroupType accessibilityViewType);

    void removeView(View view, ViewGroupType accessibilityViewType);

    void removeViewType(ViewGroupType accessibilityViewType);

    void forgetLastFocus();

    boolean canShowPopup();
}
