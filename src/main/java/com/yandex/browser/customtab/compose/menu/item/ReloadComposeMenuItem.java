/*
 * Shows one menu slot that switches between reload and stop, depending on whether the page-loading
 * progress indicator is visible. updateItem reads the delegate's progress controller, writes the
 * delegate's state (0 while loading, 1 otherwise) and swaps the displayed item data. onClick then
 * acts on that stored state, so a click matches what is on screen only if updateItem ran after the
 * last loading change. The stop item data is built lazily the first time loading is seen.
 */
package com.yandex.browser.customtab.compose.menu.item;

import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.MenuItemData;
import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.HighlightMode;
import kotlin.Unit;

import android.content.Context;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.customtab.CustomTabNavigator;
import com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeRegularMenuItem;
import com.yandex.browser.menu.items.reload.ReloadMenuItemDelegate;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.browser.singletab.StandaloneTab;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ReloadComposeMenuItem extends ComposeRegularMenuItem {

    public final Context context;
    public final MenuResourceProvider menuResourceProvider;
    public final ReloadMenuItemDelegate reloadMenuItemDelegate;
    public final MenuItemData.RegularMenuItemData reloadMenuItemData;
    /**
     * Kotlin Lazy built with LazyThreadSafetyMode.NONE, so initialization is unsynchronized and
     * the value should be read from a single thread.
     */
    public final Object stopMenuItemData$delegate;
    public final String statString;

    public ReloadComposeMenuItem(Context context, MenuResourceProvider menuResourceProvider, ReloadMenuItemDelegate reloadMenuItemDelegate) {
        super(new MenuItemData.RegularMenuItemData(context.getResources().getString(menuResourceProvider.getStringId(69)), context.getDrawable(menuResourceProvider.getDrawableId(35)), context.getResources().getString(menuResourceProvider.getStringId(70)), HighlightMode.HIGHLIGHT_MODE_NONE, () -> Unit.INSTANCE, false));
        this.context = context;
        this.menuResourceProvider = menuResourceProvider;
        this.reloadMenuItemDelegate = reloadMenuItemDelegate;
        // menuItemData is the inherited field the base constructor just filled with the reload
        // data. It is kept here so updateItem can restore the reload look after showing stop.
        reloadMenuItemData = menuItemData;
        stopMenuItemData$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ReloadComposeMenuItem$StopMenuItemData(this));
        this.statString = "reload";
    }

    @Override
    public final String getStatString() {
        return this.statString;
    }

    @Override
    public final void updateItem() {
        ReloadMenuItemDelegate reloadMenuItemDelegate = this.reloadMenuItemDelegate;
        boolean isLoadingProgressVisible = reloadMenuItemDelegate.progressController.mIsVisible;
        // Example: progress visible gives state 0 and the stop data; progress hidden gives state 1
        // and the saved reload data.
        reloadMenuItemDelegate.state = !isLoadingProgressVisible ? 1 : 0;
        if (isLoadingProgressVisible) {
            menuItemData = (MenuItemData.RegularMenuItemData) ((Lazy) stopMenuItemData$delegate).getValue();
        } else if (reloadMenuItemDelegate.state == 1) {
            menuItemData = reloadMenuItemData;
        }
    }

    @Override
    public final void onClick() {
        super.onClick();
        ReloadMenuItemDelegate reloadMenuItemDelegate = this.reloadMenuItemDelegate;
        CustomTabNavigator customTabNavigator = reloadMenuItemDelegate.navigator;
        int i = reloadMenuItemDelegate.state;
        // State 0 stops loading, state 1 reloads, and any other value falls to the assert helper.
        // In this class state is written only by updateItem.
        if (i != 0) {
            if (i != 1) {
                DBUtilApp.assertsAreIgnored();
            } else {
                customTabNavigator.reload();
            }
        } else {
            StandaloneTab standaloneTab = customTabNavigator.mActiveTabController.mActiveTab;
            // With no active tab, a stop click does nothing beyond the base onClick.
            if (standaloneTab != null) {
                standaloneTab.mTab.stopLoading();
            }
        }
    }
}
