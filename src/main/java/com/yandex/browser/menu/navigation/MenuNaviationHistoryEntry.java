/*
 * History entry for one submenu navigation id; running it asks DefaultMenuController to navigate
 * to that id and returns the controller's result.
 */
package com.yandex.browser.menu.navigation;

import com.yandex.browser.menu.DefaultMenuController;

public final class MenuNaviationHistoryEntry
implements MenuNavigationEntry {
    public final int mNavigation;

    public MenuNaviationHistoryEntry(int navigation) {
        this.mNavigation = navigation;
    }

    @Override
    public boolean doNavigation(DefaultMenuController defaultMenuController) {
        return defaultMenuController.navigateMenu(this.mNavigation);
    }

    @Override
    public boolean equals(Object object) {
        MenuNaviationHistoryEntry menuNaviationHistoryEntry;
        if (this == object) {
            return true;
        }
        // Equality depends only on the exact class and the navigation id. This is what lets the
        // history stack find an earlier entry for the same id with contains.
        return object != null && object.getClass() == MenuNaviationHistoryEntry.class && this.mNavigation == (menuNaviationHistoryEntry = (MenuNaviationHistoryEntry)object).mNavigation;
    }

    @Override
    public int hashCode() {
        // Depends only on the id, so it stays consistent with equals; for example, id 3 hashes to
        // 527 + 3 = 530.
        return 17 * 31 + this.mNavigation;
    }
}
