/*
 * Root entry of the menu history: running it hides the menu through
 * DefaultMenuController.hideMenu(1, false) and returns that call's result.
 */
package com.yandex.browser.menu.navigation;

import com.yandex.browser.menu.DefaultMenuController;

public final class MenuHistoryRootEntry
implements MenuNavigationEntry {
    public MenuHistoryRootEntry() {
    }

    @Override
    public boolean doNavigation(DefaultMenuController defaultMenuController) {
        return defaultMenuController.hideMenu(1, false);
    }
}
