/*
 * A do-nothing AccessibilityManagerController in which every view and focus method returns at once
 * and canShowPopup always answers true. A caller can hold it where no accessibility bookkeeping is
 * wanted.
 */
package com.yandex.browser.accessibility;

import android.view.View;

public final class AccessibilityManagerControllerStub implements AccessibilityManagerController {
    @Override
    public final void makeInaccessibleAllVisibleView(InaccessibilitySource source) {
    }

    @Override
    public final void restorePreviouslyAccessibleVisibleViews(InaccessibilitySource source) {
    }

    @Override
    public final void makeInaccessibleViewTypes(ViewGroupType... accessibilityViewTypes) {
    }

    @Override
    public final void makeAccessibleViewTypes(InaccessibilitySource source, ViewGroupType... accessibilityViewTypes) {
    }

    @Override
    public final void addView(View view, ViewGroupType accessibilityViewType) {
    }

    @Override
    public final void removeView(View view, ViewGroupType accessibilityViewType) {
    }

    @Override
    public final void removeViewType(ViewGroupType accessibilityViewType) {
    }

    @Override
    public final void forgetLastFocus() {
    }

    @Override
    public final boolean canShowPopup() {
        // Because this is always true, a caller that checks it before showing a popup is never
        // held back.
        return true;
    }
}
