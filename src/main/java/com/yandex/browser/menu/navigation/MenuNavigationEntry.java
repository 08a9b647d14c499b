/*
 * One step of menu history, run against DefaultMenuController; the boolean returned is the
 * controller's result.
 */
package com.yandex.browser.menu.navigation;

import com.yandex.browser.menu.DefaultMenuController;

public interface MenuNavigationEntry {
    public boolean doNavigation(DefaultMenuController controller);
}
