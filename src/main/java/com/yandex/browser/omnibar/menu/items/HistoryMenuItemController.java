/*
 * Serves either the "bookmarks show" item or the "history" item from one class. The super call
 * picks the title id, icon id, stat string and info text by whether the variant argument is 1. A
 * click opens the link library, reporting "ntp menu" as the source when no active tab exists and
 * "page menu" otherwise.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.lib.tab.LinkLibrary;
import com.yandex.browser.linklibrary.ModernLinkLibrary;
import com.yandex.browser.menu.BrowserMenuTabProvider;
import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.yazeka.R;

public final class HistoryMenuItemController extends StaticMenuItemProvider {
    // 1 builds the "bookmarks show" item, anything else the "history" item.
    public final int classId;
    /**
     * Cast to ModernLinkLibrary on every click, so the stored instance must be one.
     */
    public final LinkLibrary mLinkLibrary;
    public final MenuTabProvider mMenuTabProvider;

    public HistoryMenuItemController(OmnibarMenuResourceProvider omnibarMenuResourceProvider, BrowserMenuTabProvider browserMenuTabProvider, ModernLinkLibrary modernLinkLibrary, int i) {
        super(omnibarMenuResourceProvider, i == 1 ? 1004 : 1005, i == 1 ? 49 : 50, i == 1 ? "bookmarks show" : "history", true, Integer.valueOf(i == 1 ? R.string.bro_open_info : R.string.bro_history_button_info), 0);
        this.classId = i;
        this.mLinkLibrary = modernLinkLibrary;
        this.mMenuTabProvider = browserMenuTabProvider;
    }

    @Override
    public final void onMenuItemClick() {
        // The first argument to showLibrary depends on the variant. classId 0 passes 1, while any
        // other value, including the bookmarks variant 1, passes 0.
        switch (classId) {
            case 0:
                ((ModernLinkLibrary) this.mLinkLibrary).showLibrary(1, this.mMenuTabProvider.getActiveTabForMenu() == null ? "ntp menu" : "page menu");
                return;
            default:
                ((ModernLinkLibrary) this.mLinkLibrary).showLibrary(0, this.mMenuTabProvider.getActiveTabForMenu() == null ? "ntp menu" : "page menu");
                return;
        }
    }
}
