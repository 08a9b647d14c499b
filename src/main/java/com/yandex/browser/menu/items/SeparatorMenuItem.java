/*
 * Menu item that only displays a separator. Its view comes from a SeparatorViewProvider in mode 0,
 * it reports view type 2, ignores listeners and updates, and returns false from shouldHideMenu.
 */
package com.yandex.browser.menu.items;

import android.view.View;

import com.yandex.browser.customtab.CustomTabActivity;

public final class SeparatorMenuItem implements MenuItem {
    public final SeparatorViewProvider mViewProvider;

    @Override
    public final String getExtensionId() {
        return null;
    }

    @Override
    public final int getHighlightMode() {
        return 0;
    }

    @Override
    public final String getHighlightStatId() {
        return "false";
    }

    @Override
    public final String getStatString() {
        return "separator";
    }

    @Override
    public final View getView() {
        // The provider builds a SeparatorMenuItem$SeparatorView for this item.
        return this.mViewProvider.getView();
    }

    @Override
    public final int getViewType() {
        return 2;
    }

    @Override
    public final void setListener(MenuItem$Listener listener) {
    }

    @Override
    public final boolean shouldBeShown() {
        return true;
    }

    @Override
    public final boolean shouldHideMenu() {
        return false;
    }

    @Override
    public final void updateItem() {
    }

    public SeparatorMenuItem(CustomTabActivity customTabActivity) {
        // Class id 0 selects the separator branch of SeparatorViewProvider.doCreate.
        this.mViewProvider = new SeparatorViewProvider(customTabActivity, 0);
    }
}
