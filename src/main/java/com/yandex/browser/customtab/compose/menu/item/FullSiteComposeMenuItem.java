/*
 * Menu entry that switches the active tab between its mobile and desktop versions. It starts with
 * data built from provider keys and keeps that object for later reuse. Alternate data is built
 * lazily, the first time updateItem finds the tab in desktop mode. updateItem picks one of the two
 * data objects and the stat label from the tab's current mode. onClick flips the mode and, if a
 * desktop-mode icon is present, raises its priority for that tab.
 */
package com.yandex.browser.customtab.compose.menu.item;

import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.MenuItemData;
import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.HighlightMode;
import kotlin.Unit;

import android.content.Context;

import androidx.room.util.DBUtilApp;

import coil.util._Lifecycles;

import com.yandex.browser.dfm.SplitInstallManagerWrapper$$ExternalSyntheticLambda1;
import com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeRegularMenuItem;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.items.fullsite.FullSiteMenuItemDelegate;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.browser.omnibar.bars.address.tray.icons.DesktopModeIcon;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FullSiteComposeMenuItem extends ComposeRegularMenuItem {

    public final FullSiteMenuItemDelegate fullSiteMenuItemDelegate;
    public final MenuItemData.RegularMenuItemData fullSiteOffMenuItemData;
    public final Object fullSiteOnMenuItemData$delegate;
    public String statString;

    public FullSiteComposeMenuItem(
        Context context,
        MenuResourceProvider menuResourceProvider,
        FullSiteMenuItemDelegate fullSiteMenuItemDelegate
    ) {
        super(
            new MenuItemData.RegularMenuItemData(
                context.getResources().getString(menuResourceProvider.getStringId(40)),
                context.getDrawable(menuResourceProvider.getDrawableId(22)),
                context.getResources().getString(menuResourceProvider.getStringId(42)),
                HighlightMode.HIGHLIGHT_MODE_NONE, () -> Unit.INSTANCE,
                false));
        this.fullSiteMenuItemDelegate = fullSiteMenuItemDelegate;
        // menuItemData is the base-class field the super call just filled. Keeping it lets
        // updateItem switch back without rebuilding the data.
        fullSiteOffMenuItemData = menuItemData;
        // The alternate data is built from context and menuResourceProvider on the first getValue.
        // LazyThreadSafetyMode.NONE means no locking, so first access is expected from a single
        // thread.
        fullSiteOnMenuItemData$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SplitInstallManagerWrapper$$ExternalSyntheticLambda1(4, context, menuResourceProvider));
        statString = "full site off";
    }

    @Override
    public final String getStatString() {
        return this.statString;
    }

    @Override
    public final boolean shouldBeShown() {
        BrowserMenuTabController activeTab = this.fullSiteMenuItemDelegate.menuTabProvider.getActiveTab();
        // Shown only when an active tab exists and offers a desktop version. With no tab, the
        // Boolean handed to orFalse is null.
        return _Lifecycles.orFalse(activeTab != null ? Boolean.valueOf(activeTab.isDesktopVersionAvailable()) : null);
    }

    @Override
    public final void updateItem() {
        BrowserMenuTabController activeTab = this.fullSiteMenuItemDelegate.menuTabProvider.getActiveTab();
        // In desktop mode the item shows the lazily built data with stat label "full site off".
        // Otherwise it shows the original data with "full site on".
        if (_Lifecycles.orFalse(activeTab != null ? Boolean.valueOf(activeTab.isDesktopVersion()) : null)) {
            menuItemData = (MenuItemData.RegularMenuItemData) ((Lazy) fullSiteOnMenuItemData$delegate).getValue();
            this.statString = "full site off";
            return;
        }
        menuItemData = fullSiteOffMenuItemData;
        this.statString = "full site on";
    }

    @Override
    public final void onClick() {
        super.onClick();
        FullSiteMenuItemDelegate fullSiteMenuItemDelegate = this.fullSiteMenuItemDelegate;
        BrowserMenuTabController activeTab = fullSiteMenuItemDelegate.menuTabProvider.getActiveTab();
        DBUtilApp.assertsAreIgnored();
        // Without an active tab, the click does nothing beyond the base class step.
        if (activeTab != null) {
            activeTab.switchDesktopVersion();
            // A null icon value skips the priority bump, but the tab's mode has already been
            // switched.
            Object value = fullSiteMenuItemDelegate.desktopModeIcon.value;
            if (value != null) {
                ((DesktopModeIcon) value).upPriority(activeTab.getChromiumTab());
            }
        }
    }
}
