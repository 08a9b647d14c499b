/*
 * Base for one page of the bookmarks list. It owns the RecyclerView, builds and shows the
 * per-bookmark context menu, and tracks a drag armed from the menu's move action. Subclasses
 * create the adapter through needToInitAdapter and initAdapter and reload content in
 * updateBookmarks. update runs these in that order, and onShow calls update before subscribing to
 * the data controller, which onHide undoes. Folder pages share one navigator; goBack cancels a
 * pending drag first, then pops the previous page and stores its folder id in preferences.
 */
package com.yandex.browser.tabgroups.bookmarks;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.compose.ui.node.NodeChain;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ItemTouchHelper$2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.IUrlOpener;
import com.yandex.browser.accessibility.utils.AccessibilityManagerHelper;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;
import com.yandex.browser.linklibrary.LinkLibraryLayoutBookmarkComeback;
import com.yandex.browser.linklibrary.LinkLibraryViewController$BookmarksListener;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.browser.sync.ui.SyncActivityLauncher;
import com.yandex.browser.tabgroups.base.AbstractTabletTabGroupFragment;
import com.yandex.browser.tablist.view.TabListResourceResolver;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.turboapps.wow.WowViewStateController$1;
import com.yandex.browser.ui.OrientationController;
import com.yandex.browser.ui.popup.menu.PhoneContextMenu$Builder;
import com.yandex.browser.ui.popup.menu.base.AbstractContextMenu$ContextMenuListener;
import com.yandex.browser.ui.popup.menu.base.adapter.ContextMenuAdapterWithIcons;
import com.yandex.browser.ui.popup.menu.factory.PhoneContextMenuBuilderFactory;
import com.yandex.browser.ui.popup.menu.strategy.ContextMenuStrategy;
import com.yandex.divpro.di.NetworkModule;
import com.yandex.favorites.model.FavoritesPreferencesImpl;
import com.yandex.favorites.report.BookmarksReporter;
import com.yandex.images.EmptyImageCache;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayDeque;
import java.util.HashMap;

import org.chromium.chrome.browser.bookmarks.BookmarkNode;
import org.chromium.components.signin.ChromeSigninController;
import org.chromium.media.AudioManagerAndroid$$ExternalSyntheticLambda0;

import ru.yandex.searchlib.InstallManager;

import yads.AliceTabComponent;
import yads.mx$$ExternalSyntheticLambda0;

public abstract class BookmarksFragment extends AbstractTabletTabGroupFragment {
    public final AliceTabComponent mBookmarksNavigator;
    public BookmarksAdapter mAdapter;
    public final InstallManager mAdapterFactory;
    public ItemTouchHelper mBookmarkMovementTouchHelper;
    public final BookmarksReporter mBookmarksReporter;
    /**
     * The group and position indices are set to -1 in the constructor and are not read in this
     * class.
     */
    public int mCurrentChoosenBookmarkGroup;
    public int mCurrentChoosenBookmarkPos;
    public int mCurrentIndexBookmarkGroup;
    public int mCurrentIndexBookmarkPos;
    public final DarkTheme mDarkTheme;
    public final BookmarksDataController mDataController;
    public final NetworkModule mBookmarkUtils;
    public final NodeChain mContextMenuDelegate;
    public final PhoneContextMenuBuilderFactory mContextMenuBuilderFactory;
    public final BookmarksFragment$FolderClickListener mOnBookmarkFolderClickListener;
    public final JvmNetwork mOnBookmarkNodeClickListener;
    public final LinkLibraryViewController$BookmarksListener mOnBookmarkItemRemoveListener;
    /**
     * Recycled and cleared in onDestroy.
     */
    public MotionEvent mLastMotionEvent;
    public boolean mIsSyncEnabled;
    public final LinkLibraryLayoutBookmarkComeback mLinkLibraryLayout;
    /**
     * Set when logOpened runs before the bookmarks have loaded. update then sends the event once
     * loading has finished and clears the flag, so the event goes out once.
     */
    public boolean mNeedCountLog;
    public final OrientationController mOrientationController;
    public final RecyclerView mRecyclerView;
    public final ActiveTabGroupId mActiveTabGroupId;
    public final Optional mAccessibilityManagerHelper;
    /**
     * The row armed by the move action. It stays non-null until the kind-0 touch listener or
     * cancelDrag clears it.
     */
    public BookmarkViewHolder mWaitingForDragView;
    public final TabPageFacade mTabPageFacade;
    public final SyncActivityLauncher mSyncActivityLauncher;

    public abstract void initAdapter(RecyclerView recyclerView);

    public abstract boolean needToInitAdapter();

    public abstract void updateBookmarks();

    public BookmarksFragment(Activity activity, BookmarksReporter bookmarksReporter,
                             BookmarksDataController dataController, IUrlOpener urlOpener,
                             PhoneContextMenuBuilderFactory menuBuilderFactory,
                             LinkLibraryViewController$BookmarksListener onBookmarkItemRemoveListener,
                             AliceTabComponent bookmarksNavigator,
                             LinkLibraryLayoutBookmarkComeback linkLibraryLayout,
                             InstallManager adapterFactory,
                             OrientationController orientationController,
                             Optional accessibilityManagerHelper,
                             DarkTheme darkTheme,
                             TabListResourceResolver resourceResolver,
                             ActiveTabGroupId activeTabGroupId,
                             NodeChain contextMenuDelegate,
                             NetworkModule bookmarkUtils,
                             TabPageFacade tabPageFacade,
                             SyncActivityLauncher syncActivityLauncher) {
        super(activity, urlOpener, menuBuilderFactory, accessibilityManagerHelper,
                darkTheme, resourceResolver, 0, R.string.bro_bookmarks_tab_label);
        this.mOnBookmarkNodeClickListener = new JvmNetwork(this);
        this.mOnBookmarkFolderClickListener = new BookmarksFragment$FolderClickListener(this);
        this.mCurrentChoosenBookmarkGroup = -1;
        this.mCurrentIndexBookmarkGroup = -1;
        this.mCurrentIndexBookmarkPos = -1;
        this.mCurrentChoosenBookmarkPos = -1;
        this.mBookmarksReporter = bookmarksReporter;
        this.mContextMenuBuilderFactory = menuBuilderFactory;
        this.mDataController = dataController;
        this.mOnBookmarkItemRemoveListener = onBookmarkItemRemoveListener;
        this.mBookmarksNavigator = bookmarksNavigator;
        this.mLinkLibraryLayout = linkLibraryLayout;
        this.mAdapterFactory = adapterFactory;
        // Sign-in state at construction; update refreshes it each time.
        this.mIsSyncEnabled = ChromeSigninController.get().isSignedIn();
        this.mAccessibilityManagerHelper = accessibilityManagerHelper;
        this.mActiveTabGroupId = activeTabGroupId;
        this.mDarkTheme = darkTheme;

        // The list is found in the view that getView() returns right after the superclass
        // constructor.
        RecyclerView list = (RecyclerView) ViewUtils.findViewById(R.id.bro_bookmarks_recycler_view, this.getView());
        list.addOnItemTouchListener(new ItemTouchHelper$2(this, 1));
        list.setLayoutManager(new LinearLayoutManager());
        // A null item animator turns off change animations, so notifyItemChanged and
        // notifyDataSetChanged redraw rows at once.
        list.setItemAnimator(null);

        this.mRecyclerView = list;

        this.mOrientationController = orientationController;
        orientationController.addOrientationChangeListener(new WowViewStateController$1(this, 13), true);
        this.mContextMenuDelegate = contextMenuDelegate;
        this.mBookmarkUtils = bookmarkUtils;
        this.mTabPageFacade = tabPageFacade;
        this.mSyncActivityLauncher = syncActivityLauncher;
    }

    @Override
    public final void showMenu(int groupPosition, int childPosition, View anchorView, boolean longTap) {
        BookmarkNode bookmarkNode;
        if (this.mAdapter == null) {
            bookmarkNode = null;
        } else {
            bookmarkNode = this.mAdapter.getChild(groupPosition, childPosition);
        }

        this.showMenu(anchorView, bookmarkNode, Integer.valueOf(childPosition));
    }

    @Override
    public final boolean shouldShowMenu(int groupPosition, int childPosition, boolean longTap) {
        BookmarkNode node;

        if (this.mAdapter == null) {
            node = null;
        } else {
            node = this.mAdapter.getChild(groupPosition, childPosition);
        }

        return node != null && !this.mContextMenuDelegate.getMenuItems(node).isEmpty();
    }

    @Override
    public final PhoneContextMenu$Builder createMenuBuilder() {
        return this.mContextMenuBuilderFactory.createContextMenuBuilderWithIcons(this.mActivity);
    }

    @Override
    public final void addMenuItems(PhoneContextMenu$Builder menuBuilder, boolean longTap, int groupPosition, int childPosition) {
        // A position with no bookmark, or no adapter yet, leaves the builder untouched.
        BookmarkNode bookmark = this.mAdapter == null ? null : this.mAdapter.getChild(groupPosition, childPosition);

        if (bookmark == null) {
            return;
        }

        this.addMenuItems(menuBuilder, bookmark);
    }

    public final void addMenuItems(PhoneContextMenu$Builder menuBuilder, BookmarkNode bookmark) {
        NodeChain menuDelegate = this.mContextMenuDelegate;
        // The adapter and layout are chosen for the default tab group and the delegate's dark
        // theme. Then every item the delegate returns for this bookmark is added to the builder
        // through the lambda.
        final ContextMenuAdapterWithIcons menuAdapter = ((ContextMenuStrategy) menuDelegate.tail).getAdapter(DefaultTabGroupId.INSTANCE, (DarkTheme) menuDelegate.layoutNode);
        ((ContextMenuStrategy) menuDelegate.tail).getClass();
        menuBuilder.mAdapter = menuAdapter;
        menuBuilder.mLayoutId = ContextMenuStrategy.getLayoutId(DefaultTabGroupId.INSTANCE, (DarkTheme) menuDelegate.layoutNode);
        menuDelegate.getMenuItems(bookmark).forEach(new AudioManagerAndroid$$ExternalSyntheticLambda0(menuBuilder, 8));
    }

    @Override
    public final View getContentView() {
        return this.mRecyclerView;
    }

    @Override
    public final View createRootView(LayoutInflater inflater) {
        this.mLinkLibraryLayout.getClass();
        return inflater.inflate(R.layout.bro_bookmarks_list, null);
    }

    @Override
    public ViewStub createEmptyViewStub(View rootView) {
        ViewStub stub = (ViewStub) ViewUtils.findViewById(R.id.bro_tab_group_empty_layout_stub, rootView);
        this.mLinkLibraryLayout.getClass();
        stub.setLayoutResource(R.layout.bro_tab_group_empty_layout_material);
        return stub;
    }

    @Override
    public final AbstractContextMenu$ContextMenuListener getContextMenuListener(int groupPosition, int childPosition, View anchorView, boolean longTap) {
        BookmarkNode bookmarkNode;
        if (this.mAdapter == null) {
            bookmarkNode = null;
        } else {
            bookmarkNode = this.mAdapter.getChild(groupPosition, childPosition);
        }

        Integer childIndex = childPosition;
        // A position without a bookmark gets a plain EmptyImageCache(9) instead of the bookmark
        // listener.
        return bookmarkNode == null ? new EmptyImageCache(9) : new BookmarksFragment$BookmarksContextMenuListener(this, bookmarkNode, anchorView, childIndex);
    }

    public final void showMenu(View anchorView, BookmarkNode bookmarkNode, Integer childPosition) {
        // Uses the same test as shouldShowMenu. The menu is built, bound to this bookmark and
        // anchor, stored in mContextMenu, announced through the accessibility helper if one
        // exists, and then shown.
        if (bookmarkNode != null && !this.mContextMenuDelegate.getMenuItems(bookmarkNode).isEmpty()) {
            PhoneContextMenu$Builder menuBuilder = this.createMenuBuilder();
            this.addMenuItems(menuBuilder, bookmarkNode);

            AbstractContextMenu$ContextMenuListener listener;
            if (bookmarkNode == null) {
                listener = new EmptyImageCache(9);
            } else {
                listener = new BookmarksFragment$BookmarksContextMenuListener(this, bookmarkNode, anchorView, childPosition);
            }

            menuBuilder.mListener = listener;
            this.mContextMenu = menuBuilder.create();
            Object helper = this.mAccessibilityManagerHelper.value;
            if (helper != null) {
                ((AccessibilityManagerHelper) helper).sendMessage(anchorView.getContext().getString(R.string.descr_open_context_menu));
            }
            this.mContextMenu.show();
        }
    }

    @Override
    public final boolean goBack() {
        // Order matters. A pending drag is cancelled and consumes the back press, a running folder
        // animation swallows it, and otherwise the previous page is popped. false is returned only
        // when the back stack is empty, so the caller handles back.
        if (!this.cancelDrag()) {
            if (this.mBookmarksNavigator.isAnimating) {
                return true;
            }

            AliceTabComponent bookmarksNavigator = this.mBookmarksNavigator;
            ArrayDeque backStack = (ArrayDeque) bookmarksNavigator.backStack;
            BookmarksFragment folderFragment = null;
            if (!backStack.isEmpty()) {
                // The front page of the deque is restored with replaceView. Its folder id is saved
                // under "last_opened_bookmark_folder", or -1 for a null id.
                folderFragment = (BookmarksFragment) backStack.removeFirst();
                bookmarksNavigator.replaceView(folderFragment, true);
                Long folderId = folderFragment.getFolderId();
                ((FavoritesPreferencesImpl) bookmarksNavigator.preferences).getClass();
                CommonPreferences.setLong(folderId == null ? -1L : folderId.longValue(), "last_opened_bookmark_folder");
            }

            if (folderFragment == null) {
                return false;
            }
            // The navigator gets the restored page's title only after a page was actually
            // restored.
            bookmarksNavigator.notifyFolderChanged(folderFragment.getTitle());
        }

        return true;
    }

    /**
     * Returns -1 by default, and goBack stores that value for a restored page that does not
     * override it.
     */
    public Long getFolderId() {
        return -1L;
    }

    @Override
    public void onShow() {
        // Content is refreshed before subscribing to data changes.
        BookmarksDataController dataController = this.mDataController;
        this.update();
        dataController.subscribe(this);

        Object corporatePoliciesApi = dataController.mCorporatePoliciesApiFacade.value;
        if (corporatePoliciesApi != null) {
            Fragment$5$$ExternalSyntheticOutline0.m(corporatePoliciesApi);
            throw null;
        }
    }

    @Override
    public final void onHide() {
        // Drops a pending drag first. During a folder transition it cancels the view animations of
        // the current page and of the next page, if any, then unsubscribes from the data
        // controller.
        this.cancelDrag();
        AliceTabComponent bookmarksNavigator = this.mBookmarksNavigator;
        if (bookmarksNavigator.isAnimating) {
            ((BookmarksFragment) bookmarksNavigator.currentFragment).getView().animate().cancel();
            AbstractTabletTabGroupFragment newFolderFragment = (BookmarksFragment) bookmarksNavigator.nextFragment;
            if (newFolderFragment != null) {
                newFolderFragment.getView().animate().cancel();
            }
        }
        BookmarksDataController dataController = this.mDataController;
        dataController.unsubscribe(this);
        if (dataController.mCorporatePoliciesApiFacade.value == null) {
            return;
        }
        mx$$ExternalSyntheticLambda0.m$1();
    }

    @Override
    public final void update() {
        // Steps run in order: refresh sign-in state, create the adapter if the subclass needs one,
        // refresh the adapter, then let the subclass reload bookmarks.
        this.mIsSyncEnabled = ChromeSigninController.get().isSignedIn();
        if (this.needToInitAdapter()) {
            this.initAdapter(this.mRecyclerView);
        }

        if (this.mAdapter != null) {
            this.mAdapter.update();
        }

        this.updateBookmarks();
        if (this.mNeedCountLog
                && this.mDataController.mBookmarksProvider.isBookmarksLoaded()) {
            this.mNeedCountLog = false;
            this.logOpened();
        }
    }

    @Override
    public final void updateFavicons() {
    }

    @Override
    public void updateTheme() {
        super.updateTheme();
        // Rebinds every row so it picks up the new theme.
        RecyclerView.Adapter adapter = this.mAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void logOpened() {
        // If the bookmarks are not loaded yet, only the flag is set and update sends the event
        // later.
        if (!this.mDataController.mBookmarksProvider.isBookmarksLoaded()) {
            this.mNeedCountLog = true;
            return;
        }

        // The map keys pair folder 5 with phone, 3 with desktop, 4 with other and 6 with user
        // folders. For example, 12 children under folder 5 is reported as phone = "12".
        int phoneCount = this.getBookmarksCountInNode(5);
        int desktopCount = this.getBookmarksCountInNode(3);
        int otherCount = this.getBookmarksCountInNode(4);
        int foldersCount = this.getBookmarksCountInNode(6);

        this.mBookmarksReporter.getClass();

        HashMap<String, String> statsMap = new HashMap<>();
        statsMap.put("phone", String.valueOf(phoneCount));
        statsMap.put("desktop", String.valueOf(desktopCount));
        statsMap.put("other", String.valueOf(otherCount));
        statsMap.put("user folders", String.valueOf(foldersCount));

        ReportManager.getReporter("main").logEvent("bookmarks opened", statsMap);
    }

    /**
     * Returns 0 when the data controller has no folder for that id; otherwise returns the
     * provider's child count for the folder's local id.
     */
    public final int getBookmarksCountInNode(int folderId) {
        BookmarksDataController dataController = this.mDataController;
        BookmarkNode folder = dataController.getFolder(folderId);

        if (folder != null) {
            long folderLocalId = folder.mId;
            return dataController.mBookmarksProvider.getTotalChildCount(folderLocalId);
        }

        return 0;
    }

    /**
     * The subfolder page reuses this page's collaborators, including the navigator and the menu
     * delegate, so every page works on the same back stack and menu logic.
     */
    public final FolderBookmarksFragment createFragmentForSubfolder(String name, Long id) {
        return new FolderBookmarksFragment(this.mActivity, this.mBookmarksReporter, this.mDataController,
                this.mUrlOpener, this.mContextMenuBuilderFactory, this.mOnBookmarkItemRemoveListener,
                this.mBookmarksNavigator, this.mAdapterFactory, name, id, this.mLinkLibraryLayout,
                this.mOrientationController, this.mAccessibilityManagerHelper, this.mDarkTheme,
                this.mResourceResolver, this.mActiveTabGroupId, this.mContextMenuDelegate,
                this.mBookmarkUtils, this.mTabPageFacade, this.mSyncActivityLauncher);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The saved MotionEvent is recycled and the adapter detached, so the list no longer holds
        // it.
        if (this.mLastMotionEvent != null) {
            this.mLastMotionEvent.recycle();
            this.mLastMotionEvent = null;
        }

        this.mRecyclerView.setAdapter(null);
    }

    public final boolean cancelDrag() {
        // Returns true only when a drag was armed. It then restores the row: haptics on,
        // deselected, touch listener removed.
        if (this.mAdapter == null) {
            return false;
        }

        if (this.mWaitingForDragView == null) {
            return false;
        }

        final View dragView = this.mWaitingForDragView.itemView;
        dragView.setHapticFeedbackEnabled(true);
        dragView.setSelected(false);
        dragView.setOnTouchListener(null);
        this.mWaitingForDragView = null;
        return true;
    }

    /**
     * Acts only while the empty view is visible. The new view inherits the old one's slot in its
     * parent.
     */
    public static void _$$Nest$mupdateEmptyScreen(BookmarksFragment fragment) {
        View emptyView = fragment.mEmptyView;
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            fragment.mLinkLibraryLayout.getClass();
            // Replace the visible empty view with a freshly inflated one at the same position
            ViewGroup parent = (ViewGroup) emptyView.getParent();
            View newEmptyView = LayoutInflater.from(emptyView.getContext())
                    .inflate(R.layout.bro_tab_group_empty_layout_material, parent, false);
            int index = parent.indexOfChild(emptyView);
            parent.removeViewAt(index);
            parent.addView(newEmptyView, index);
            fragment.mEmptyView = newEmptyView;
            // Re-pointed at the new view's sync layout so later use does not touch the removed
            // view. showEmptyScreen then runs against the fresh views.
            fragment.mEmptyDisabledSyncView = newEmptyView.findViewById(R.id.bro_tab_group_empty_sync_layout);
            fragment.showEmptyScreen();
        }
    }
}
