/*
 * Shows the bookmarks of one folder inside the tab-group bookmarks UI built by BookmarksFragment;
 * the folder's id and header come in through the constructor. The list adapter is created only
 * once the controller's provider reports its bookmarks as loaded, and needToInitAdapter reports
 * that same condition to the base class. initAdapter builds a BookmarksAdapter$FolderAdapter,
 * fills it and adds drag movement through an ItemTouchHelper. updateBookmarks switches between the
 * empty and content screens based on the adapter's group list, and the empty view's colours are
 * applied again both when it is shown and on every theme update.
 */
package com.yandex.browser.tabgroups.bookmarks;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.compose.ui.node.NodeChain;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.IUrlOpener;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.Features;
import com.yandex.browser.dashboard.dashboardservice.DashboardInfoUpdateProviderOld;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.linklibrary.LinkLibraryLayoutBookmarkComeback;
import com.yandex.browser.linklibrary.LinkLibraryViewController$BookmarksListener;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.report.realtime.internal.RTMLibRTReporter$$ExternalSyntheticLambda2;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.browser.sync.ui.SyncActivityLauncher;
import com.yandex.browser.tabgroups.bookmarks.recyclerview.utils.BookmarksMovementCallback;
import com.yandex.browser.tablist.view.TabListResourceResolver;
import com.yandex.browser.tabs.ChromiumTabClickListener;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.ui.OrientationController;
import com.yandex.browser.ui.popup.menu.factory.PhoneContextMenuBuilderFactory;
import com.yandex.divpro.di.NetworkModule;
import com.yandex.favorites.report.BookmarksReporter;
import com.yandex.iot.qr.ui.QrActivityModule;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;

import ru.yandex.searchlib.InstallManager;

import yads.af3;

public final class FolderBookmarksFragment extends BookmarksFragment {

    /**
     * Id of the folder whose contents are listed; getFolderId returns it and initAdapter hands it
     * to the adapter.
     */
    public final Long mCurrentFolder;
    /**
     * Header text returned by getTitle.
     */
    public final String mFolderHeader;

    public final TabPageFacade mTabPageFacade;

    /**
     * Handed to the adapter as its onEmptyDataAvailableListener; it is built with this fragment.
     */
    public final RTMLibRTReporter$$ExternalSyntheticLambda2 mOnDataInvalidation;

    public FolderBookmarksFragment(Activity activity,
                                    BookmarksReporter bookmarksReporter,
                                    BookmarksDataController dataController,
                                    IUrlOpener urlOpener,
                                    PhoneContextMenuBuilderFactory contextMenuBuilderFactory,
                                    LinkLibraryViewController$BookmarksListener
                                            bookmarksListener,
                                    af3 tabComponent,
                                    InstallManager adapterFactory,
                                    String folderHeader,
                                    Long currentFolder,
                                    LinkLibraryLayoutBookmarkComeback linkLibraryLayout,
                                    OrientationController orientationController,
                                    Optional shortHeightTypeSpecsProvider,
                                    DarkTheme darkTheme,
                                    TabListResourceResolver resourceResolver,
                                    ActiveTabGroupId activeTabGroupId,
                                    NodeChain recyclerGridItemDecoration,
                                    NetworkModule spaceItemDecoration,
                                    TabPageFacade tabPageFacade,
                                    SyncActivityLauncher syncActivityLauncher) {
        super(activity, bookmarksReporter, dataController, urlOpener, contextMenuBuilderFactory,
                bookmarksListener, tabComponent, linkLibraryLayout, adapterFactory,
                orientationController, shortHeightTypeSpecsProvider, darkTheme, resourceResolver,
                activeTabGroupId, recyclerGridItemDecoration, spaceItemDecoration, tabPageFacade,
                syncActivityLauncher);
        // initAdapter reads both mOnDataInvalidation and mCurrentFolder, so they are set before
        // the call below. If they were set later, the adapter would receive null for them.
        this.mOnDataInvalidation = new RTMLibRTReporter$$ExternalSyntheticLambda2(this, 28);
        this.mCurrentFolder = currentFolder;
        this.mFolderHeader = folderHeader;
        this.mTabPageFacade = tabPageFacade;
        linkLibraryLayout.getClass();
        // When bookmarks are not loaded yet, no adapter is created here.
        if (this.mDataController.mBookmarksProvider.isBookmarksLoaded()) {
            initAdapter(this.mRecyclerView);
        }
    }

    @Override
    public final ViewStub createEmptyViewStub(View view) {
        // The stub gets the folder's empty layout before it is returned, because a ViewStub uses
        // its layout resource at the moment it is inflated.
        ViewStub viewStub = (ViewStub)ViewUtils.findViewById(
                R.id.bro_tab_group_empty_layout_stub, view);
        this.mLinkLibraryLayout.getClass();
        viewStub.setLayoutResource(R.layout.bro_bookmark_modern_empty_folder_layout);
        return viewStub;
    }

    @Override
    public final Long getFolderId() {
        return this.mCurrentFolder;
    }

    @Override
    public final String getTitle() {
        return this.mFolderHeader;
    }

    @Override
    public final void initAdapter(RecyclerView view) {
        // Mode 0 is Context.MODE_PRIVATE; these preferences are handed to the adapter.
        SharedPreferences sharedPreferences = this.mActivity
                .getSharedPreferences("tab_groups_fragment_preferences", 0);

        // The adapter's collaborators are read from the factory's fields and cast to the types the
        // adapter constructor takes. A field holding any other type throws ClassCastException
        // here.
        InstallManager adapterFactory = this.mAdapterFactory;
        Activity activity = (Activity)adapterFactory.mAppContext;
        BookmarksDataController notificationPreferences = (BookmarksDataController)adapterFactory
                .mNotificationPreferences;
        QrActivityModule yaQrManager = (QrActivityModule)adapterFactory.mClidManager;
        DashboardInfoUpdateProviderOld executor = (
            DashboardInfoUpdateProviderOld)adapterFactory.mExecutor;
        SwitchThemeController splashLauncher = (SwitchThemeController)adapterFactory.mSplashLauncher;
        Long mCurrentFolder = this.mCurrentFolder;
        JvmNetwork openBookmarkCallback = this.mOnBookmarkNodeClickListener;
        BookmarksFragment$FolderClickListener openFolderCallback = this.mOnBookmarkFolderClickListener;
        BookmarksReporter bookmarksReporter = this.mBookmarksReporter;
        RTMLibRTReporter$$ExternalSyntheticLambda2 onEmptyDataAvailableListener = this.mOnDataInvalidation;

        BookmarksAdapter$FolderAdapter adapter = new BookmarksAdapter$FolderAdapter(activity,
                notificationPreferences, yaQrManager, mCurrentFolder,
                openBookmarkCallback, openFolderCallback,
                sharedPreferences, bookmarksReporter, onEmptyDataAvailableListener,
                executor, splashLauncher);
        // The adapter is filled before it is attached to the RecyclerView.
        adapter.update();
        this.mAdapter = adapter;
        view.setAdapter(adapter);
        BookmarksAdapter mAdapter = this.mAdapter;
        if (mAdapter == null) {
            return;
        }
        // The touch helper drives item movement through BookmarksMovementCallback on the same
        // adapter, and it is kept in mBookmarkMovementTouchHelper.
        BookmarksMovementCallback bookmarksMovementCallback = new
                BookmarksMovementCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(bookmarksMovementCallback);
        this.mBookmarkMovementTouchHelper = itemTouchHelper;
        itemTouchHelper.attachToRecyclerView(view);
    }

    @Override
    public final boolean needToInitAdapter() {
        // This is the same loaded check the constructor makes, so the adapter gets built once the
        // provider has loaded.
        return this.mDataController.mBookmarksProvider.isBookmarksLoaded();
    }

    @Override
    public final void showEmptyView() {
        super.showEmptyView();
        // The button is looked up only after super.showEmptyView(). A layout without this button
        // gets no click listener.
        Button button = (Button)this.mEmptyView.findViewById(R.id.bro_bookmark_folder_empty_button);
        if (button != null) {
            button.setOnClickListener(new ChromiumTabClickListener(this, 8));
        }
        // The colours are applied each time the empty view is shown.
        updateEmptyViewTheme();
    }

    @Override
    public final void updateBookmarks() {
        // Until initAdapter has run there is no adapter, and neither screen is switched.
        if (this.mAdapter != null) {
            // The empty screen is chosen when the data provider's groups list has no entries;
            // otherwise the content screen is shown.
            boolean isEmpty = ((ArrayList)this.mAdapter.mBookmarksDataProvider.groups).isEmpty();
            if (isEmpty) {
                showEmptyScreen();
            } else {
                showContentScreen();
            }
        }
    }

    public final void updateEmptyViewTheme() {
        // Does nothing while the empty view is absent or the LIGHT_THEME_IN_TAB_MANAGER feature is
        // disabled.
        if (this.mEmptyView != null && !Features.LIGHT_THEME_IN_TAB_MANAGER.isDisabled()) {
            Context context = this.mEmptyView.getContext();
            TabListResourceResolver resourceResolver = this.mResourceResolver;
            int mainTextColor = ContextCompat.getColor(context, resourceResolver
                    .getMainTextColor(false));
            // The secondary colour uses the dark resource unless the resolver reports a light
            // theme.
            int secondaryTextColor = ContextCompat.getColor(context,
                    !resourceResolver.isLightTheme() ? R.color.color_text_and_icon_secondary_dark
                            : R.color.color_text_and_icon_secondary_light);

            TextView textView1 = (TextView)this.mEmptyView.findViewById(
                    R.id.bro_bookmark_folder_empty_title);
            // Each view is checked for null, so an empty layout that lacks any of them is still
            // styled where it can be.
            if (textView1 != null) {
                textView1.setTextColor(mainTextColor);
            }
            TextView textView2 = (TextView)this.mEmptyView.findViewById(
                    R.id.bro_bookmark_folder_empty_message);
            if (textView2 != null) {
                textView2.setTextColor(secondaryTextColor);
            }
            Button button = (Button)this.mEmptyView.findViewById(
                    R.id.bro_bookmark_folder_empty_button);
            if (button != null) {
                // The button gets both a background from getButtonBackground(false) and the main
                // text colour.
                button.setBackground(context.getDrawable(resourceResolver.getButtonBackground(false)));
                button.setTextColor(mainTextColor);
            }
        }
    }

    @Override
    public final void updateTheme() {
        super.updateTheme();
        // Runs after the base update so that the empty view's text and button colours also follow
        // the new theme.
        updateEmptyViewTheme();
    }
}
