/*
 * Menu entry for reporting a bug. It is hidden when the config core reports version tag 3, and
 * otherwise sends feedback through the helper held by BugMenuItemDelegate; its icon and strings
 * are fixed at construction.
 */
package com.yandex.browser.menu.items.bug;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.config.Config;
import com.yandex.browser.helpers.FeedbackHelperImpl;
import com.yandex.browser.menu.items.BaseMenuItem;
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.yazeka.R;

public final class BugMenuItem extends BaseMenuItem {
    public final BugMenuItemDelegate mDelegate;

    public BugMenuItem(MenuItemLayoutControllerFactory menuItemLayoutControllerFactory, BugMenuItemDelegate bugMenuItemDelegate, MenuResourceProvider menuResourceProvider) {
        super(menuItemLayoutControllerFactory.createRegularController(R.id.bro_menu_item_report_bug, menuResourceProvider.getDrawableId(4), menuResourceProvider.getStringId(6), menuResourceProvider.getStringId(7)));
        this.mDelegate = bugMenuItemDelegate;
    }

    @Override // com.yandex.browser.menu.items.BaseMenuItem
    public final String getStatString() {
        return "bug";
    }

    @Override // com.yandex.browser.menu.items.BaseMenuItem
    public final void onItemClick() {
        BugMenuItemDelegate bugMenuItemDelegate = this.mDelegate;
        // The tag is checked again on click, so a tap while the tag is 3 calls
        // DBUtilApp.assertsAreIgnored instead of sending feedback.
        if (Config.sConfigCore.getVersionTag() == 3) {
            DBUtilApp.assertsAreIgnored();
        } else {
            ((FeedbackHelperImpl) bugMenuItemDelegate.feedbackHelper).sendFeedback(0);
        }
    }

    @Override // com.yandex.browser.menu.items.BaseMenuItem
    public final boolean shouldBeShown() {
        return Config.sConfigCore.getVersionTag() != 3;
    }
}
