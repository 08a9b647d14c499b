/*
 * Keeps one mutable bookmark menu item, created eagerly in its non-bookmarked form with the
 * "bookmarks on" stat string and an info string. The bookmarked text and icon are held beside it
 * so callbacks bound to this controller can switch the item later. The other lazily resolved
 * collaborators are stored for those callbacks.
 */
package com.yandex.browser.omnibar.menu.items;

import android.graphics.drawable.Drawable;

import com.yandex.browser.menu.DefaultMenuController$$ExternalSyntheticLambda2;
import com.yandex.browser.omnibar.menu.MenuItemClickListener;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabs.TitleHolder;
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;
import com.yandex.omnibarmenu.items.OmnibarMenuItemProvider;
import com.yandex.yazeka.R;

public final class BookmarkMenuItemController implements OmnibarMenuItemProvider {
    public final MutableOmnibarMenuItem mMenuItem;
    public final Lazy mDataController;
    public final String mBookmarkedText;
    public final String mNonBookmarkedText;
    public final Drawable mBookmarkedIcon;
    public final Drawable mNonBookmarkedIcon;
    public final TitleHolder mTitleHolder;
    public final Lazy mTabProvider;
    public final Lazy mBookmarkMenuClickHandler;

    public BookmarkMenuItemController(
            Lazy dataController,
            TitleHolder titleHolder,
            Lazy tabProvider,
            OmnibarMenuResourceProvider resourceProvider, Lazy bookmarkMenuClickHandler) {
        mDataController = dataController;
        mTitleHolder = titleHolder;
        mTabProvider = tabProvider;
        // The texts and icons are resolved before the item is built because its constructor takes
        // the non-bookmarked pair.
        mBookmarkedText = resourceProvider.getString(75);
        mNonBookmarkedText = resourceProvider.getString(4);
        mBookmarkedIcon = resourceProvider.getDrawable(2);
        mNonBookmarkedIcon = resourceProvider.getDrawable(3);
        // The item starts non-bookmarked regardless of the current tab; any later switch depends
        // on the callback bound to this controller.
        mMenuItem = new MutableOmnibarMenuItem(mNonBookmarkedText, mNonBookmarkedIcon, "bookmarks on", new MenuItemClickListener(this, 8), false, Integer.valueOf(R.string.bro_bookmarks_button_info), new DefaultMenuController$$ExternalSyntheticLambda2(this, 26));
        mBookmarkMenuClickHandler = bookmarkMenuClickHandler;
    }

    @Override // com.yandex.omnibarmenu.items.OmnibarMenuItemProvider
    public final BaseOmnibarMenuItem getMenuItem() {
        // The same instance is returned on every call, so changes made to it show up wherever it
        // is displayed.
        return mMenuItem;
    }
}
