/*
 * Serves a host activity in two roles. It finishes the activity when password-manager
 * authentication fails, and it builds context menu items for the tab list. Every menu builder
 * reads its label from a string resource through the activity and uses that same resource id as
 * the item id. Some builders also attach a drawable. The constructor accepts a BaseBrowserActivity
 * but keeps it only as a plain Activity, so only Activity and Context calls are made on it.
 */
package com.yandex.browser.push;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.passman.PassmanFragmentAuthFailHandler;
import com.yandex.browser.tablist.contextmenu.TabListItemsProvider;
import com.yandex.browser.ui.popup.menu.base.adapter.ContextMenuItem;
import com.yandex.yazeka.R;

public final class MetricaPushActionIntentHandler implements PassmanFragmentAuthFailHandler, TabListItemsProvider {
    /**
     * Used both as the Context for resource lookups and as the activity that gets finished.
     */
    public final Activity context;

    public MetricaPushActionIntentHandler(BaseBrowserActivity context) {
        this.context = context;
    }

    @Override // com.yandex.browser.passman.PassmanFragmentAuthFailHandler
    public void onMasterPasswordAuthFailed() {
        // A failed master password closes the whole activity instead of letting the user stay on
        // it.
        this.context.finish();
    }

    @Override // com.yandex.browser.passman.PassmanFragmentAuthFailHandler
    public void onKeyguardAuthFailed(boolean isOfflineActionsForbidden) {
        // The flag is ignored, so every keyguard failure finishes the activity the same way.
        this.context.finish();
    }

    @Override // com.yandex.browser.tablist.contextmenu.TabListItemsProvider
    public ContextMenuItem actionAddTabToBookmark(int titleId, int iconId) {
        // Both ids come from the caller. For example, a title of bro_menu_close_all_tabs with the
        // tablist_close_all icon produces the same item as actionCloseAllTabs.
        return new ContextMenuItem(this.context.getString(titleId), titleId, 0, ContextCompat.getDrawable(this.context, iconId), true);
    }

    @Override // com.yandex.browser.tablist.contextmenu.TabListItemsProvider
    public ContextMenuItem actionCloseOtherTabs() {
        // The close actions for other, above, below, left and right tabs use the two-argument
        // form, so those items carry no icon.
        return new ContextMenuItem(this.context.getString(R.string.bro_menu_close_other_tabs), R.string.bro_menu_close_other_tabs);
    }

    @Override // com.yandex.browser.tablist.contextmenu.TabListItemsProvider
    public ContextMenuItem actionCloseAboveTabs() {
        return new ContextMenuItem(this.context.getString(R.string.bro_menu_close_tabs_above), R.string.bro_menu_close_tabs_above);
    }

    @Override // com.yandex.browser.tablist.contextmenu.TabListItemsProvider
    public ContextMenuItem actionCloseBelowTabs() {
        return new ContextMenuItem(this.context.getString(R.string.bro_menu_close_tabs_below), R.string.bro_menu_close_tabs_below);
    }

    @Override // com.yandex.browser.tablist.contextmenu.TabListItemsProvider
    public ContextMenuItem actionCloseLeftTabs() {
        return new ContextMenuItem(this.context.getString(R.string.bro_menu_close_tabs_to_the_left), R.string.bro_menu_close_tabs_to_the_left);
    }

    @Override // com.yandex.browser.tablist.contextmenu.TabListItemsProvider
    public ContextMenuItem actionCloseRightTabs() {
        return new ContextMenuItem(this.context.getString(R.string.bro_menu_close_tabs_to_the_right), R.string.bro_menu_close_tabs_to_the_right);
    }

    @Override // com.yandex.browser.tablist.contextmenu.TabListItemsProvider
    public ContextMenuItem actionCloseAllTabs() {
        // Of the close actions, only close-all builds an icon.
        return new ContextMenuItem(this.context.getString(R.string.bro_menu_close_all_tabs), R.string.bro_menu_close_all_tabs, 0, ContextCompat.getDrawable(this.context, R.drawable.tablist_close_all), true);
    }

    @Override // com.yandex.browser.tablist.contextmenu.TabListItemsProvider
    public ContextMenuItem actionCopyTabLink() {
        return new ContextMenuItem(this.context.getString(R.string.bro_tablist_menu_copy_link), R.string.bro_tablist_menu_copy_link, 0, ContextCompat.getDrawable(this.context, R.drawable.bro_common_context_menu_with_icons_link), true);
    }

    @Override // com.yandex.browser.tablist.contextmenu.TabListItemsProvider
    public ContextMenuItem actionShareTab() {
        return new ContextMenuItem(this.context.getString(R.string.bro_tablist_menu_share), R.string.bro_tablist_menu_share, 0, ContextCompat.getDrawable(this.context, R.drawable.bro_common_context_menu_with_icons_share), true);
    }

    @Override // com.yandex.browser.tablist.contextmenu.TabListItemsProvider
    public ContextMenuItem actionMoveToAnotherGroup() {
        return new ContextMenuItem(this.context.getString(R.string.tab_group_menu_move_tab), R.string.tab_group_menu_move_tab, 0, ContextCompat.getDrawable(this.context, R.drawable.bro_common_context_menu_with_icons_move), true);
    }

    @Override // com.yandex.browser.tablist.contextmenu.TabListItemsProvider
    public ContextMenuItem divider() {
        // The divider has an empty label and is identified by a view id rather than by a string
        // resource.
        return new ContextMenuItem("", R.id.bro_menu_item_divider);
    }
}
