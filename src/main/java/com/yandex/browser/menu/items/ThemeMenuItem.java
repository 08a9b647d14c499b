/*
 * Menu entry that opens the dark theme settings, hidden only when the activator is active and its
 * activation info points at an incognito tab group; the click handler and the statistics string
 * use fixed source strings.
 */
package com.yandex.browser.menu.items;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.browser.preferences.SettingsOpenHelper;
import com.yandex.yazeka.R;

public final class ThemeMenuItem extends BaseMenuItem {
    public final Activator mActivator;

    /**
     * The same resource-provider string id (105) fills both text slots of the regular controller,
     * and the drawable id also goes through the provider rather than R.
     */
    public ThemeMenuItem(MenuItemLayoutControllerFactory layoutControllerFactory,
                         MenuResourceProvider menuResourceProvider,
                         Activator activator) {
        super(layoutControllerFactory.createRegularController(R.id.bro_menu_item_theme,
                menuResourceProvider.getDrawableId(62),
                menuResourceProvider.getStringId(105),
                menuResourceProvider.getStringId(105)));
        mActivator = activator;
    }

    @Override
    public boolean shouldBeShown() {
        // With no active activator there is no tab group to check, so the item is shown.
        if (!mActivator.isActive()) {
            return true;
        }
        return !mActivator.provideActivationInfo().mTabGroupId.isIncognito();
    }

    @Override
    public String getStatString() {
        return "dark theme";
    }

    @Override
    public void onItemClick() {
        SettingsOpenHelper.openDarkThemeSettings(mLayoutController.mContext, "menu");
    }
}
