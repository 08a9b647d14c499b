/*
 * Menu item for reporting ads on the current page, with texts taken from resource string ids 82
 * and 83 once, in the constructor. Visibility depends only on whether ExternalProvidersHelper has
 * an enabled provider. updateItem stores the page's state in ComplainMenuItemDelegate, and
 * getStatString then reads it. onClick shows a toast and passes the active tab's web contents to
 * N.Mn6VvGqp.
 */
package com.yandex.browser.customtab.compose.menu.item.antiad;

import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.MenuItemData;
import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.HighlightMode;
import kotlin.Unit;

import J.N;

import android.content.Context;

import coil.util._Lifecycles;

import com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeRegularMenuItem;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.items.antiad.ComplainMenuItemDelegate;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.browser.subresourcefilter.ExternalProvidersHelper;
import com.yandex.browser.utils.Toast;
import com.yandex.chatlist.UtilsKt;
import com.yandex.yazeka.R;

import org.chromium.content_public.browser.WebContents;

public final class ComplainComposeMenuItem extends ComposeRegularMenuItem {

    public final ComplainMenuItemDelegate delegate;

    public ComplainComposeMenuItem(Context context, MenuResourceProvider resourceProvider, ComplainMenuItemDelegate delegate) {
        // Both strings are resolved here once, so a locale change after construction is not
        // reflected; the data's own click lambda does nothing and returns Unit.
        super(new MenuItemData.RegularMenuItemData(context.getResources().getString(resourceProvider.getStringId(82)), null, context.getResources().getString(resourceProvider.getStringId(83)), HighlightMode.HIGHLIGHT_MODE_NONE, () -> Unit.INSTANCE, false));
        this.delegate = delegate;
    }

    @Override
    public final String getStatString() {
        // Reflects the value stored by the last updateItem call.
        return this.delegate.isEnabledOnPage ? "ad reporting with ad hide" : "ad reporting without ad hide";
    }

    @Override
    public final void onClick() {
        WebContents webContents;
        super.onClick();
        ComplainMenuItemDelegate complainMenuItemDelegate = this.delegate;
        // The toast is shown before the active tab is looked up.
        Toast.makeText(complainMenuItemDelegate.context, R.string.bro_anti_ad_complain_toast, 1).show();
        BrowserMenuTabController activeTabForMenu = complainMenuItemDelegate.menuTabProvider.getActiveTabForMenu();
        // Without an active tab the web contents stay null and the assertion below reports it, as
        // the item is meant for web pages only.
        if (activeTabForMenu != null) {
            webContents = activeTabForMenu.getWebContents();
        } else {
            webContents = null;
        }
        UtilsKt.assertNotNull(webContents, "This menu item must be shown on active web page only.");
        N.Mn6VvGqp(webContents);
    }

    @Override
    public final boolean shouldBeShown() {
        ComplainMenuItemDelegate complainMenuItemDelegate = this.delegate;
        // getClass() only dereferences the delegate, throwing NullPointerException if it is null.
        complainMenuItemDelegate.getClass();
        ExternalProvidersHelper externalProvidersHelper = ExternalProvidersHelper.getInstance();
        // Without a helper instance, null is passed instead of calling hasEnabledProvider; the
        // item shows only when orFalse returns false, so an enabled provider hides it.
        return !_Lifecycles.orFalse(externalProvidersHelper != null ? Boolean.valueOf(externalProvidersHelper.hasEnabledProvider()) : null);
    }

    @Override
    public final void updateItem() {
        WebContents webContents;
        ComplainMenuItemDelegate complainMenuItemDelegate = this.delegate;
        BrowserMenuTabController activeTabForMenu = complainMenuItemDelegate.menuTabProvider.getActiveTabForMenu();
        if (activeTabForMenu != null) {
            webContents = activeTabForMenu.getWebContents();
        } else {
            webContents = null;
        }
        UtilsKt.assertNotNull(webContents, "This menu item must be shown on active web page only.");
        complainMenuItemDelegate.isEnabledOnPage = N.M7H9IDpi(webContents);
    }
}
