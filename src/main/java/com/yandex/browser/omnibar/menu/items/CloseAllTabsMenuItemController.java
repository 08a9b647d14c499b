/*
 * Builds the omnibar menu item for closing all tabs and decides whether it can be pressed.
 * create() assembles the item from resource-provider strings and drawables, a click listener and a
 * lambda object bound to this controller. It widens the item to the full grid row when the
 * colour-items block was enabled at construction. It then enables the item only when hasTabs()
 * finds at least one tab.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.config.BroMapiFeature;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.tab.TabCountProvider;
import com.yandex.browser.menu.DefaultMenuController$$ExternalSyntheticLambda2;
import com.yandex.browser.omnibar.menu.MenuItemClickListener;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;
import com.yandex.omnibarmenu.views.SlidingGridLayoutManagerKt;
import com.yandex.yatagan.Optional;

public final class CloseAllTabsMenuItemController extends LazyOmnibarMenuItemProvider {
    public final OmnibarMenuResourceProvider mResourceProvider;
    public final Lazy mTabsController;
    public final TabModelAdapter mTabModel;
    public final Optional mCloseAllTabsDialogResolver;
    /**
     * Read once in the constructor, so a later change of the colour-items feature does not reach
     * items built afterwards.
     */
    public final boolean mStreatchItem;
    public final DoubleCheckProvider mTabCountProvider;

    public CloseAllTabsMenuItemController(OmnibarMenuResourceProvider resourceProvider, Lazy tabsController, TabModelAdapter tabModel, Optional closeAllTabsDialogResolver, BroMapiFeature adaptiveColorItemsFeature, DoubleCheckProvider tabCountProvider) {
        this.mResourceProvider = resourceProvider;
        this.mTabsController = tabsController;
        this.mTabModel = tabModel;
        this.mCloseAllTabsDialogResolver = closeAllTabsDialogResolver;
        this.mStreatchItem = adaptiveColorItemsFeature.isColorItemsBlockEnabled();
        this.mTabCountProvider = tabCountProvider;
    }

    @Override
    public final Object create() {
        MutableOmnibarMenuItem item = new MutableOmnibarMenuItem(this.mResourceProvider.getString(1103), this.mResourceProvider.getDrawable(7), "close all tabs", new MenuItemClickListener(this, 10), true, null, new DefaultMenuController$$ExternalSyntheticLambda2(this, 28));
        if (this.mStreatchItem) {
            int i = SlidingGridLayoutManagerKt.MENU_GRID_SPAN_COUNT;
            // The span is changed and notifyChanged() is called only when it differs from the grid
            // span count and that count is at least 1. For example, a count of 4 with a current
            // span of 1 makes the span 4, while a count of 0 leaves it untouched.
            if (item.getSpanSize() != i && 1 <= i) {
                item.setSpanSize(i);
                item.notifyChanged();
            }
        }
        // The enabled state reflects the tab count at the moment of creation; create() does not
        // refresh it afterwards.
        item.setEnabled(hasTabs());
        return item;
    }

    public final boolean hasTabs() {
        // With the tab-groups UI the count comes from the TabCountProvider returned by
        // mTabCountProvider.get(); otherwise it comes from the non-incognito tabs of mTabModel, so
        // in that case incognito tabs alone leave the item disabled.
        return Features.TAB_GROUPS.isTabGroupsUi() ? ((TabCountProvider) this.mTabCountProvider.get()).getActiveListTabCount() > 0 : this.mTabModel.nonIncognitoTabCount() > 0;
    }
}
