/*
 * Shows a full-screen library panel inside the container view supplied by mContainerProvider,
 * hosting at most one content fragment at a time and steering the toolbar, accessibility and
 * padding around it. showHistory builds a HistoryFragment from objects held by
 * mHistoryFragmentFactory and its component, stores the selected item and title for the toolbar,
 * then passes the fragment to showLibraryContent. showLibraryContent closes any previous fragment
 * (hide, detach, destroy), attaches the new one and leaves only the toolbar and library groups
 * reachable to accessibility services; hideLibrary reverses the accessibility change and hides the
 * container. Activity pause and resume are forwarded to the current fragment, and updatePaddings
 * fits the container between the top toolbar and the keyboard or bottom toolbar.
 */
package com.yandex.browser.linklibrary;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.IUrlOpener;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$HistoryAdapterFactoryImpl;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.accessibility.InaccessibilitySource;
import com.yandex.browser.accessibility.ViewGroupType;
import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.autofill.AutofillKeyboardAccessoryViewProvider;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.dashboard.NoOpDashboardApi;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.menu.theme.ThemeChangeListener;
import com.yandex.browser.omnibar.OmnibarViewController$$ExternalSyntheticLambda1;
import com.yandex.browser.omnibar.bars.tool.ToolbarViewController;
import com.yandex.browser.omnibar.bars.tool.TopToolbar;
import com.yandex.browser.omnibar.bars.tool.TopToolbarViewProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.report.reporter.HistoryReporter;
import com.yandex.browser.tabgroups.base.AbstractTabletTabGroupFragment;
import com.yandex.browser.tabgroups.history.HistoryAdapter;
import com.yandex.browser.tabgroups.history.HistoryDataController;
import com.yandex.browser.tabgroups.history.HistoryDeleteController;
import com.yandex.browser.tabgroups.history.HistoryFragment;
import com.yandex.browser.tabgroups.history.HistoryNavigationController;
import com.yandex.browser.tablist.view.TabListResourceResolver;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.ui.OrientationController;
import com.yandex.browser.ui.popup.menu.factory.PhoneContextMenuBuilderFactory;
import com.yandex.feedback.dialog.FeedbackFormStateController;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResume;
import com.yandex.iot.sdk.IotSdkDependencies;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

import yads.AliceV2ChatListViewController;

public final class LinkLibraryViewController
implements ActivityPauseResume, LinkLibraryViewInfo, Observable {

    public final AutofillKeyboardAccessoryViewProvider mContainerProvider;
    /**
     * Screen index passed to the toolbar by changeToolbarScreen; showHistory sets it before
     * updating the toolbar.
     */
    public int mSelectedItem;
    /**
     * Title of the shown content, read from the fragment in showHistory and passed to the toolbar
     * together with mSelectedItem.
     */
    public String mTitle;
    public final FeedbackFormStateController mBookmarksContentFactory;
    public final IotSdkDependencies mHistoryFragmentFactory;

    public final AliceV2ChatListViewController mForeignSessionFragmentFactory;
    public final TabListResourceResolver mResourceResolver;
    public final OrientationController mOrientationController;
    public final ToolbarViewController mToolbarViewController;
    public final Yatagan$FeedSdkComponent$DoubleCheck mMenuConfiguration;
    public final LinkLibraryLayoutBookmarkComeback mLinkLibraryLayout;
    public final Lazy mTopToolbarViewProvider;
    public final KeyboardController mKeyboardController;
    public final AccessibilityManagerController mAccessibilityManagerController;
    public final ObserverList mContentListeners = new ObserverList();
    public final Lazy mTopToolbar;

    /**
     * Fragment currently attached to the container, or null when none is; pause, resume and
     * closeCurrentContent act on it only when it is non-null.
     */
    public AbstractTabletTabGroupFragment mCurrentContent;

    public LinkLibraryViewController(AutofillKeyboardAccessoryViewProvider container,
                                     FeedbackFormStateController fragmentFactory,
                                     IotSdkDependencies lastFragmentFactory,
                                     AliceV2ChatListViewController foreignFragmentFactory, NoOpDashboardApi topToolbarFactory,
                                     DarkTheme resources, TabListResourceResolver tabListResourceResolver,
                                     ActivityCallbackDispatcher listeners,
                                     OrientationController orientationController,
                                     ToolbarViewController toolbarController,
                                     Yatagan$FeedSdkComponent$DoubleCheck menuConfiguration,
                                     LinkLibraryLayoutBookmarkComeback linkLibraryLayout,
                                     Lazy topToolbarProvider,
                                     AccessibilityManagerController accessibilityManagerController,
                                     BrowserKeyboardController keyboardController,
                                     Lazy topToolbar) {
        // Holds the colour resource id from the resolver, turned into an actual colour with the
        // container's context below.
        final int backgroundColor;

        this.mContainerProvider = container;

        this.mBookmarksContentFactory = fragmentFactory;
        this.mHistoryFragmentFactory = lastFragmentFactory;
        this.mForeignSessionFragmentFactory = foreignFragmentFactory;
        this.mResourceResolver = tabListResourceResolver;
        this.mOrientationController = orientationController;
        this.mToolbarViewController = toolbarController;
        this.mMenuConfiguration = menuConfiguration;
        this.mLinkLibraryLayout = linkLibraryLayout;
        this.mTopToolbarViewProvider = topToolbarProvider;
        this.mKeyboardController = keyboardController;
        this.mAccessibilityManagerController = accessibilityManagerController;
        this.mTitle = "";
        this.mTopToolbar = topToolbar;

        // The theme observer is registered only when this feature is on; otherwise theme changes
        // are not observed here.
        if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()) {
            resources.addObserver(new ThemeChangeListener(this, 17));
        }

        // The container gets its background once, at construction, from the tab list resource
        // resolver.
        ViewGroup view = (ViewGroup) mContainerProvider.getView();
        backgroundColor = tabListResourceResolver.getBackgroundColor(false);
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), backgroundColor));

        // Registers for activity callbacks so onActivityPause and onActivityResume reach the
        // current fragment.
        listeners.addListener(this);
        container.addListener(new OmnibarViewController$$ExternalSyntheticLambda1(this, 6));
    }

    @Override
    public final void addObserver(Object observer) {
        throw new ClassCastException();
    }

    /**
     * Pushes mSelectedItem and mTitle to the toolbar, so both fields must be set before calling
     * it, as showHistory does.
     */
    public final void changeToolbarScreen() {
        int item = mSelectedItem;
        String title = mTitle;
        Yatagan$FeedSdkComponent$DoubleCheck mMenuConfiguration2 = mMenuConfiguration;
        mToolbarViewController.screenChanged(item, title, mMenuConfiguration2);
    }

    /**
     * Does nothing when no fragment is shown. Otherwise the fragment is hidden before its view is
     * removed and destroyed only after that; clearing mCurrentContent last keeps later pause or
     * resume callbacks from reaching a destroyed fragment.
     */
    public final void closeCurrentContent() {
        if (mCurrentContent != null) {
            mCurrentContent.onHide();
            ((ViewGroup) mContainerProvider.getView()).removeView(mCurrentContent.getView());
            mCurrentContent.onDestroy();

            updateContent((AbstractTabletTabGroupFragment) null);
        }
    }

    public final void hideLibrary() {
        Lazy topToolbarProvider;
        InaccessibilitySource linkLibrary;

        // The container is taken out of the LINK_LIBRARY accessibility group before it is made
        // GONE. The current fragment stays attached and in mCurrentContent, so pause and resume
        // still reach it while hidden.
        View view = (ViewGroup) mContainerProvider.getView();
        mAccessibilityManagerController.removeView(view, ViewGroupType.LINK_LIBRARY);
        view.setVisibility(View.GONE);
        // Only the Yazeka app hides the top toolbar here, matching showHistory, which only shows
        // it there.
        if (Config.isYazekaApp()) {
            topToolbarProvider = mTopToolbar;

            ((TopToolbar) topToolbarProvider.get()).hide(true);
        }
        AccessibilityManagerController accessibilityManagerController = mAccessibilityManagerController;
        linkLibrary = InaccessibilitySource.LINK_LIBRARY;
        // Restores the views that showLibraryContent made inaccessible under the same LINK_LIBRARY
        // source.
        accessibilityManagerController.restorePreviouslyAccessibleVisibleViews(linkLibrary);
    }

    @Override
    public final boolean isVisible() {
        // Any visibility other than GONE counts as visible, so an INVISIBLE container reports
        // true.
        boolean visible;
        AutofillKeyboardAccessoryViewProvider containerProvider = mContainerProvider;

        visible = false;

        View view = (ViewGroup) containerProvider.getView();
        if (view.getVisibility() != View.GONE) {
            visible = true;
        }
        return visible;
    }

    /**
     * Pausing the activity hides the fragment without destroying it; resume shows it again.
     */
    @Override
    public final void onActivityPause() {
        if (mCurrentContent != null) {
            mCurrentContent.onHide();
        }
    }

    @Override
    public final void onActivityResume() {
        if (mCurrentContent != null) {
            mCurrentContent.onShow();
        }
    }

    @Override
    public final void removeObserver(Object observer) {
        throw new ClassCastException();
    }

    /**
     * Each dependency of the fragment is read from a field of mHistoryFragmentFactory and cast to
     * the type the HistoryFragment constructor takes; a field holding another type ends in
     * ClassCastException. source must be non-null, since equals is called on it.
     */
    public final void showHistory(IUrlOpener urlOpener, boolean isIncognito, String source) {
        IotSdkDependencies historyFragmentFactory = mHistoryFragmentFactory;
        Activity activity = (Activity) historyFragmentFactory.coroutineDispatchers;
        PhoneContextMenuBuilderFactory contextMenuBuilderFactory = (PhoneContextMenuBuilderFactory) historyFragmentFactory.webInterfaceFacade;
        HistoryReporter historyReporter = (HistoryReporter) historyFragmentFactory.coroutineScope;
        HistoryDataController historyDataController = (HistoryDataController) historyFragmentFactory.authorizationApi;

        // The adapter's own dependencies come from the activity component's cached objects, not
        // from mHistoryFragmentFactory fields.
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl yatagan$YazekaBrowserMainActivityComponentImpl = ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$HistoryAdapterFactoryImpl) historyFragmentFactory.remindersSynchronizer).component;
        YandexBrowserMainActivity yandexBrowserMainActivity = yatagan$YazekaBrowserMainActivityComponentImpl.cacheYandexBrowserMainActivity();
        HistoryDataController adapterDataController = yatagan$YazekaBrowserMainActivityComponentImpl.mYazekaAppMainApplicationComponent.cacheHistoryDataController();

        HistoryNavigationController historyNavigationController = yatagan$YazekaBrowserMainActivityComponentImpl.cacheHistoryNavigationController();
        LinkLibraryLayoutBookmarkComeback linkLibraryLayoutBookmarkComeback = yatagan$YazekaBrowserMainActivityComponentImpl.cacheLinkLibraryLayoutBookmarkComeback();
        HistoryDeleteController historyDeleteController = yatagan$YazekaBrowserMainActivityComponentImpl.cacheHistoryDeleteController();

        HistoryAdapter historyAdapter = new HistoryAdapter(yandexBrowserMainActivity, adapterDataController, historyNavigationController,
        linkLibraryLayoutBookmarkComeback,  historyDeleteController,
                yatagan$YazekaBrowserMainActivityComponentImpl.cacheFaviconImageLoader(), yatagan$YazekaBrowserMainActivityComponentImpl.cacheSwitchThemeController());
        ActiveTabGroupId activeTabGroupId = (ActiveTabGroupId) historyFragmentFactory.analytics;
        HistoryNavigationController historyNavigationController2 = (HistoryNavigationController) historyFragmentFactory.idProvider;
        Optional historySearchLauncher = (Optional) historyFragmentFactory.panelSettings;
        Optional reviewWrapper = (Optional) historyFragmentFactory.sdkSettings;
        HistoryDeleteController historyDeleteController2 = (HistoryDeleteController) historyFragmentFactory.urlsProvider;
        Lazy yatagan$PilotServiceComponent$ProviderImpl = (Lazy) historyFragmentFactory.onReportEvent;
        DarkTheme darkTheme = (DarkTheme) historyFragmentFactory.systemBarColorRequestHandler;
        TabListResourceResolver tabListResourceResolver = (TabListResourceResolver) historyFragmentFactory.aliceLanguage;

        AbstractTabletTabGroupFragment histFragment = new HistoryFragment(
                activity, isIncognito, urlOpener, contextMenuBuilderFactory, historyReporter,
                historyDataController, historyAdapter, activeTabGroupId, historyNavigationController2,
                historySearchLauncher, reviewWrapper, historyDeleteController2,
                yatagan$PilotServiceComponent$ProviderImpl, darkTheme, tabListResourceResolver);

        // Selection and title are set before changeToolbarScreen so the toolbar shows the history
        // screen; the title comes from the newly built fragment.
        mSelectedItem = 2;
        mTitle = histFragment.getTitle();
        changeToolbarScreen();
        if (Config.isYazekaApp()) {
            ((TopToolbar) mTopToolbar.get()).show(true);
        }

        // The fragment is attached and shown before the focus request, so the toolbar and library
        // are already accessible when focus moves.
        showLibraryContent(histFragment);
        // Only when opened with source "deeplink" does accessibility focus move to the top
        // toolbar's back button; any other source leaves focus alone.
        if (source.equals("deeplink")) {
            AccessibilityUtils.gainAccessibilityFocus(((TopToolbarViewProvider) mTopToolbarViewProvider.get())
                    .getTopToolbarView().mBackButton);
        }
    }

    /**
     * Closes the previous fragment first so the container never holds two content views, then
     * records the new one before attaching it.
     */
    public final void showLibraryContent(AbstractTabletTabGroupFragment newContent) {
        closeCurrentContent();
        updateContent(newContent);
        ViewGroup view = (ViewGroup) mContainerProvider.getView();
        view.setVisibility(View.VISIBLE);
        ViewGroup viewGroup = view;
        View view1 = newContent.getView();
        // The value 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO: the fragment's root view itself is
        // not reported to accessibility services, while its children still can be.
        view1.setImportantForAccessibility(2);
        viewGroup.addView(view1);
        AccessibilityManagerController accessibilityManagerController = mAccessibilityManagerController;
        // Order matters: the container joins the LINK_LIBRARY group, every visible view is made
        // inaccessible under the LINK_LIBRARY source, and then the toolbar and library groups are
        // made accessible again, so only they stay reachable.
        accessibilityManagerController.addView(viewGroup, ViewGroupType.LINK_LIBRARY);
        accessibilityManagerController.makeInaccessibleAllVisibleView(InaccessibilitySource.LINK_LIBRARY);
        accessibilityManagerController.makeAccessibleViewTypes(InaccessibilitySource.LINK_LIBRARY, new ViewGroupType[]{ViewGroupType.TOOLBAR, ViewGroupType.LINK_LIBRARY});
        // onShow and logOpened run only after the view is attached and accessibility is set up.
        newContent.onShow();
        newContent.logOpened();
    }

    public final void updateContent(AbstractTabletTabGroupFragment fragment) {
        ObserverList$ObserverListIterator iter;
        // Passing the fragment already held is a no-op, so mCurrentContent is neither reassigned
        // nor its listeners consulted.
        if (fragment == mCurrentContent) {
            return;
        }

        mCurrentContent = fragment;
        iter = (ObserverList$ObserverListIterator) mContentListeners.iterator();
        if (iter.hasNext()) {
            throw PlayerSpeed$EnumUnboxingLocalUtility.iteratorCastError(iter);
        }
    }

    /**
     * Top padding is zero only in landscape with both tab groups UI and history search off; in
     * every other case it is the tablist top toolbar height. For example, landscape with history
     * search on still gets the full toolbar height.
     */
    public final void updatePaddings() {
        View containerView;
        int topPadding;
        int bottomPadding;
        boolean isPortrait = mOrientationController.isPortrait();
        boolean tabGroupsUi = Features.TAB_GROUPS.isTabGroupsUi();
        boolean isEnabled = Features.HISTORY_SEARCH.isEnabled();
        LinkLibraryLayoutBookmarkComeback linkLibraryLayoutBookmarkComeback = mLinkLibraryLayout;
        if (!isPortrait && !tabGroupsUi && !isEnabled) {
            topPadding = 0;
        } else {
            Resources resources = linkLibraryLayoutBookmarkComeback.resources;
            int dimensionPixelOffset = resources.getDimensionPixelOffset(R.dimen.tablist_top_toolbar_height);
            topPadding = dimensionPixelOffset;
        }
        // An open keyboard takes priority: bottom padding equals its height. With the keyboard
        // closed, the Yazeka app uses zero and otherwise the bottom toolbar height is reserved.
        if (((BrowserKeyboardController) mKeyboardController).isKeyboardOpened()) {
            bottomPadding = ((BrowserKeyboardController) mKeyboardController).getKeyboardHeight();
        } else if (Config.isYazekaApp()) {
            bottomPadding = 0;
        } else {
            bottomPadding = linkLibraryLayoutBookmarkComeback.toolbarLayout.getToolbarHeight();
        }
        containerView = (ViewGroup) mContainerProvider.getView();
        // Left and right padding are always zero, and each call replaces whatever padding was set
        // before.
        containerView.setPadding(0, topPadding, 0, bottomPadding);
    }
}
