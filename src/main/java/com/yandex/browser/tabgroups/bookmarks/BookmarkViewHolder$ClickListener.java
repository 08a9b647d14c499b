package com.yandex.browser.tabgroups.bookmarks;

import android.net.Uri;
import android.view.View;

import com.yandex.browser.config.Config;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.linklibrary.ModernLinkLibrary;
import com.yandex.browser.rtm.android.JvmNetwork;

import org.chromium.chrome.browser.bookmarks.BookmarkNode;

/**
 * A bookmark row's click: opens a folder, or the bookmark's URL in a new tab of the active group.
 * Moved, body unchanged, out of androidx.preference.PreferenceApp$1 (kind 24).
 */
public final class BookmarkViewHolder$ClickListener implements View.OnClickListener {
    public final BookmarkViewHolder holder;

    public BookmarkViewHolder$ClickListener(BookmarkViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        BookmarkViewHolder bookmarkViewHolder = this.holder;
        BookmarksDataProvider dataProvider = bookmarkViewHolder.mDataProvider;
        int bindingAdapterPosition = bookmarkViewHolder.getBindingAdapterPosition();
        // -1 means the holder is not bound to a position, for example during removal. Such
        // clicks are dropped.
        if (bindingAdapterPosition != -1) {
            JvmNetwork bookmarkClickListener = bookmarkViewHolder.mBookmarkClickListener;
            int groupIndex = dataProvider.getGroupIndex(bindingAdapterPosition);
            int childIndex = dataProvider.getChildIndex(bindingAdapterPosition);
            BookmarksFragment bookmarksFragment = (BookmarksFragment) bookmarkClickListener.httpUrlConnectionTweaker;
            BookmarksAdapter bookmarksAdapter = bookmarksFragment.mAdapter;
            if (bookmarksAdapter != null) {
                BookmarkNode child = bookmarksAdapter.getChild(groupIndex, childIndex);
                if (child != null) {
                    int nodeType = child.mType;
                    // Types 2 and 4 are handled as folders and opened by name and id.
                    // Every other type opens its URL.
                    if (nodeType != 2 && nodeType != 4) {
                        bookmarksFragment.mCurrentChoosenBookmarkGroup = groupIndex;
                        bookmarksFragment.mCurrentChoosenBookmarkPos = childIndex;
                        BookmarksAdapter bookmarksAdapter2 = bookmarksFragment.mAdapter;
                        // Flat adapter position. For example, 3 items before the group and
                        // child index 1 give 3 + 1 + 1 = 5.
                        int itemCountBefore = bookmarksAdapter2.mBookmarksDataProvider.getItemCountBefore(groupIndex) + childIndex + 1;
                        int previousSelected = bookmarksAdapter2.mSelectedPosition;
                        // Both the old and the new row are rebound, so only one row shows
                        // as selected. -1 means nothing was selected.
                        if (previousSelected != itemCountBefore) {
                            bookmarksAdapter2.mSelectedPosition = itemCountBefore;
                            if (previousSelected != -1) {
                                bookmarksAdapter2.notifyItemChanged(previousSelected);
                            }
                            int selectedPosition = bookmarksAdapter2.mSelectedPosition;
                            if (selectedPosition != -1) {
                                bookmarksAdapter2.notifyItemChanged(selectedPosition);
                            }
                        }
                        Uri uri = Uri.parse(child.mUrl);
                        LoadUriParams loadUriParams2 = new LoadUriParams(uri);
                        loadUriParams2.setFromBookmarks();
                        Config.isBrowser();
                        loadUriParams2.setOpenInNewTab();
                        // The bookmark opens in a new tab that belongs to the currently
                        // active tab group.
                        loadUriParams2.mTabGroupId = bookmarksFragment.mActiveTabGroupId.getValue();
                        ((ModernLinkLibrary) bookmarksFragment.mUrlOpener).closeAndSendResult(1, loadUriParams2, null);
                        return;
                    }
                    bookmarksFragment.mBookmarksNavigator.clickOnFolder(child.mName, child.mId);
                    return;
                }
                return;
            }
            return;
        }
        return;
    }
}
