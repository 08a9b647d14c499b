/*
 * Forwards both rotation callbacks to the menu's rotation controller, treating either direction as
 * the same configuration change.
 */
package com.yandex.browser.menu.chinese;

import com.yandex.browser.ui.OrientationController$OrientationChangeListener;

/** Re-lays the menu items out on every rotation through the rotation controller. */
public final class MenuOrientationChangeListener implements OrientationController$OrientationChangeListener {
    public final MenuRotationController controller;

    public MenuOrientationChangeListener(MenuRotationController controller) {
        this.controller = controller;
    }

    @Override
    public final void onRotateToLandscape() {
        // Same call as for portrait: no direction is passed on, only the notice that the
        // configuration changed.
        this.controller.notifyConfigurationChanged();
    }

    @Override
    public final void onRotateToPortrait() {
        this.controller.notifyConfigurationChanged();
    }
}
