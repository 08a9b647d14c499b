/*
 * Menu facade that controls visibility through ShowMenuAccess instead of moving a sliding panel.
 * Collapsing hides the menu, and expanding runs the base expand notifications before showing it.
 * The collapsed state is read back from whether ShowMenuAccess reports the menu as shown. The base
 * class gets the view provider and back dispatcher wrapped in Optional, so both start out present.
 */
package com.yandex.omnibarmenu;

import com.yandex.browser.menu.chinese.MenuBackDispatcher;
import com.yandex.browser.omnibar.bars.address.phone.SlidingMenuViewProvider;
import com.yandex.omnibarmenu.sliding.MenuEventDispatcher;
import com.yandex.omnibarmenu.sliding.MenuTriggerPointController;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.menu.ShowMenuAccess;

public final class DivMenu extends MenuFacade {
    public final ShowMenuAccess showMenuAccess;

    public DivMenu(SlidingMenuViewProvider slidingMenuViewProvider, MenuEventDispatcher menuEventDispatcher, Optional menuExpandController,
                   MenuTriggerPointController menuTriggerPointController, ShowMenuAccess showMenuAccess, MenuBackDispatcher menuBackDispatcher) {
        super(new Optional(slidingMenuViewProvider), menuEventDispatcher, menuExpandController, menuTriggerPointController, new Optional(menuBackDispatcher));
        this.showMenuAccess = showMenuAccess;
    }

    @Override
    public final void collapseMenu(int i) {
        // The collapse reason is ignored, so every collapse request simply hides the menu.
        this.showMenuAccess.hideMenu();
    }

    @Override
    public final void expandMenu(int i) {
        super.expandMenu(i);
        // Trigger point 0 opens the tab menu, and any other value, -1 included, opens the common
        // menu, after the base class has notified expand observers.
        this.showMenuAccess.showMenu(i == 0 ? ShowMenuAccess.ShowMenuState.TAB_MENU : ShowMenuAccess.ShowMenuState.COMMON_MENU);
    }

    @Override
    public final boolean isCollapsed() {
        return !this.showMenuAccess.isMenuShown();
    }
}
