/*
 * Copies each view that gains accessibility focus into the controller's lastFocus. Clearing uses
 * the interface's empty default, so lastFocus still holds the view after focus leaves it.
 */
package com.yandex.browser.accessibility;

import android.view.View;

public final class NavigationAccessibilityControllerListener implements AccessibilityListener {

    public final NavigationAccessibilityController controller;

    public NavigationAccessibilityControllerListener(NavigationAccessibilityController controller) {
        this.controller = controller;
    }

    @Override // com.yandex.browser.accessibility.AccessibilityListener
    public final void onAccessibilityFocusSet(View focusedView) {
        this.controller.lastFocus = focusedView;
    }
}
