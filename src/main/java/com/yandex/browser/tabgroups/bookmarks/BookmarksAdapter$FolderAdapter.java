/*
 * Shows the bookmarks of one chosen folder as a single group. update clears the shared data
 * provider and reloads the folder with its children from the data controller. It then either adds
 * one group for that folder or tells the owning fragment to show its empty screen. Nothing here
 * sets mNeedToShowGroupHeaders, so it keeps its default of false, and the base adapter builds
 * empty group header holders for this list.
 */
package com.yandex.browser.tabgroups.bookmarks;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.browser.dashboard.dashboardservice.DashboardInfoUpdateProviderOld;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.report.realtime.internal.DataInvalidationObserver;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.favorites.report.BookmarksReporter;
import com.yandex.iot.qr.ui.QrActivityModule;

import java.util.ArrayList;
import java.util.List;

import org.chromium.chrome.browser.bookmarks.BookmarkNode;

public final class BookmarksAdapter$FolderAdapter extends BookmarksAdapter
{
    /**
     * Id of the folder that update loads on every call.
     */
    public final Long mSelectedFolderId;
    public final DataInvalidationObserver mOnDataInvalidation;

    public BookmarksAdapter$FolderAdapter(Context context, BookmarksDataController dataController, QrActivityModule viewHoldersFactory, Long selectedFolderToShowId, JvmNetwork onBookmarkNodeClickListener, BookmarksFragment$FolderClickListener onBookmarkRootFolderClickListener, SharedPreferences preferences, BookmarksReporter bookmarksReporter, DataInvalidationObserver onDataInvalidation, DashboardInfoUpdateProviderOld dashboardInfoUpdateProvider, SwitchThemeController themeController)
    {
        // Passes false, so the data provider is built without group headers.
        super(context, dataController, viewHoldersFactory, onBookmarkNodeClickListener, onBookmarkRootFolderClickListener, preferences, bookmarksReporter, dashboardInfoUpdateProvider, false, themeController);
        mSelectedFolderId = selectedFolderToShowId;
        mOnDataInvalidation = onDataInvalidation;
    }

    @Override
    public final void update()
    {
        BookmarksDataProvider dialogSession = mBookmarksDataProvider;
        ((ArrayList) dialogSession.children).clear();
        ((ArrayList) dialogSession.groups).clear();
        // Notifying right after clearing empties the visible list even when the folder turns out
        // to be missing or empty below.
        dialogSession.notifyDataChanged();
        long selectedFolderId = mSelectedFolderId;
        BookmarkNode folderNode = mDataController.mBookmarksProvider.getBookmarkNode(selectedFolderId, true);
        if (folderNode != null) {
            List<BookmarkNode> children = folderNode.mChildren;
            if (!children.isEmpty()) {
                final long id = folderNode.mId;
                final String title = folderNode.mName;
                // A group built here carries no icon, only the folder's own name, children and
                // type.
                final int icon = 0;
                final int folderType = folderNode.mType;
                addGroup(id, title, icon, children, folderType);
                return;
            }
        }
        // Reached when the folder is not found or has no children; the invalidation observer's
        // fragment is expected to be a FolderBookmarksFragment.
        FolderBookmarksFragment fragment = (FolderBookmarksFragment)mOnDataInvalidation.fragment;
        fragment.showEmptyScreen();
    }
}
