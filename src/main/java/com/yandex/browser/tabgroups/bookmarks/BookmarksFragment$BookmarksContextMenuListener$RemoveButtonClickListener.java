/*
 * Carries out a confirmed bookmark or folder deletion from the delete dialog. It removes the node
 * through the data controller, shows a snackbar and logs the event, then drops the node from the
 * adapter's cached groups and refreshes the fragment. The context menu listener creates it with
 * the node and its child index, and the fragment and all services are reached through that
 * listener.
 */
package com.yandex.browser.tabgroups.bookmarks;

import android.content.DialogInterface;

import androidx.compose.ui.node.NodeChain;

import com.appsflyer.internal.AFj1sSDK$$ExternalSyntheticLambda3;
import com.yandex.browser.lib.tab.model.TabModelFunction;
import com.yandex.browser.linklibrary.LinkLibraryViewController$BookmarksListener;
import com.yandex.browser.newfavorites.NewFavoritesSnackbars;
import com.yandex.browser.popup.div.DivPopup$$ExternalSyntheticLambda0;
import com.yandex.browser.tabs.TabLoadHandlerRunnable;
import com.yandex.favorites.list.adapter.item.BookmarkNodeWrapper;
import com.yandex.favorites.report.BookmarksReporter;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.chromium.chrome.browser.bookmarks.BookmarkNode;

public final class BookmarksFragment$BookmarksContextMenuListener$RemoveButtonClickListener
        implements DialogInterface.OnClickListener {
    /**
     * Menu listener whose fragment supplies the context menu delegate, the adapter and the remove
     * listener.
     */
    public final BookmarksFragment$BookmarksContextMenuListener contextMenuListener;
    public final BookmarkNode mBookmark;
    /**
     * Child position taken from the menu; when null, no undo callback is built for a deleted
     * bookmark.
     */
    public final Integer mChildIndex;

    public BookmarksFragment$BookmarksContextMenuListener$RemoveButtonClickListener(
            BookmarksFragment$BookmarksContextMenuListener contextMenuListener,
            BookmarkNode bookmark,
            Integer childIndex) {
        this.contextMenuListener = contextMenuListener;
        this.mBookmark = bookmark;
        this.mChildIndex = childIndex;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BookmarksFragment fragment = this.contextMenuListener.fragment;
        NodeChain contextMenuDelegate = fragment.mContextMenuDelegate;
        TabLoadHandlerRunnable callback =
                new TabLoadHandlerRunnable(fragment, 2);
        NodeChain currentCoordinator = (NodeChain) contextMenuDelegate.current;
        BookmarksReporter reporter = (BookmarksReporter) currentCoordinator.outerCoordinator;
        BookmarksDataController dataController =
                (BookmarksDataController) currentCoordinator.innerCoordinator;
        // The node is removed before any UI work, so the snackbar and report describe a deletion
        // that has already happened.
        dataController.mBookmarksProvider.removeNode(this.mBookmark.mId);
        // Type 1 takes the single-bookmark path with an undo snackbar built from this node. Any
        // other type takes the folder path, with its own message and a TabModelFunction(9) action.
        if (this.mBookmark.mType == 1) {
            // The Optional may be empty; then no snackbar appears, but the deletion is still
            // logged.
            Object navigator = ((Optional) currentCoordinator.buffer).value;
            if (navigator != null) {
                NewFavoritesSnackbars snackbars = (NewFavoritesSnackbars) navigator;
                String undoLabel =
                        snackbars.activity.getString(R.string.bro_bookmark_deleted_snackbar_title);
                // The undo callback carries the coordinator, the node, its original child index
                // and the refresh callback. Without an index it is null, and the snackbar action
                // wraps null.
                AFj1sSDK$$ExternalSyntheticLambda3 undoCallback =
                        (mChildIndex == null)
                                ? null
                                : new AFj1sSDK$$ExternalSyntheticLambda3(
                                        currentCoordinator,
                                        mBookmark,
                                        mChildIndex,
                                        callback,
                                        15);
                snackbars.showSnackbar(undoLabel, new DivPopup$$ExternalSyntheticLambda0(undoCallback, 6));
            }
            reporter.getClass();
            ReportManager.getReporter("main").logEvent("bookmark deleted");
        } else {
            Object navigator = ((Optional) currentCoordinator.buffer).value;
            if (navigator != null) {
                NewFavoritesSnackbars snackbars = (NewFavoritesSnackbars) navigator;
                String undoLabel =
                        snackbars.activity.getString(R.string.bro_bookmark_folder_deleted_snackbar_title);
                TabModelFunction undoCallback =
                        new TabModelFunction(9);
                snackbars.showSnackbar(undoLabel, undoCallback);
            }
            reporter.getClass();
            ReportManager.getReporter("main").logEvent("bookmark folder deleted");
        }

        // Mirrors the deletion in the adapter's cached data. children is a list of groups, each a
        // list of BookmarkNodeWrapper. The first wrapper whose node id equals the deleted id is
        // removed, and both loops end.
        BookmarksDataProvider adapter = fragment.mAdapter.mBookmarksDataProvider;
        ArrayList entries = (ArrayList) adapter.children;
        int entryCount = entries.size();
        boolean removed = false;
        for (int i = 0; i < entryCount; i++) {
            Object entry = entries.get(i);
            List items = (List) entry;
            Iterator iter = items.iterator();
            while (iter.hasNext()) {
                Object item = iter.next();
                BookmarkNodeWrapper wrapper = (BookmarkNodeWrapper) item;
                if (this.mBookmark.mId == wrapper.bookmarkNode.mId) {
                    items.remove(wrapper);
                    removed = true;
                    break;
                }
            }
            if (removed) {
                break;
            }
        }
        // The data provider is notified only when no matching item was found
        if (!removed) {
            adapter.notifyDataChanged();
        }

        // update re-runs the adapter refresh and the subclass refresh, so the list shows the
        // removal.
        fragment.update();
        LinkLibraryViewController$BookmarksListener listener =
                fragment.mOnBookmarkItemRemoveListener;
        if (fragment.mCurrentChoosenBookmarkGroup == fragment.mCurrentIndexBookmarkGroup) {
            int itemIndex = fragment.mCurrentChoosenBookmarkPos;
            int groupIndex = fragment.mCurrentIndexBookmarkPos;
        }
        listener.getClass();
    }
}
