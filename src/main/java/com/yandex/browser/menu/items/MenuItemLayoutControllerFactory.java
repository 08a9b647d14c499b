/*
 * Creates RegularMenuItemLayoutController instances bound to one browser activity and menu theme
 * controller, always with view type 0.
 */
package com.yandex.browser.menu.items;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.menu.theme.MenuThemeController;

public final class MenuItemLayoutControllerFactory {
    public final BaseBrowserActivity mContext;
    public final MenuThemeController mMenuThemeController;

    /**
     * Passes only the layout id. The drawable, text and description ids are 0, so customizeLayout
     * sets none of them.
     */
    public final RegularMenuItemLayoutController createRegularController(int i) {
        return new RegularMenuItemLayoutController(this.mContext, this.mMenuThemeController, i, 0, 0, 0, 0);
    }

    public MenuItemLayoutControllerFactory(BaseBrowserActivity baseBrowserActivity, MenuThemeController menuThemeController) {
        this.mContext = baseBrowserActivity;
        this.mMenuThemeController = menuThemeController;
    }

    /**
     * Arguments are, in order, the layout id, drawable id, text id and content-description id.
     * PersonalDataMenuItem, for example, passes its layout id, an icon and the same string id
     * twice.
     */
    public final RegularMenuItemLayoutController createRegularController(int i, int i2, int i3, int i4) {
        MenuThemeController menuThemeController = this.mMenuThemeController;
        BaseBrowserActivity baseBrowserActivity = this.mContext;
        return new RegularMenuItemLayoutController(baseBrowserActivity, menuThemeController, i, 0, i2, i3, i4);
    }
}
