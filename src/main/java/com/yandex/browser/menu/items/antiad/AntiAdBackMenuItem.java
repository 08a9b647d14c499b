/*
 * Navigation menu item with two variants, chosen by which constructor runs and kept in mItemType.
 * One variant takes a ready layout controller. The other builds its own regular controller plus an
 * HttpFormData view updater. After construction the variant only changes the statistics string,
 * since getNavigation and updateItemView do the same thing in both cases.
 */
package com.yandex.browser.menu.items.antiad;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.base.utils.HttpFormData;
import com.yandex.browser.menu.items.MenuItemLayoutController;
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory;
import com.yandex.browser.menu.items.submenu.NavigationMenuItem;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.yazeka.R;

public final class AntiAdBackMenuItem extends NavigationMenuItem {
    // 0: back from ad hide, 1: extensions back
    public final int mItemType;
    public HttpFormData mViewUpdater;

    /**
     * Extensions variant: uses the caller's controller as given and does not create mViewUpdater.
     */
    public AntiAdBackMenuItem(MenuItemLayoutController controller,
                              Lazy menuActiveTabProvider,
                              Lazy currentTabFrameHolder) {
        super(controller, menuActiveTabProvider, currentTabFrameHolder);
        mItemType = 1;
    }

    /**
     * Ad-hide variant: the controller is built from resource-provider ids (drawable 0, strings 80
     * and 77), and the updater is made from the activity and the provider.
     */
    public AntiAdBackMenuItem(BaseBrowserActivity activity,
                              MenuItemLayoutControllerFactory controllerFactory,
                              Lazy menuActiveTabProvider,
                              MenuResourceProvider menuResourceProvider,
                              Lazy currentTabFrameHolder) {
        super(controllerFactory.createRegularController(R.id.bro_menu_item_antiad_back,
            menuResourceProvider.getDrawableId(0),
            menuResourceProvider.getStringId(80),
            menuResourceProvider.getStringId(77)),
                menuActiveTabProvider, currentTabFrameHolder);
        mItemType = 0;

        mViewUpdater = new HttpFormData(activity, menuResourceProvider);
    }

    @Override
    public String getStatString() {
        // Any value other than 0 reports "extensions back".
        switch (mItemType) {
            case 0:
                return "back from ad hide";
            default:
                return "extensions back";
        }
    }

    @Override
    public int getNavigation() {
        switch (mItemType) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public void updateItemView() {
        // Both branches hand the layout controller to mViewUpdater, so how the view refreshes
        // depends only on that updater.
        switch (mItemType) {
            case 0:
                mViewUpdater.update(mLayoutController);
                return;
            default:
                mViewUpdater.update(mLayoutController);
                return;
        }
    }
}
