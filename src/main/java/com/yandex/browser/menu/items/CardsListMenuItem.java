/*
 * Menu item reported as "bank cards". A click opens the cards list activity from the controller's
 * context with arguments 1 and true.
 */
package com.yandex.browser.menu.items;

import com.yandex.browser.config.Config;
import com.yandex.browser.preferences.activities.CardmanCardsListActivity;

public final class CardsListMenuItem extends BaseMenuItem {
    @Override
    public final String getStatString() {
        return "bank cards";
    }

    @Override
    public final void onItemClick() {
        CardmanCardsListActivity.startActivity(this.mLayoutController.mContext, 1, true);
    }

    @Override
    public final boolean shouldBeShown() {
        // The result of Config.isBrowser is discarded, so the item is shown in every case.
        Config.isBrowser();
        return true;
    }

    public CardsListMenuItem(MenuItemLayoutController menuItemLayoutController) {
        super(menuItemLayoutController);
    }
}
