/*
 * Shows the root level of the bookmarks list inside the tab groups screen. The constructor builds
 * a root adapter at once if the bookmarks provider has already loaded; otherwise needToInitAdapter
 * tells the base class when initAdapter may run. initAdapter also attaches drag-to-reorder
 * handling. updateBookmarks expands every group when group headers are not shown, then switches
 * between the empty screen and the content screen based on whether any groups remain. The empty
 * screen adds a sync prompt when Config allows sync UI, and onShow subscribes this fragment to the
 * sync promo controller.
 */
package com.yandex.browser.tabgroups.bookmarks;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.TextView;

import androidx.compose.ui.node.NodeChain;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.IUrlOpener;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.config.Config;
import com.yandex.browser.dashboard.dashboardservice.DashboardInfoUpdateProviderOld;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.linklibrary.LinkLibraryLayoutBookmarkComeback;
import com.yandex.browser.linklibrary.LinkLibraryViewController.BookmarksListener;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.sync.ui.SyncActivityLauncher;
import com.yandex.browser.tabgroups.bookmarks.recyclerview.utils.BookmarksMovementCallback;
import com.yandex.browser.tablist.view.TabListResourceResolver;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.ui.OrientationController;
import com.yandex.browser.ui.popup.menu.factory.PhoneContextMenuBuilderFactory;
import com.yandex.divpro.di.NetworkModule;
import com.yandex.favorites.list.adapter.item.GroupInfo;
import com.yandex.favorites.promo.BookmarkSyncPromoController;
import com.yandex.favorites.report.BookmarksReporter;
import com.yandex.iot.qr.ui.QrActivityModule;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Iterator;

import ru.yandex.searchlib.InstallManager;

import yads.AliceTabComponent;

public final class RootBookmarksFragment extends BookmarksFragment {
    /**
     * Supplies the observable that onShow subscribes to.
     */
    public final BookmarkSyncPromoController mSyncPromoController;
    public final Optional mCorporatePoliciesApiFacade;

    /**
     * Everything except the sync promo controller is passed straight to BookmarksFragment.
     */
    public RootBookmarksFragment(Activity activity, BookmarksReporter bookmarksReporter, BookmarksDataController bookmarksDataController, IUrlOpener iUrlOpener, PhoneContextMenuBuilderFactory phoneContextMenuBuilderFactory, BookmarksListener bookmarksListener, AliceTabComponent aliceTabComponent, InstallManager installManager, LinkLibraryLayoutBookmarkComeback linkLibraryLayoutBookmarkComeback, OrientationController orientationController, Optional optional, DarkTheme darkTheme, TabListResourceResolver tabListResourceResolver, ActiveTabGroupId activeTabGroupId, NodeChain nodeChain, NetworkModule networkModule, BookmarkSyncPromoController bookmarkSyncPromoController, TabPageFacade tabPageFacade, SyncActivityLauncher syncActivityLauncher) {
        super(activity, bookmarksReporter, bookmarksDataController, iUrlOpener, phoneContextMenuBuilderFactory, bookmarksListener, aliceTabComponent, linkLibraryLayoutBookmarkComeback, installManager, orientationController, optional, darkTheme, tabListResourceResolver, activeTabGroupId, nodeChain, networkModule, tabPageFacade, syncActivityLauncher);
        this.mSyncPromoController = bookmarkSyncPromoController;
        this.mCorporatePoliciesApiFacade = Optional.Empty;
        // The bro_bookmarks_folder view is hidden (GONE) for this root list.
        ViewUtils.findViewById(R.id.bro_bookmarks_folder, getView()).setVisibility(8);
        // If bookmarks are not loaded yet, mAdapter stays unset and updateBookmarks returns early
        // until initAdapter runs later.
        if (this.mDataController.mBookmarksProvider.isBookmarksLoaded()) {
            initAdapter(this.mRecyclerView);
        }
    }

    @Override // com.yandex.browser.tabgroups.bookmarks.BookmarksFragment
    public final void initAdapter(RecyclerView recyclerView) {
        // Preferences come from a fixed file name in private mode (0), so every root adapter built
        // here reads and writes the same file.
        SharedPreferences sharedPreferences = this.mActivity.getSharedPreferences("tab_groups_fragment_preferences", 0);
        InstallManager bookmarksAdapterFactory = this.mAdapterFactory;
        BookmarksAdapter$RootAdapter rootAdapter = new BookmarksAdapter$RootAdapter((Activity) bookmarksAdapterFactory.mAppContext, (BookmarksDataController) bookmarksAdapterFactory.mNotificationPreferences, (QrActivityModule) bookmarksAdapterFactory.mClidManager, this.mOnBookmarkNodeClickListener, this.mOnBookmarkFolderClickListener, sharedPreferences, this.mBookmarksReporter, (DashboardInfoUpdateProviderOld) bookmarksAdapterFactory.mExecutor, (LinkLibraryLayoutBookmarkComeback) bookmarksAdapterFactory.mBarSplashConfig, (SwitchThemeController) bookmarksAdapterFactory.mSplashLauncher);
        // The adapter is filled through update() before it is stored in mAdapter and attached to
        // the RecyclerView.
        rootAdapter.update();
        this.mAdapter = rootAdapter;
        recyclerView.setAdapter(rootAdapter);
        if (this.mAdapter == null) {
            return;
        }
        // Drag gestures on this RecyclerView go through BookmarksMovementCallback, which works on
        // the same adapter instance. Each call to initAdapter creates and attaches a new helper.
        this.mBookmarkMovementTouchHelper = new ItemTouchHelper(new BookmarksMovementCallback(this.mAdapter));
        this.mBookmarkMovementTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override // com.yandex.browser.tabgroups.bookmarks.BookmarksFragment
    public final boolean needToInitAdapter() {
        return this.mDataController.mBookmarksProvider.isBookmarksLoaded();
    }

    @Override // com.yandex.browser.tabgroups.bookmarks.BookmarksFragment
    public final void onShow() {
        super.onShow();
        // The lambda holds a reference to this fragment. Each onShow call registers one more
        // observer with the controller's observableDelegate.
        RootBookmarksFragment$$ExternalSyntheticLambda0 rootBookmarksFragment$$ExternalSyntheticLambda0 = new RootBookmarksFragment$$ExternalSyntheticLambda0(this);
        BookmarkSyncPromoController bookmarkSyncPromoController = this.mSyncPromoController;
        bookmarkSyncPromoController.observableDelegate.addObserver(rootBookmarksFragment$$ExternalSyntheticLambda0);
    }

    @Override // com.yandex.browser.tabgroups.bookmarks.BookmarksFragment
    public final void showEmptyView() {
        super.showEmptyView();
        ((TextView) this.mEmptyView.findViewById(R.id.bro_tab_group_empty_title_msg)).setText(R.string.bro_bookmarks_empty_screen_title_text);
        ((TextView) this.mEmptyView.findViewById(R.id.bro_tab_group_empty_msg)).setText(R.string.bro_bookmarks_empty_screen_text);
        // The disabled-sync view is GONE when sync is enabled and VISIBLE when it is not.
        this.mEmptyDisabledSyncView.setVisibility(this.mIsSyncEnabled ? 8 : 0);
        TextView textView = (TextView) this.mEmptyView.findViewById(R.id.bro_tab_group_empty_msg_sync);
        Button button = (Button) this.mEmptyView.findViewById(R.id.bro_tab_group_empty_button_sync);
        if (this.mCorporatePoliciesApiFacade.isPresent()) {
            throw PlayerSpeed$EnumUnboxingLocalUtility.optionalCastError(this.mCorporatePoliciesApiFacade);
        }
        // When sync UI may be shown, the message and button are made visible, and a tap is handled
        // by RootBookmarksFragment$SyncClickListener. The return skips the lines below that hide
        // both views.
        if (Config.canShowSyncUi()) {
            textView.setVisibility(0);
            button.setVisibility(0);
            textView.setText(R.string.bro_bookmarks_empty_screen_text_sync);
            button.setText(R.string.bro_bookmarks_empty_screen_button_sync);
            button.setOnClickListener(new RootBookmarksFragment$SyncClickListener(this));
            return;
        }
        // Reached only when Config.canShowSyncUi() is false, so the sync prompt stays hidden.
        textView.setVisibility(8);
        button.setVisibility(8);
    }

    @Override // com.yandex.browser.tabgroups.bookmarks.BookmarksFragment
    public final void updateBookmarks() {
        // A null adapter means bookmarks were not loaded when the fragment was built, so there is
        // nothing to show yet.
        if (this.mAdapter == null) {
            return;
        }
        // Without group headers, every group is set to expanded. notifyDataChanged runs once after
        // the loop rather than once per group.
        if (!this.mAdapter.mNeedToShowGroupHeaders) {
            BookmarksDataProvider dialogSession = this.mAdapter.mBookmarksDataProvider;
            Iterator it = ((ArrayList) dialogSession.groups).iterator();
            while (it.hasNext()) {
                ((GroupInfo) it.next()).setExpanded(true);
            }
            dialogSession.notifyDataChanged();
        }
        // The choice depends only on the group count. For example, zero groups leads to
        // showEmptyScreen and a return, with no relayout, while one or more groups leads to
        // showContentScreen.
        if (((ArrayList) this.mAdapter.mBookmarksDataProvider.groups).isEmpty()) {
            showEmptyScreen();
            return;
        }
        showContentScreen();
        // A relayout is requested only on the content path, after the content screen is shown.
        this.mRecyclerView.requestLayout();
    }
}
