/*
 * Menu item that shows whether ad hiding is on for the current page and the blocked count, and
 * forwards clicks to AntiAdCheckMenuItemDelegate. The delegate is shared state: updateItem
 * refreshes its isEnabledOnPage and blockedCount from the page's web contents. getMenuItemData
 * reads those values again on each call, so updateItem should run first to get current values. The
 * item is always shown.
 */
package com.yandex.browser.customtab.compose.menu.item.antiad;

import J.N;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.yandex.browser.base.utils.Functions$wrap$3;
import com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeBaseMenuItem;
import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.MenuItemData;
import com.yandex.browser.menu.items.antiad.AntiAdCheckMenuItemDelegate;
import com.yandex.browser.preferences.PreferencesMigrator;
import com.yandex.smartcamera.compliments.view.ComplimentsResultViewKt$$ExternalSyntheticLambda1;
import com.yandex.yazeka.R;

public final class AntiAdCheckComposeMenuItem extends ComposeBaseMenuItem {

    public final AntiAdCheckMenuItemDelegate delegate;
    public final PreferencesMigrator menuItemDataProvider;
    public final String statString;

    public AntiAdCheckComposeMenuItem(PreferencesMigrator menuItemDataProvider, AntiAdCheckMenuItemDelegate delegate) {
        this.menuItemDataProvider = menuItemDataProvider;
        this.delegate = delegate;
        // Fixed from the delegate's state at construction; later updateItem calls do not change
        // it.
        this.statString = delegate.isEnabledOnPage ? "ad hide with antishock off" : "ad hide with antishock on";
    }

    @Override
    public final MenuItemData getMenuItemData() {
        boolean isEnabledOnPage = this.delegate.isEnabledOnPage;
        // Bound reference to this item's onClick, used both as the item's click action and inside
        // the composable content, so either path runs super.onClick and then the delegate.
        Functions$wrap$3 onClick = new Functions$wrap$3(0, this, AntiAdCheckComposeMenuItem.class, "onClick", "onClick()V", 0, 7);
        String string = this.menuItemDataProvider.mApplicationContext.getResources().getString(R.string.descr_menu_anti_ad_check);
        return new MenuItemData.CustomMenuItemData(string, onClick, new ComposableLambdaImpl(1199354681, true, new ComplimentsResultViewKt$$ExternalSyntheticLambda1(isEnabledOnPage, onClick, this.delegate.blockedCount, 1)));
    }

    @Override
    public final String getStatString() {
        return this.statString;
    }

    @Override
    public final void onClick() {
        // Base handling runs before the delegate acts.
        super.onClick();
        this.delegate.onClick();
    }

    @Override
    public final boolean shouldBeShown() {
        return true;
    }

    @Override
    public final void updateItem() {
        AntiAdCheckMenuItemDelegate antiAdCheckMenuItemDelegate = this.delegate;
        antiAdCheckMenuItemDelegate.isEnabledOnPage = N.M7H9IDpi(antiAdCheckMenuItemDelegate.getWebContents());
        antiAdCheckMenuItemDelegate.blockedCount = N.My_sWGog(antiAdCheckMenuItemDelegate.getWebContents());
    }
}
