/*
 * Keeps a MenuRotationController and implements the listener interface for activity multi-window
 * mode changes.
 */
package com.yandex.browser.menu.chinese;

import com.yandex.ioc.ActivityMultiWindowModeChanged;

public final class MenuRotationListener implements ActivityMultiWindowModeChanged {
    public final MenuRotationController controller;

    public MenuRotationListener(MenuRotationController menuRotationController) {
        this.controller = menuRotationController;
    }
}
