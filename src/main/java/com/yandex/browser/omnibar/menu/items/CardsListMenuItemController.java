/*
 * Static "bank cards" menu item (string 101, icon 52, info bro_menu_card_list_info) that opens the
 * card list activity from the main activity and asks to forget focus after the menu closes.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.preferences.activities.CardmanCardsListActivity;
import com.yandex.yazeka.R;

public final class CardsListMenuItemController extends StaticMenuItemProvider {
    public final YandexBrowserMainActivity mContext;

    @Override // com.yandex.browser.omnibar.menu.items.StaticMenuItemProvider
    public final Boolean forgetFocusAfterClose() {
        return Boolean.TRUE;
    }

    @Override // com.yandex.browser.omnibar.menu.items.StaticMenuItemProvider
    public final void onMenuItemClick() {
        // The activity is started from the stored main activity, so it opens above the browser's
        // own screen.
        CardmanCardsListActivity.startActivity(mContext, 1, true);
    }

    public CardsListMenuItemController(YandexBrowserMainActivity context, OmnibarMenuResourceProvider resourceProvider) {
        // Uses the shorter StaticMenuItemProvider constructor, without the boolean flag and
        // trailing int the other static items pass.
        super(resourceProvider, 101, 52, "bank cards", Integer.valueOf(R.string.bro_menu_card_list_info));
        mContext = context;
    }
}
