/*
 * Runs the tab list screen: the constructor registers this controller with the activity lifecycle,
 * orientation, activation, navigation-event and optional fold-state sources, and installs a filter
 * observer and a change callback on the shared TabListModelController. createView builds a list or
 * grid TabsViewController, attaches its listeners and wraps it in a new TabListTabLoadingHandler
 * that observes navigation events. onActivityDestroy undoes these registrations and tears down
 * that handler. The query and update methods read the model controller's mTabListModel Barrier,
 * which may be null; a null Barrier counts as an empty, unfiltered list and makes setFilter change
 * no list.
 */
package com.yandex.browser.tabs.tablist;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.camera.view.ForwardingLiveData$$ExternalSyntheticLambda0;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.accessibility.ViewGroupType;
import com.yandex.browser.activator.ActivationEntry;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.utils.ActivityHandler;
import com.yandex.browser.base.utils.async.CancelableRunnable;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SuperAppFeatureHelperKt;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.foldable.FoldStateController;
import com.yandex.browser.kotlin.ActivityCoroutineScope;
import com.yandex.browser.lib.tab.LinkLibrary;
import com.yandex.browser.lib.tab.TabSyncNewTabInfo;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.linklibrary.ModernLinkLibrary;
import com.yandex.browser.navigation.urlloader.SimpleUrlLoader;
import com.yandex.browser.navigation.urlloader.UrlLoader;
import com.yandex.browser.omnibar.bars.address.view.ExternalTitlebarViewAnimationLimiter;
import com.yandex.browser.omnibar.bars.tool.ToolbarViewController;
import com.yandex.browser.omnibar.bars.tool.ToolbarViewProvider;
import com.yandex.browser.omnibar.bars.tool.TopToolbar;
import com.yandex.browser.omnibar.bars.tool.TopToolbarTabListSwitcher;
import com.yandex.browser.pdf.domain.SafePdfLoader;
import com.yandex.browser.report.SearchReportManager;
import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.tablist.model.FilterableTabList;
import com.yandex.browser.tablist.model.TabList;
import com.yandex.browser.tablist.view.TabsViewController;
import com.yandex.browser.tabs.TabLoadHandlerRunnable;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.TabSwitcherActivationDispatcher;
import com.yandex.browser.tabs.TabThumbnailController;
import com.yandex.browser.tabs.TabsEventDispatcher$1;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.navigation.TabNavigationController;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.tabs.search2bro.SearchAppBrowserControlsViewProvider;
import com.yandex.browser.tabs.tablist.onbackpressed.OnBackPressedHandler;
import com.yandex.browser.turboapps.wow.WowViewStateController$1;
import com.yandex.browser.ui.OrientationController;
import com.yandex.browser.ui.popup.menu.base.AbstractContextMenu;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.browser.utils.Barrier;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.browser.ytp.YtpActivationListener$ActivationHandler;
import com.yandex.browser.ytp.YtpTabsChangedListener;
import com.yandex.camera.CameraApi;
import com.yandex.clid.MetricaClidProvider$$ExternalSyntheticLambda1;
import com.yandex.div.DivAction;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.iot.flavor.config.FlavorConfig;
import com.yandex.pay.token.di.sdk.DaggerSdkComponent$SdkComponentImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Implements ActivityDestroy so that, once the constructor has added it to the
 * ActivityCallbackDispatcher, it receives onActivityDestroy and can drop every listener it
 * registered elsewhere.
 */
public final class TabListController implements ActivityDestroy {
    public final Activity mActivity;
    public final TabManager mTabManager;
    public final OnBackPressedHandler mOnBackPressedHandler;
    public final ExternalTitlebarViewAnimationLimiter mExternalTitlebarViewAnimationLimiter;
    public final Activator mActivator;
    public final TabNavigationEvents mTabNavigationEvents;
    public final TabNavigationController mNavigationController;
    public final TabModelAdapter mTabModel;
    public final TabListModelController mTabListModelController;
    public final AccessibilityManagerController mAccessibilityManagerController;
    public final TabThumbnailController mThumbnailController;
    public final OrientationController mOrientationController;
    public final TabSwitcherActivationDispatcher mTabSwitcherActivationDispatcher;
    public final Optional mRecentlyClosedTabsCleaner;
    public final Lazy mReportHelper;
    public final Lazy mTabContextMenuReporter;
    public final Lazy mPromoEventsDispatcher;
    public final Lazy mToolbarViewController;
    public final LinkLibrary mLinkLibrary;
    public final Yatagan$FeedSdkComponent$DoubleCheck mContextMenuController;
    public final CameraApi mTabsViewControllerFactory;
    public final Optional mAccessibilityManagerHelper;
    public final Lazy mToolbarViewProvider;
    public final Optional mTabFolderBottomsheetController;
    public final FlavorConfig mTabCloseController;
    public final TabListRootViewProvider mTabListRootViewProvider;

    public final ActiveTabGroupId mActiveTabGroupId;
    public final TabsEventDispatcher$1 mFilterableTabDestroyedListener;

    /**
     * Never assigned in the code here; it stays null unless outside code sets it.
     */
    public AbstractContextMenu mContextMenu;

    public final WowViewStateController$1 mOrientationObserver;
    public final YtpActivationListener$ActivationHandler mSentryActivationListener;
    public final Yatagan$FeedSdkComponent$DoubleCheck mMenuConfiguration;
    public final Lazy mControlsHolder;
    public final TabSearchReporter mTabSearchReporter;
    public final Lazy mSearchUriProvider;
    public final SearchReportManager mSearchReportManager;
    public final Lazy mRenderView;
    public final ActivityHandler mHandler;
    public final UrlLoader mUrlLoader;

    /**
     * Declared as Object but cast to TabsViewController wherever it is used. createView returns
     * its controller without storing it here, so onActivityDestroy and setFilter both check this
     * field for null before using it.
     */
    public Object mViewController;
    /**
     * Null until createView runs; onActivityDestroy checks it before tearing the handler down.
     */
    public TabListTabLoadingHandler mTabLoadingHandler;
    /**
     * While true, updateTabsCount does nothing, leaving the toolbar title and tab counter as they
     * were. Only the initial false is set here.
     */
    public boolean mIsLinkLibraryActive = false;

    /**
     * These field initializers run before the constructor body, so these listeners already exist
     * while the constructor registers the other ones.
     */
    public final YtpTabsChangedListener mTabsChangedListener = new YtpTabsChangedListener(this, 5);
    public final ForwardingLiveData$$ExternalSyntheticLambda0 mActiveTabListSwitchedListener = new ForwardingLiveData$$ExternalSyntheticLambda0(this, 26);
    public final TabListController$$ExternalSyntheticLambda2 mScrollToCallback = new TabListController$$ExternalSyntheticLambda2(this);

    /**
     * Besides storing its dependencies, the constructor registers with four event sources: the
     * activity callback dispatcher, the orientation controller, the activator and the navigation
     * events, plus fold state when it is present. onActivityDestroy removes the orientation,
     * activation and navigation registrations.
     */
    public TabListController(YandexBrowserMainActivity activity, TabManager tabManager, OnBackPressedHandler onBackPressedHandler,
                             ExternalTitlebarViewAnimationLimiter externalTitlebarViewAnimationLimiter, Activator activator, TabNavigationEvents tabNavigationEvents,
                             TabNavigationController navigationController, TabModelAdapter tabModelAdapter, TabListModelController tabListModelController,
                             AccessibilityManagerController accessibilityManagerController, TabThumbnailController tabThumbnailController,
                             OrientationController orientationController, TabSwitcherActivationDispatcher tabSwitcherActivationDispatcher,
                             Optional recentlyClosedTabsCleaner, Lazy reportHelper,
                             Lazy tabContextMenuReporter, Lazy promoEventsDispatcher,
                             ActivityCallbackDispatcher activityCallbackDispatcher, CameraApi tabsViewControllerFactory,
                             Lazy toolbarViewController, ModernLinkLibrary linkLibrary,
                             Yatagan$FeedSdkComponent$DoubleCheck contextMenuController, Yatagan$FeedSdkComponent$DoubleCheck menuConfiguration,
                             Lazy controlsHolder, TabListRootViewProvider tabListRootViewProvider,
                             Optional accessibilityManagerHelper, Lazy toolbarViewProvider,
                             TabSearchReporter tabSearchReporter, Lazy searchUriProvider,
                             Optional tabFolderBottomsheetController, Lazy renderView,
                             FlavorConfig tabCloseController, ActivityHandlerImpl activityHandlerImpl, SearchReportManager searchReportManager,
                             SimpleUrlLoader simpleUrlLoader, ActiveTabGroupController activeTabGroupController,
                             Optional optional, ActivityCoroutineScope activityCoroutineScope) {
        this.mActivity = activity;
        this.mTabManager = tabManager;
        this.mOnBackPressedHandler = onBackPressedHandler;
        this.mExternalTitlebarViewAnimationLimiter = externalTitlebarViewAnimationLimiter;
        this.mActivator = activator;
        this.mTabNavigationEvents = tabNavigationEvents;
        this.mNavigationController = navigationController;
        this.mTabModel = tabModelAdapter;
        this.mTabListModelController = tabListModelController;
        this.mAccessibilityManagerController = accessibilityManagerController;
        this.mThumbnailController = tabThumbnailController;
        this.mOrientationController = orientationController;
        this.mTabSwitcherActivationDispatcher = tabSwitcherActivationDispatcher;
        this.mRecentlyClosedTabsCleaner = recentlyClosedTabsCleaner;
        this.mReportHelper = reportHelper;
        this.mTabContextMenuReporter = tabContextMenuReporter;
        this.mPromoEventsDispatcher = promoEventsDispatcher;
        this.mToolbarViewController = toolbarViewController;
        this.mLinkLibrary = linkLibrary;
        this.mContextMenuController = contextMenuController;
        this.mTabsViewControllerFactory = tabsViewControllerFactory;
        this.mAccessibilityManagerHelper = accessibilityManagerHelper;
        this.mToolbarViewProvider = toolbarViewProvider;
        this.mTabFolderBottomsheetController = tabFolderBottomsheetController;
        this.mTabCloseController = tabCloseController;
        // Kept in fields because removal needs the same instances: onActivityDestroy passes this
        // orientation observer and this activation listener back to their sources.
        this.mOrientationObserver = new WowViewStateController$1(this, 17);
        this.mSentryActivationListener = new YtpActivationListener$ActivationHandler(this, 2);
        this.mMenuConfiguration = menuConfiguration;
        this.mControlsHolder = controlsHolder;
        this.mTabListRootViewProvider = tabListRootViewProvider;
        // Without this registration onActivityDestroy would never be called and the listeners
        // below would stay attached to longer-lived objects.
        activityCallbackDispatcher.addListener(this);
        orientationController.addOrientationChangeListener(this.mOrientationObserver, true);
        activator.addActivationListener(this.mSentryActivationListener);
        this.mTabSearchReporter = tabSearchReporter;
        this.mSearchUriProvider = searchUriProvider;
        this.mSearchReportManager = searchReportManager;
        this.mRenderView = renderView;
        this.mHandler = activityHandlerImpl;
        this.mUrlLoader = simpleUrlLoader;
        this.mActiveTabGroupId = activeTabGroupController;
        // Writes straight into the model controller's fields, so any observer or callback stored
        // there earlier is replaced, not joined.
        TabListController$1 onFilterListener = new TabListController$1(this, 0);
        TabListModelController tabListModelController2 = this.mTabListModelController;
        // Calling getClass on the model controller throws NullPointerException if it is null, so a
        // missing controller fails here before its fields are written.
        tabListModelController2.getClass();
        tabListModelController2.mFilterableTabListObserver = new Optional(onFilterListener);
        tabListModelController2.mModelChangeCallback = new TabListController$$ExternalSyntheticLambda2(this);
        // Stored in a field so onActivityDestroy can pass the same instance to removeObserver.
        this.mFilterableTabDestroyedListener = new TabsEventDispatcher$1(this, 25);
        tabNavigationEvents.addObserver(this.mFilterableTabDestroyedListener, true);
        // Fold state is collected only when the optional holds a FoldStateController. The
        // collection runs in activityCoroutineScope, so this class has no step that stops it.
        Object optionVal = optional.value;
        if (optionVal != null) {
            FoldStateController foldStateController = (FoldStateController) optionVal;
            DaggerKt.collect(foldStateController.foldState, activityCoroutineScope, new MetricaClidProvider$$ExternalSyntheticLambda1(this, 6));
        }
    }

    /**
     * The teardown runs in this order: the orientation listener goes first, then the loading
     * handler's frame observer, navigation observer and pending runnable, then the activation
     * listener, then the view controller, and last the navigation observer added in the
     * constructor.
     */
    @Override
    public final void onActivityDestroy() {
        this.mOrientationController.removeOrientationChangeListener(this.mOrientationObserver);
        TabListTabLoadingHandler tabLoadingHandler = this.mTabLoadingHandler;
        if (tabLoadingHandler != null) {
            // The handler's sdkSettings field holds its frame observer. Calling observe(null)
            // detaches that observer and nulling the field stops a second teardown from doing it
            // again.
            TabListTabLoadingHandler$FrameObserver frameObserver = (TabListTabLoadingHandler$FrameObserver) tabLoadingHandler.sdkSettings;
            if (frameObserver != null) {
                frameObserver.observe(null);
                tabLoadingHandler.sdkSettings = null;
            }
            // This removes the TabsEventDispatcher$1 that createView stored in onReportEvent and
            // registered on the same TabNavigationEvents.
            TabNavigationEvents tabNavigationEvents = (TabNavigationEvents) tabLoadingHandler.webInterfaceFacade;
            tabNavigationEvents.removeObserver((TabsEventDispatcher$1) tabLoadingHandler.onReportEvent);
            // The DivAction built in createView may hold a CancelableRunnable in logId. Its
            // mRunnable is cleared and the reference dropped, so the runnable is no longer held
            // through this path.
            DivAction divAction = (DivAction) tabLoadingHandler.remindersSynchronizer;
            CancelableRunnable cancelableRunnable = (CancelableRunnable) divAction.logId;
            if (cancelableRunnable != null) {
                cancelableRunnable.mRunnable = null;
                divAction.logId = null;
            }
        }
        this.mActivator.removeActivationListener(this.mSentryActivationListener);
        Object viewControllerObj = this.mViewController;
        if (viewControllerObj != null) {
            ((TabsViewController) viewControllerObj).destroy();
        }
        TabsEventDispatcher$1 listener = this.mFilterableTabDestroyedListener;
        // This observer was added in the constructor, while the one removed above belongs to the
        // loading handler. Both must go because they are separate instances on the same
        // TabNavigationEvents.
        if (listener != null) {
            this.mTabNavigationEvents.removeObserver(listener);
        }
    }

    /**
     * Each call builds a new view controller and a new loading handler, and the new handler
     * replaces mTabLoadingHandler. The root view is registered with the accessibility manager as
     * the TAB_LIST group before any view work.
     */
    public final TabsViewController createView() {
        BaseViewProvider viewProvider = this.mTabListRootViewProvider;
        View view = viewProvider.getView();
        this.mAccessibilityManagerController.addView(view, ViewGroupType.TAB_LIST);
        CameraApi cameraApi = this.mTabsViewControllerFactory;
        // The factory's fields supply the pieces the new component needs: the thumbnail ViewStub
        // found in the activity, the bottom inset, the component pair from TabSyncNewTabInfo, and
        // the tab list root view.
        ViewStub thumbnailStub = (ViewStub) ((Activity) cameraApi.mWindowUtil).findViewById(R.id.bro_tablist_thumbnail_stub);
        // The bottom padding uses the predicted height of the bottom controls, not a measured one.
        int paddingBottom = ((SearchAppBrowserControlsViewProvider) cameraApi.mCameraCaptureSessionMarshaller).getBottomControlViewProvider().predictHeight();
        TabSyncNewTabInfo tabSyncNewTabInfo = (TabSyncNewTabInfo) cameraApi.mCameraTypeChecker;
        ViewGroup rootView = (ViewGroup) ((TabListRootViewProvider) cameraApi.mCameraParams).getView();
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) tabSyncNewTabInfo.syncId;
        DaggerSdkComponent$SdkComponentImpl sdkComponent = new DaggerSdkComponent$SdkComponentImpl(component, (Yatagan$YazekaAppMainApplicationComponent) tabSyncNewTabInfo.state, rootView, thumbnailStub, Integer.valueOf(paddingBottom));
        // The component's grid-tab-manager flag picks the layout: false gives the cached list
        // controller, true gives the grid controller.
        TabsViewController viewController = (!component.mGridTabManagerFeatureHelperIsGridTabManagerEnabled) 
            ? sdkComponent.cacheTabListViewController() 
            : sdkComponent.cacheTabGridViewController();
            
        // The user-action, activation, scroll, touch, empty-view and search-possibility callbacks
        // all capture this controller, so its methods handle the events raised by the view.
        viewController.setUserActionListener(new SafePdfLoader(this));
        viewController.setActivationListener(new AlertDialogBuilder(this));
        viewController.setScrollStateListener(new ActivitiesInit(this));
        viewController.setTouchEventListener(new TabListController$TouchEventListener(this));
        // The same lambda class takes a selector argument: 0 handles the plain empty-view button
        // and 1 handles the button shown when a filter leaves the list empty.
        viewController.setEmptyViewButtonClickListener(new TabListController$$ExternalSyntheticLambda4(this, 0));
        viewController.setSearchPossibilityListener(new TabListController$$ExternalSyntheticLambda2(this));
        viewController.setEmptyViewFilteredButtonClickListener(new TabListController$$ExternalSyntheticLambda4(this, 1));
        // The handler's fields are set one by one: the view controller, the model controller, the
        // navigation events, the render view, the handler and the controls holder. The frame
        // observer is registered last so that it never fires on a half-built handler.
        TabListTabLoadingHandler loadingHandler = new TabListTabLoadingHandler();
        TabsEventDispatcher$1 frameObserver = new TabsEventDispatcher$1(loadingHandler, 27);
        loadingHandler.onReportEvent = frameObserver;
        loadingHandler.remindersSynchronizer = new DivAction(loadingHandler);
        loadingHandler.systemBarColorRequestHandler = new TabLoadHandlerRunnable(loadingHandler, 21);
        loadingHandler.coroutineDispatchers = viewController;
        loadingHandler.coroutineScope = this.mTabListModelController;
        loadingHandler.webInterfaceFacade = this.mTabNavigationEvents;
        ((TabNavigationEvents) loadingHandler.webInterfaceFacade).addObserver(frameObserver, true);
        loadingHandler.analytics = this.mRenderView;
        loadingHandler.idProvider = this.mHandler;
        loadingHandler.authorizationApi = this.mControlsHolder;
        // Only the latest handler is kept, so onActivityDestroy tears down only that one.
        this.mTabLoadingHandler = loadingHandler;
        ((ModernLinkLibrary) this.mLinkLibrary).addStateListener(new TabListController$3(this, 0));
        
        // With accessibility enabled, the list is placed before the first visible toolbar child in
        // traversal order. For example, if the toolbar's children are a GONE button, then a
        // VISIBLE title, then a VISIBLE menu, the list comes before the title and the loop stops
        // there. If the toolbar or the recycler cannot be found, nothing is changed.
        if (CompositeConditions.isAccessibilityEnabled()) {
            View hostView = ((ToolbarViewProvider) this.mToolbarViewProvider.get()).getView();
            ViewGroup toolbarView = hostView.findViewById(R.id.bro_toolbar);
            View listView = viewProvider.getView().findViewById(R.id.tablist_recycler);
            if (toolbarView != null && listView != null) {
                int count = toolbarView.getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = toolbarView.getChildAt(i);
                    if (child.getVisibility() == View.VISIBLE) {
                        listView.setAccessibilityTraversalBefore(child.getId());
                        break;
                    }
                }
            }
        }

        // The controller is told whether the activator is active only when TAB_FOLDERS is enabled;
        // otherwise setOnNtp is never called here.
        if (Features.TAB_FOLDERS.isEnabled()) {
            viewController.setOnNtp(this.mActivator.isActive());
        }
        return viewController;
    }

    /**
     * Returns true when no Barrier exists yet, so callers see the same result before the model is
     * created as for a model with no tabs.
     */
    public final boolean isEmptyModel() {
        Barrier barrier = this.mTabListModelController.mTabListModel;
        if (barrier != null) {
            return barrier.isEmpty();
        }
        return true;
    }

    /**
     * Only a FilterableTabList can report a filter. A null or zero-length filter string, a list of
     * another type or a missing Barrier all return false; any string with at least one character
     * returns true.
     */
    public final boolean isTabListFiltered() {
        Barrier barrier = this.mTabListModelController.mTabListModel;
        if (barrier != null) {
            TabList activeList = barrier.getActiveList();
            if (activeList instanceof FilterableTabList) {
                String filter = ((FilterableTabList) activeList).filter;
                return filter != null && filter.length() != 0;
            }
        }
        return false;
    }

    /**
     * Chooses one of four activation entries from two flags, browser versus search app and
     * incognito versus not. For example, an incognito group in the search app gives
     * NEW_TAB_EMPTY_TABLIST_BUTTON_SEARCH_APP_INCOGNITO. It then activates that entry in the
     * current group.
     */
    public final void openNewTabFromEmptyTablist() {
        TabGroupId groupId = this.mActiveTabGroupId.getValue();
        boolean isIncognito = groupId.isIncognito();
        ActivationEntry entry;
        if (SuperAppFeatureHelperKt.isBrowser) {
            entry = isIncognito ? ActivationEntry.NEW_TAB_EMPTY_TABLIST_BUTTON_INCOGNITO 
                                : ActivationEntry.NEW_TAB_EMPTY_TABLIST_BUTTON;
        } else {
            entry = isIncognito ? ActivationEntry.NEW_TAB_EMPTY_TABLIST_BUTTON_SEARCH_APP_INCOGNITO 
                                : ActivationEntry.NEW_TAB_EMPTY_TABLIST_BUTTON_SEARCH_APP;
        }
        this.mActivator.activate(entry, groupId);
        // Runs after the activation: the tab manager's view state returns to its initial state and
        // the tab switcher is tracked.
        TabManager manager = this.mTabManager;
        manager.mViewStateController.returnToInitialState();
        manager.trackTabSwitcher();
    }

    /**
     * The same filter string goes to every list stored in the Barrier's map, not only the active
     * one, so each list holds the same filter. With no Barrier, no list is changed.
     */
    public final void setFilter(String str) {
        Barrier barrier = this.mTabListModelController.mTabListModel;
        if (barrier != null) {
            Iterator iterator = ((LinkedHashMap) barrier.mBarriers).values().iterator();
            while (iterator.hasNext()) {
                ((TabList) iterator.next()).setFilterString(str);
            }
        }
        // The keyboard shift is updated only when a view controller is stored and the tab manager
        // reports that the flow state is active.
        if (this.mViewController != null && this.mTabManager.isFlowStateActive()) {
            ((TabsViewController) this.mViewController).updateShiftWithKeyboard();
        }
    }

    /**
     * The title and the counter count tabs differently. The title's plural uses the total
     * tabCount, while the switcher counter shows nonIncognitoTabCount. For example, with 5 tabs of
     * which 2 are incognito, the title is built for 5 and the counter shows 3.
     */
    public final void updateTabsCount() {
        if (!this.mIsLinkLibraryActive) {
            int currentTabCount = this.mTabModel.tabCount();
            String title = this.mActivity.getResources().getQuantityString(R.plurals.tablist_all_tabs_title_count, currentTabCount, currentTabCount);
            ToolbarViewController toolbarViewController = (ToolbarViewController) this.mToolbarViewController.get();
            toolbarViewController.screenChanged(0, title, this.mMenuConfiguration);
            int newCount = this.mTabModel.nonIncognitoTabCount();
            TopToolbar topToolbar = toolbarViewController.mTopToolbar;
            // The counter is set only when the top toolbar's view is already prepared and has a
            // tab list switcher. Otherwise only the title above changes.
            if (topToolbar.mTopToolbarViewProvider.isViewPrepared()) {
                TopToolbarTabListSwitcher tabListSwitcher = topToolbar.getView().mTabListSwitcher;
                if (tabListSwitcher != null) {
                    tabListSwitcher.mCounter.setTabCount(newCount);
                }
            }
        }
    }
}
