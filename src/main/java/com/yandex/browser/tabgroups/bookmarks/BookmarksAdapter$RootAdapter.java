/*
 * Builds the top-level bookmarks screen from the standard root folders, the managed folder and the
 * children of the dynamic root. update clears the shared data provider, then looks up each root
 * through the data controller and keeps only those that qualify. It then decides between showing
 * them as root folder entries and falling back to a flat mobile list. Root entries are appended
 * one at a time through addRootFolderNodeIfNotNull, and each append fires a data-changed
 * notification that reaches notifyDataSetChanged. The chosen mode is stored in
 * mNeedToShowGroupHeaders, which the base adapter reads when it creates group header holders.
 */
package com.yandex.browser.tabgroups.bookmarks;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.browser.dashboard.dashboardservice.DashboardInfoUpdateProviderOld;
import com.yandex.browser.linklibrary.LinkLibraryLayoutBookmarkComeback;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.favorites.list.adapter.item.RootFolderGroupInfo;
import com.yandex.favorites.report.BookmarksReporter;
import com.yandex.iot.qr.ui.QrActivityModule;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

import org.chromium.chrome.browser.bookmarks.BookmarkNode;
import org.chromium.chrome.browser.bookmarks.BookmarksProvider;

public final class BookmarksAdapter$RootAdapter extends BookmarksAdapter
{
    public final LinkLibraryLayoutBookmarkComeback mLinkLibraryLayout;

    public BookmarksAdapter$RootAdapter(Context context, BookmarksDataController dataController, QrActivityModule viewHoldersFactory, JvmNetwork onBookmarkNodeClickListener, BookmarksFragment$FolderClickListener onBookmarkRootFolderClickListener, SharedPreferences preferences, BookmarksReporter bookmarksReporter, DashboardInfoUpdateProviderOld dashboardInfoUpdateProvider, LinkLibraryLayoutBookmarkComeback linkLibraryLayout, SwitchThemeController themeController)
    {
        super(context, dataController, viewHoldersFactory, onBookmarkNodeClickListener, onBookmarkRootFolderClickListener, preferences, bookmarksReporter, dashboardInfoUpdateProvider, true, themeController);
        mLinkLibraryLayout = linkLibraryLayout;
    }

    public final void addRootFolderNodeIfNotNull(BookmarkNode folderNode, int icon)
    {
        // A null node adds nothing, which lets update pass every candidate root without checking
        // it first.
        if (folderNode != null) {
            // 2 is the root folder item type
            RootFolderGroupInfo groupInfo = new RootFolderGroupInfo(folderNode.mName, icon, 2, folderNode.mId);
            BookmarksDataProvider dialogSession = mBookmarksDataProvider;
            ((ArrayList) dialogSession.groups).add(groupInfo);
            dialogSession.notifyDataChanged();
        }
    }

    public final BookmarkNode getFolderWithChildren(int type)
    {
        // getFolder resolves a root by its type, and the node is then fetched again by id with its
        // children loaded; a missing folder at either step gives null.
        BookmarkNode node = mDataController.getFolder(type);
        return node != null ? mDataController.mBookmarksProvider.getBookmarkNode(node.mId, true) : null;
    }

    public final BookmarkNode getNodeIfNotEmpty(int type)
    {
        BookmarkNode root = getFolderWithChildren(type);
        // Folders with no children count as absent, so they get no entry on the root screen.
        return root != null && !root.mChildren.isEmpty() ? root : null;
    }

    @Override
    public final void update()
    {
        BookmarksDataProvider dialogSession = mBookmarksDataProvider;
        ((ArrayList) dialogSession.children).clear();
        ((ArrayList) dialogSession.groups).clear();
        dialogSession.notifyDataChanged();
        BookmarkNode desktopNode = getNodeIfNotEmpty(3);
        BookmarkNode otherNode = getNodeIfNotEmpty(4);
        BookmarkNode mobileNode = getNodeIfNotEmpty(5);
        BookmarksProvider bookmarksProvider = mDataController.mBookmarksProvider;
        long managedFolderId = bookmarksProvider.getManagedFolder().mId;
        BookmarkNode managedFolder = bookmarksProvider.getBookmarkNode(managedFolderId, true);
        // An empty managed folder is dropped, the same way the empty standard roots are.
        if (managedFolder != null && managedFolder.mChildren.isEmpty()) {
            managedFolder = null;
        }
        List<BookmarkNode> dynamicRootList = new ArrayList();
        BookmarkNode dynamicRootNode = getFolderWithChildren(6);
        if (dynamicRootNode != null) {
            // A child of the dynamic root is kept only if its id resolves to a node with children
            // loaded; unlike the standard roots, an empty child is still kept.
            for (BookmarkNode child : (List<BookmarkNode>) dynamicRootNode.mChildren) {
                BookmarkNode folder = mDataController.mBookmarksProvider.getBookmarkNode(child.mId, true);
                if (folder != null) {
                    dynamicRootList.add(child);
                }
            }
        }
        // Mobile bookmarks alone are shown as a flat list without root folders
        boolean showGroupHeaders = desktopNode != null || otherNode != null || !dynamicRootList.isEmpty() || managedFolder != null;
        LinkLibraryLayoutBookmarkComeback linkLibraryLayout = mLinkLibraryLayout;
        // Example: if only the mobile root has bookmarks, the flag is false and the else branch
        // shows its children directly under one group. If the desktop root also has bookmarks,
        // both appear as root entries instead.
        if (showGroupHeaders) {
            // Entries appear in this order: managed, desktop, mobile, other, then the dynamic
            // roots in their stored order.
            addRootFolderNodeIfNotNull(managedFolder, R.drawable.bro_preference_lock_lite);
            addRootFolderNodeIfNotNull(desktopNode, R.drawable.bro_bookmarks_root_desktop);
            addRootFolderNodeIfNotNull(mobileNode, R.drawable.bro_bookmarks_root_mobile);
            addRootFolderNodeIfNotNull(otherNode, R.drawable.bro_bookmarks_root_folder);
            for (BookmarkNode folderNode : dynamicRootList) {
                addRootFolderNodeIfNotNull(folderNode, R.drawable.bro_bookmarks_root_folder);
            }
        } else {
            BookmarkNode mobileFolderRoot = getFolderWithChildren(5);
            if (mobileFolderRoot != null) {
                List<BookmarkNode> mobileChildren = mobileFolderRoot.mChildren;
                if (!mobileChildren.isEmpty()) {
                    long id = mobileFolderRoot.mId;
                    Context context = mContext;
                    // The group title comes from a string resource rather than from the folder's
                    // own name.
                    String title = context.getString(R.string.bro_mobile_devices);
                    int icon = R.drawable.bro_bookmarks_root_mobile;
                    addGroup(id, title, icon, mobileChildren, 5);
                }
            }
        }
        // Set after the items are added; it decides which kind of group header holder the base
        // adapter creates for them.
        mNeedToShowGroupHeaders = showGroupHeaders;
    }
}
