/*
 * Layout controller for the ad check row. It fixes the row id and two string resources, passes 0
 * for the two remaining resource slots, and inflates a dedicated layout wrapped in the matching
 * view holder. The theme controller is kept so that each new holder receives it.
 */
package com.yandex.browser.menu.items.antiad;

import android.view.LayoutInflater;
import android.view.View;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.menu.items.MenuItemLayoutController;
import com.yandex.browser.menu.items.MenuItemViewHolder;
import com.yandex.browser.menu.theme.MenuThemeController;
import com.yandex.yazeka.R;

public final class AntiAdCheckboxMenuItemController extends MenuItemLayoutController {

    public final MenuThemeController mThemeController;

    public AntiAdCheckboxMenuItemController(BaseBrowserActivity activity, MenuThemeController themeController) {
        super(activity, themeController, R.id.bro_menu_item_antiad_check_item, 0, 0,
                R.string.bro_menu_anti_ad_hide_on_site, R.string.descr_menu_anti_ad_check);
        mThemeController = themeController;
    }

    @Override
    public MenuItemViewHolder createLayoutBeanViewHolder(LayoutInflater inflater) {
        // Because the parent is null, layout params from the XML root are not applied when
        // inflating.
        View retval = inflater.inflate(R.layout.bro_menu_item_antiad_check, null);
        return new AntiAdCheckboxMenuItemController$ViewHolder(retval, mThemeController);
    }
}
