/*
 * Wraps a bookmark node as a list item so that it can share one list with group header rows.
 */
package com.yandex.favorites.list.adapter.item;

import org.chromium.chrome.browser.bookmarks.BookmarkNode;

public final class BookmarkNodeWrapper implements BookmarksListItem {

    public final BookmarkNode bookmarkNode;

    public BookmarkNodeWrapper(BookmarkNode bookmarkNode) {
        this.bookmarkNode = bookmarkNode;
    }

    /**
     * Type code 2 marks bookmark rows; GroupInfo uses 1 and RootFolderGroupInfo uses 3.
     */
    @Override // com.yandex.favorites.list.adapter.item.BookmarksListItem
    public final int getType() {
        return 2;
    }
}
