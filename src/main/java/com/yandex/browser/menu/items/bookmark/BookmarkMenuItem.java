/*
 * Menu entry for bookmarking the current page. updateItemView looks up the active title's URL in
 * the bookmark tree with the same IDN-then-percent decoding that the click handler uses. It then
 * sets the icon, text and content description for the bookmarked or not-bookmarked state, and
 * stores the matching label in the DatasetBuilder's mPackageName, which getStatString returns.
 * Clicks go to BookmarkMenuClickHandler. shouldBeShown hides the item unless the menu's active tab
 * allows bookmarks to be stored.
 */
package com.yandex.browser.menu.items.bookmark;

import android.net.Uri;

import com.evraro.cookies.PropertyKt;
import com.yandex.browser.autofill.service.data.DatasetBuilder;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.browser.menu.items.BaseMenuItem;
import com.yandex.browser.menu.items.MenuItemLayoutController;
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabgroups.bookmarks.BookmarksDataController;
import com.yandex.browser.tabs.ITitle;
import com.yandex.browser.tabs.TitleHolder;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import org.chromium.chrome.browser.bookmarks.BookmarkNode;

public final class BookmarkMenuItem extends BaseMenuItem {
    /**
     * Serves as a holder: updateItemView casts mContext to the data controller provider,
     * mClientMetadata to the TitleHolder and mClientConfigData to the MenuResourceProvider, and
     * keeps the current label in mPackageName.
     */
    public final DatasetBuilder mViewUpdater;
    public final BookmarkMenuClickHandler mBookmarkMenuClickHandler;
    public final Optional mCorporatePoliciesApiFacade = Optional.Empty;
    public final Lazy mMenuTabProvider;

    public BookmarkMenuItem(MenuItemLayoutControllerFactory menuItemLayoutControllerFactory, Lazy provider, TitleHolder titleHolder, Lazy provider2, MenuResourceProvider menuResourceProvider, BookmarkMenuClickHandler bookmarkMenuClickHandler) {
        // The controller built for the add-bookmark item id becomes the inherited
        // mLayoutController that updateItemView writes to.
        super(menuItemLayoutControllerFactory.createRegularController(R.id.bro_menu_item_add_bookmark_item));
        this.mViewUpdater = new DatasetBuilder(provider, titleHolder, menuResourceProvider);
        this.mMenuTabProvider = provider2;
        this.mBookmarkMenuClickHandler = bookmarkMenuClickHandler;
    }

    @Override // com.yandex.browser.menu.items.BaseMenuItem
    public final String getStatString() {
        DatasetBuilder datasetBuilder = this.mViewUpdater;
        return (String) datasetBuilder.mPackageName;
    }

    @Override // com.yandex.browser.menu.items.BaseMenuItem
    public final void onItemClick() {
        BookmarkMenuClickHandler bookmarkMenuClickHandler = this.mBookmarkMenuClickHandler;
        bookmarkMenuClickHandler.onClick();
    }

    @Override // com.yandex.browser.menu.items.BaseMenuItem
    public final boolean shouldBeShown() {
        // The tab provider is resolved on every visibility check rather than once.
        MenuTabProvider menuTabProvider = (MenuTabProvider) this.mMenuTabProvider.get();
        BrowserMenuTabController activeTabForMenu = menuTabProvider.getActiveTabForMenu();
        // With no active tab, or a tab whose content cannot be stored as a bookmark, the item is
        // hidden.
        if (activeTabForMenu == null || !activeTabForMenu.isDashboardAndBookmarksStorable()) {
            return false;
        }
        if (this.mCorporatePoliciesApiFacade.isPresent()) {
            // A present value ends in the error thrown by optionalCastError instead of a boolean
            // result.
            throw PlayerSpeed$EnumUnboxingLocalUtility.optionalCastError(this.mCorporatePoliciesApiFacade);
        }
        return true;
    }

    @Override // com.yandex.browser.menu.items.BaseMenuItem
    public final void updateItemView() {
        DatasetBuilder datasetBuilder = this.mViewUpdater;
        BookmarksDataController bookmarksDataController = (BookmarksDataController) ((Lazy) datasetBuilder.mContext).get();
        TitleHolder titleHolder = (TitleHolder) datasetBuilder.mClientMetadata;
        ITitle iTitle = titleHolder.mActiveTitle;
        String url = iTitle != null ? iTitle.getUrl() : null;
        // This is the same lookup that onClick uses, so the label and the click action agree: a
        // match here means a click opens the editor, and no match means a click adds a bookmark.
        BookmarkNode bookmarkForUrl = url == null ? null : bookmarksDataController.getBookmarkForFolder(bookmarksDataController.mBookmarksProvider.getRoot(), Uri.decode(PropertyKt.decodeIDN(url)));
        MenuResourceProvider menuResourceProvider = (MenuResourceProvider) datasetBuilder.mClientConfigData;
        MenuItemLayoutController menuItemLayoutController = this.mLayoutController;
        if (bookmarkForUrl != null) {
            menuItemLayoutController.setIconStart(menuResourceProvider.getDrawableId(2));
            menuItemLayoutController.setText(menuResourceProvider.getStringId(75));
            menuItemLayoutController.setContentDescription(menuResourceProvider.getStringId(76));
            // This label, and "bookmarks on" in the other branch, is what getStatString reports
            // until the next update.
            datasetBuilder.mPackageName = "change bookmark";
            return;
        }
        menuItemLayoutController.setIconStart(menuResourceProvider.getDrawableId(3));
        menuItemLayoutController.setText(menuResourceProvider.getStringId(4));
        menuItemLayoutController.setContentDescription(menuResourceProvider.getStringId(5));
        datasetBuilder.mPackageName = "bookmarks on";
    }
}
