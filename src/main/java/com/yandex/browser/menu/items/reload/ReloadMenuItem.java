/*
 * Builds one of two menu entries, picked by mItemType and set by whichever constructor runs: a
 * reload/stop entry for a custom tab (0) or a "close all tabs" entry (1). The Object fields are
 * shared and hold different types per kind, so each override branches on mItemType before casting.
 * For the custom tab entry, updateItem checks whether the progress bar is visible. It then records
 * a state in the delegate and swaps in the stop or reload layout controller, and onItemClick later
 * acts on that recorded state.
 */
package com.yandex.browser.menu.items.reload;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.config.Config;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.customtab.CustomTabActivity;
import com.yandex.browser.customtab.CustomTabNavigator;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.menu.items.BaseMenuItem;
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory;
import com.yandex.browser.menu.items.RegularMenuItemLayoutController;
import com.yandex.browser.menu.theme.MenuThemeController;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.browser.singletab.StandaloneTab;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.tablist.CloseAllTabsDialogResolver;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

public final class ReloadMenuItem extends BaseMenuItem {

    // 0: reload/stop item of a custom tab, 1: close all tabs item.
    public final int mItemType;
    /**
     * For the custom tab entry these are the reload and stop layout controllers; for the close-all
     * entry the first is the TabModelAdapter and the second is the optional dialog resolver.
     */
    public final Object mReloadItemController, mStopItemController;
    /**
     * Holds the ReloadMenuItemDelegate for the custom tab entry and the Lazy tab manager for the
     * close-all entry.
     */
    public final Object mReloadMenuItemDelegate;

    public ReloadMenuItem(
            MenuItemLayoutControllerFactory factory,
            Lazy tabManager,
            TabModelAdapter tabs,
            MenuResourceProvider menuResourceProvider,
            Optional<Lazy<CloseAllTabsDialogResolver>> closeTabsControlOptional) {
        super(factory.createRegularController(R.id.bro_menu_item_close_all_tabs,
                menuResourceProvider.getDrawableId(7), menuResourceProvider.getStringId(12),
                menuResourceProvider.getStringId(13)));
        mItemType = 1;

        mReloadItemController = tabs;
        mReloadMenuItemDelegate = tabManager;
        mStopItemController = closeTabsControlOptional;
    }

    public ReloadMenuItem(
            CustomTabActivity customTabActivity,
            MenuResourceProvider menuResourceProvider,
            MenuThemeController menuThemeController,
            ReloadMenuItemDelegate reloadMenuItemDelegate) {
        // No layout controller is passed to the superclass here; updateItem picks one of the two
        // controllers built below, so it must run before the entry's view is used.
        super();
        mItemType = 0;
        mReloadItemController =
                new RegularMenuItemLayoutController(
                        customTabActivity,
                        menuThemeController,
                        R.id.bro_menu_item_reload,
                        0,
                        menuResourceProvider.getDrawableId(35),
                        menuResourceProvider.getStringId(69),
                        menuResourceProvider.getStringId(70));

        mStopItemController =
                new RegularMenuItemLayoutController(
                        customTabActivity,
                        menuThemeController,
                        R.id.bro_menu_item_stop,
                        0,
                        menuResourceProvider.getDrawableId(34),
                        menuResourceProvider.getStringId(67),
                        menuResourceProvider.getStringId(68));

        mReloadMenuItemDelegate = reloadMenuItemDelegate;
    }

    @Override
    public final String getStatString() {
        switch (mItemType) {
            case 0:
                return "reload";
            default:
                return "close all tabs";
        }
    }

    @Override
    public final void onItemClick() {
        switch (mItemType) {
            case 0: {
                ReloadMenuItemDelegate delegate = (ReloadMenuItemDelegate) mReloadMenuItemDelegate;
                CustomTabNavigator navigator = delegate.navigator;
                int state = delegate.state;
                // Acts on the state recorded by the last updateItem. State 0 is recorded while the
                // page is loading, so the click stops the active tab if one exists. State 1 is
                // recorded when loading has finished, so the click reloads.
                if (state == 0) {
                    StandaloneTab activeTab = navigator.mActiveTabController.mActiveTab;
                    if (activeTab != null) {
                        activeTab.mTab.stopLoading();
                    }
                } else if (state == 1) {
                    navigator.reload();
                } else {
                    DBUtilApp.assertsAreIgnored();
                }
                return;
            }
            default: {
                Optional<Lazy<CloseAllTabsDialogResolver>> closeTabsControlOptional =
                        (Optional<Lazy<CloseAllTabsDialogResolver>>) mStopItemController;
                // When a resolver is available and reports at least one tab, the confirmation
                // dialog is shown and nothing is closed here. Otherwise tabs are closed
                // immediately.
                if (closeTabsControlOptional.isPresent()) {
                    CloseAllTabsDialogResolver resolver = closeTabsControlOptional.get().get();
                    if (resolver.getTabsCount() > 0) {
                        resolver.show("menu");
                        return;
                    }
                }
                Object tabGroupSyncUiEnabled = CompositeConditions.isTabGroupSyncUiEnabled$delegate;
                Config.isBrowser();
                // The tab manager is obtained through Lazy only on this direct-close path.
                TabManager tabManager =
                        (TabManager) ((Lazy) mReloadMenuItemDelegate).get();
                TabGroupId tabGroupId = tabManager.mActiveTabGroupId.getValue();
                // Only the active group's tabs are closed: all incognito tabs if that group is
                // incognito, otherwise the usual tabs of that group.
                if (tabGroupId.isIncognito()) {
                    tabManager.closeIncognitoTabs();
                } else {
                    tabManager.closeUsualTabs(tabGroupId, "menu");
                }
                return;
            }
        }
    }

    @Override
    public boolean shouldBeShown() {
        switch (mItemType) {
            case 1:
                // Counts only non-incognito tabs, so with 0 regular tabs and 3 incognito tabs the
                // entry is hidden.
                return ((TabModelAdapter) mReloadItemController).nonIncognitoTabCount() > 0;
            default:
                return super.shouldBeShown();
        }
    }

    @Override
    public void updateItem() {
        switch (mItemType) {
            case 0: {
                ReloadMenuItemDelegate delegate = (ReloadMenuItemDelegate) mReloadMenuItemDelegate;
                // Worked example: a visible progress bar gives isLoading 1, so state becomes 1 ^ 1
                // = 0 (stop). A hidden progress bar gives isLoading 0, so state becomes 0 ^ 1 = 1
                // (reload).
                int isLoading = delegate.progressController.mIsVisible ? 1 : 0;
                // State 0 stops loading, state 1 reloads.
                int state = delegate.state = isLoading ^ 1;
                // When not loading, state is always 1 here, so the reload controller is installed.
                if (isLoading == 0) {
                    if (state == 1) {
                        RegularMenuItemLayoutController controller =
                                (RegularMenuItemLayoutController) mReloadItemController;
                        mLayoutController = controller;
                        controller.mOnClickListener = view -> onItemClick();
                    }
                } else {
                    // While loading, the stop controller replaces the current one, and its click
                    // listener routes back to onItemClick.
                    RegularMenuItemLayoutController controller =
                            (RegularMenuItemLayoutController) mStopItemController;
                    mLayoutController = controller;
                    controller.mOnClickListener = view -> onItemClick();
                }
                // The superclass update runs after the controller swap, so it works on whichever
                // controller was just chosen.
                super.updateItem();
                return;
            }
            default:
                super.updateItem();
                return;
        }
    }
}
