/*
 * Builds and holds the object graph behind one wow view on a tab. The constructor only stores
 * outside dependencies. Each cache method creates its object on first call, keeps it in an
 * Instance field and returns that same object on later calls, building whatever it depends on
 * first, so no call order is needed. Objects that depend on each other in a cycle are given a
 * WowProviderImpl or Yatagan$WowComponent$CachingProviderImpl made from this component and an
 * integer id. switch$$access maps such an id back to an object, or to a list of objects for ids 4
 * and 5.
 */
package com.yandex.browser.turboapps.wow;

import android.content.Context;
import android.view.ViewGroup;

import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.base.ui.StatusBarManager;
import com.yandex.browser.fullscreen.FullscreenState;
import com.yandex.browser.pip.PipVideoView;
import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.tabs.turboapps.wow.BrowserControlsApiImpl;
import com.yandex.browser.tabs.turboapps.wow.CompositorApiImpl;
import com.yandex.browser.tabs.turboapps.wow.WowFeatureAggregator;
import com.yandex.browser.tabui.TabUiComponentViewsManager;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.turboapps.wow.splash.ErrorState;
import com.yandex.browser.turboapps.wow.splash.HiddenState;
import com.yandex.browser.turboapps.wow.splash.ShownState;
import com.yandex.browser.turboapps.wow.splash.TimeoutState;
import com.yandex.browser.turboapps.wow.splash.WowSplash2Controller;
import com.yandex.browser.turboapps.wow.splash.WowSplashViewController;
import com.yandex.browser.turboapps.wow.splash.WowSplashViewProvider;
import com.yandex.browser.ui.NavigationBarSystemState;
import com.yandex.browser.ui.OrientationController;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;

import java.util.ArrayList;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.SwipeRefreshHandler$$ExternalSyntheticLambda2;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.content.browser.GestureListenerManagerImpl;
import org.chromium.content.browser.SandboxConfiguration;
import org.chromium.content_public.browser.WebContents;

import yads.vc$$ExternalSyntheticLambda0;

public final class Yatagan$WowComponent {
    /**
     * Dependencies passed in from outside. They are set once in the constructor, and every object
     * built below draws on them.
     */
    public final Context mContext;
    public final ViewGroup mContentView;
    public final Tab mTab;
    public final CompositorApiImpl mCompositorApi;
    public final BrowserControlsApiImpl mBrowserControlsApi;
    public final ActivitiesInit mSplashTuner;
    public final AlertDialogBuilder mTabDelegate;
    public final WebContents mWebContents;
    public final StatusBarManager mStatusBarManager;
    public final TabUiComponentViewsManager mTabUiComponentViewsManager;
    public final WowController mVisibilityDelegate;
    public final DarkTheme mDarkTheme;
    public final WowFeatureAggregator mFeatures;
    public final AccessibilityManagerController mAccessibilityManagerController;
    public final OrientationController mOrientationController;
    /**
     * Lazily filled caches. Each stays null until its cache method, or the matching case of
     * switch$$access, first builds it, and the code here writes it only while it is still null.
     */
    public WowHeaderViewController mWowHeaderViewControllerInstance;
    public WowDestroyDispatcher mWowDestroyDispatcherInstance;
    public WowSplashViewProvider mWowSplashViewProviderInstance;
    public WowSplash2Controller mWowSplash2ControllerInstance;
    public ShownState mShownStateInstance;
    public HiddenState mHiddenStateInstance;
    public WowIconProvider mWowIconProviderInstance;
    public SplashTunerWrapper mSplashTunerWrapperInstance;
    public WowBrowserControlsManager mWowBrowserControlsManagerInstance;
    public WowViewProvider mWowViewProviderInstance;
    public WowViewStateController mWowViewStateControllerInstance;
    public WowVisibilityController mWowVisibilityControllerInstance;
    public WowViewController mWowViewControllerInstance;
    public WowFirstShow mWowFirstShowInstance;
    public WowSplashViewController mWowSplashViewControllerInstance;
    public WowStatusBarManager mWowStatusBarManagerInstance;
    public WowFacade mWowFacadeInstance;

    /**
     * No part of the graph is created here. The fullscreenState argument is not stored.
     */
    public Yatagan$WowComponent(
            Context context,
            PipVideoView contentView,
            Tab tab,
            CompositorApiImpl compositorApi,
            BrowserControlsApiImpl browserControlsApi,
            ActivitiesInit splashTuner,
            AlertDialogBuilder tabDelegate,
            WebContents webContents,
            StatusBarManager statusBarManager,
            FullscreenState fullscreenState,
            TabUiComponentViewsManager tabUiComponentViewsManager,
            WowController visibilityDelegate,
            DarkTheme darkTheme,
            WowFeatureAggregator features,
            AccessibilityManagerController accessibilityManagerController,
            OrientationController orientationController) {
        this.mContext = context;
        // The PipVideoView argument is kept as a plain ViewGroup, and it is the view that
        // cacheWowViewProvider hands to WowViewProvider.
        this.mContentView = contentView;
        this.mTab = tab;
        this.mCompositorApi = compositorApi;
        this.mBrowserControlsApi = browserControlsApi;
        this.mSplashTuner = splashTuner;
        this.mTabDelegate = tabDelegate;
        this.mWebContents = webContents;
        this.mStatusBarManager = statusBarManager;
        this.mTabUiComponentViewsManager = tabUiComponentViewsManager;
        this.mVisibilityDelegate = visibilityDelegate;
        this.mDarkTheme = darkTheme;
        this.mFeatures = features;
        this.mAccessibilityManagerController = accessibilityManagerController;
        this.mOrientationController = orientationController;
    }

    /**
     * Returns the single header view controller. It reuses the shared WowViewProvider and
     * WowIconProvider, and creates the icon provider here if neither this method nor case 5 has
     * done so yet.
     */
    public final WowHeaderViewController cacheWowHeaderViewController() {
        WowHeaderViewController result = mWowHeaderViewControllerInstance;
        if (result == null) {
            WowViewProvider wowViewProvider = cacheWowViewProvider();
            // A provider stands in for the view state controller because
            // cacheWowViewStateController calls this method before caching its own result. Calling
            // it directly here would recurse without end. Id 0 is the case of switch$$access that
            // returns cacheWowViewStateController().
            Yatagan$FeedSdkComponent$ProviderImpl viewStateControllerProvider = new WowProviderImpl(this, 0, 1);
            // This null check and creation repeat exactly in case 5 of switch$$access. Whichever
            // runs first stores the icon provider, and the other then reuses it.
            WowIconProvider wowIconProvider = mWowIconProviderInstance;
            if (wowIconProvider == null) {
                ActivitiesInit splashTuner = mSplashTuner;
                // The icon provider shares the same destroy dispatcher as the splash controller.
                WowDestroyDispatcher destroyDispatcher = cacheWowDestroyDispatcher();
                wowIconProvider = new WowIconProvider(splashTuner, destroyDispatcher);
                mWowIconProviderInstance = wowIconProvider;
            }
            DarkTheme darkTheme = mDarkTheme;
            WowFeatureAggregator features = mFeatures;
            Context context = mContext;
            // mTabDelegate goes into two argument positions of the constructor.
            result = new WowHeaderViewController(
                context,
                mTabDelegate,
                wowViewProvider,
                viewStateControllerProvider,
                wowIconProvider,
                mCompositorApi,
                darkTheme,
                mTabDelegate,
                features
            );
            mWowHeaderViewControllerInstance = result;
        }
        return result;
    }

    /**
     * Returns the single destroy dispatcher. The icon provider and WowSplash2Controller receive
     * this same instance.
     */
    public final WowDestroyDispatcher cacheWowDestroyDispatcher() {
        WowDestroyDispatcher result = mWowDestroyDispatcherInstance;
        if (result == null) {
            result = new WowDestroyDispatcher();
            // The listener list is assigned right after construction and before the dispatcher is
            // cached or returned, so every holder sees it already set.
            result.listeners = new ObserverList<>();
            mWowDestroyDispatcherInstance = result;
        }
        return result;
    }

    /**
     * Wraps the same cached WowViewProvider, so the splash and the main wow view share one view
     * provider.
     */
    public final WowSplashViewProvider cacheWowSplashViewProvider() {
        WowSplashViewProvider result = mWowSplashViewProviderInstance;
        if (result == null) {
            result = new WowSplashViewProvider(cacheWowViewProvider());
            mWowSplashViewProviderInstance = result;
        }
        return result;
    }

    /**
     * Returns the single second-generation splash controller. It builds the splash tuner wrapper,
     * the splash view provider, the destroy dispatcher and the shown state first, in that order.
     */
    public final WowSplash2Controller cacheWowSplash2Controller() {
        WowSplash2Controller result = mWowSplash2ControllerInstance;
        if (result == null) {
            // The wrapper is created here or in case 5, whichever runs first. Both paths wrap the
            // same mSplashTuner with mContext.
            SplashTunerWrapper splashTunerWrapper = mSplashTunerWrapperInstance;
            if (splashTunerWrapper == null) {
                Context context = mContext;
                ActivitiesInit splashTuner = mSplashTuner;
                splashTunerWrapper = new SplashTunerWrapper(context, splashTuner);
                mSplashTunerWrapperInstance = splashTunerWrapper;
            }
            WowSplashViewProvider splashViewProvider = cacheWowSplashViewProvider();
            WowDestroyDispatcher destroyDispatcher = cacheWowDestroyDispatcher();
            // cacheShownState does not call back into this method. It receives a provider with id
            // 2 instead, so building the shown state here does not recurse.
            ShownState shownState = cacheShownState();
            result = new WowSplash2Controller(splashTunerWrapper, mCompositorApi, splashViewProvider, destroyDispatcher, shownState);
            mWowSplash2ControllerInstance = result;
        }
        return result;
    }

    /**
     * Returns the single shown state of the splash. Its sibling states are handed over as
     * providers, not built, because each of them needs the splash controller, which in turn needs
     * this shown state.
     */
    public final ShownState cacheShownState() {
        ShownState result = mShownStateInstance;
        if (result == null) {
            // Id 2 maps to cacheWowSplash2Controller(), whose first build calls this method. A
            // direct call would loop.
            Yatagan$FeedSdkComponent$ProviderImpl splash2ControllerProvider = new WowProviderImpl(this, 2, 1);
            WowViewStateController wowViewStateController = cacheWowViewStateController();
            WowSplashViewProvider wowSplashViewProvider = cacheWowSplashViewProvider();
            // Id 6 maps to the HiddenState case, which is cached in mHiddenStateInstance.
            Yatagan$FeedSdkComponent$ProviderImpl hiddenStateProvider = new WowProviderImpl(this, 6, 1);
            // Ids 7 and 8 map to the ErrorState and TimeoutState cases. Those cases build a fresh
            // object on every call and keep no field of their own.
            Yatagan$WowComponent$CachingProviderImpl errorStateProvider = new Yatagan$WowComponent$CachingProviderImpl(this, 7, 0);
            Yatagan$WowComponent$CachingProviderImpl timeoutStateProvider = new Yatagan$WowComponent$CachingProviderImpl(this, 8, 0);
            result = new ShownState(
                mTab,
                splash2ControllerProvider,
                wowViewStateController,
                wowSplashViewProvider,
                mWebContents,
                hiddenStateProvider,
                errorStateProvider,
                timeoutStateProvider
            );
            mShownStateInstance = result;
        }
        return result;
    }

    /**
     * Returns the single view state controller. For example, a first call to cacheShownState
     * reaches here, and this method then builds the header controller, which builds the view
     * provider, the icon provider and the destroy dispatcher. After that it builds the view
     * controller, which reuses the already cached view provider.
     */
    public final WowViewStateController cacheWowViewStateController() {
        WowViewStateController result = mWowViewStateControllerInstance;
        if (result == null) {
            // Both the header controller and the view controller receive a provider with id 0, not
            // this object, because this object is only cached at the end of this method.
            WowHeaderViewController headerViewController = cacheWowHeaderViewController();
            WowViewController viewController = cacheWowViewController();
            // SandboxConfiguration.INSTANCE is passed as the factory for the gesture listener
            // manager.
            SwipeRefreshHandler$$ExternalSyntheticLambda2 userDataFactory = SandboxConfiguration.INSTANCE;
            // getOrSetUserData returns the manager already stored on this WebContents under the
            // GestureListenerManagerImpl class key, or creates and stores one with the factory.
            // Every wow view on the same WebContents therefore shares one manager.
            GestureListenerManagerImpl gestureListenerManager = (GestureListenerManagerImpl) mWebContents.getOrSetUserData(GestureListenerManagerImpl.class, userDataFactory);
            // Id 1 maps to cacheWowViewController(), which is already built at this point, so the
            // provider returns the same instance as viewController.
            Yatagan$FeedSdkComponent$ProviderImpl viewControllerProvider = new WowProviderImpl(this, 1, 1);

            // The NavigationBarSystemState is filled field by field with the compositor API, the
            // header controller, the view controller provider and the feature aggregator before it
            // is passed in.
            NavigationBarSystemState arg = new NavigationBarSystemState();
            arg.window = mCompositorApi;
            arg.contrastEnforcer = headerViewController;
            arg.navBar = viewControllerProvider;
            arg.windowInsetsController = mFeatures;

            result = new WowViewStateController(
                mCompositorApi,
                mBrowserControlsApi,
                headerViewController,
                viewController,
                mTabDelegate,
                gestureListenerManager,
                arg,
                mFeatures,
                mOrientationController
            );
            mWowViewStateControllerInstance = result;
        }
        return result;
    }

    /**
     * Returns the single view provider over the content view. It has no dependency on any other
     * cached object, so it can be built at any point in the graph.
     */
    public final WowViewProvider cacheWowViewProvider() {
        WowViewProvider result = mWowViewProviderInstance;
        if (result == null) {
            result = new WowViewProvider(mContentView, mAccessibilityManagerController);
            mWowViewProviderInstance = result;
        }
        return result;
    }

    /**
     * Returns the single main view controller.
     */
    public final WowViewController cacheWowViewController() {
        WowViewController result = mWowViewControllerInstance;
        if (result == null) {
            WowViewProvider viewProvider = cacheWowViewProvider();
            // Same reason as in the header controller: cacheWowViewStateController calls this
            // method before caching its result, so the provider with id 0 avoids recursion.
            Yatagan$FeedSdkComponent$ProviderImpl viewStateControllerProvider = new WowProviderImpl(this, 0, 1);
            WowFeatureAggregator features = mFeatures;
            AlertDialogBuilder tabDelegate = mTabDelegate;
            DarkTheme darkTheme = mDarkTheme;
            Context context = mContext;
            result = new WowViewController(viewProvider, viewStateControllerProvider, darkTheme, context, features, tabDelegate);
            mWowViewControllerInstance = result;
        }
        return result;
    }

    /**
     * Resolves a provider id to its object. Ids 0 to 3 delegate to cache methods, 4 and 5 return
     * new lists of cached objects, 6 returns the cached hidden state, and 7 and 8 build a new
     * state object on each call.
     */
    public final Object switch$$access(int id) {
        return switch (id) {
            case 0 -> cacheWowViewStateController();
            case 1 -> cacheWowViewController();
            case 2 -> cacheWowSplash2Controller();
            case 3 -> cacheShownState();
            // A new two-element list on each call, header controller first and then view state
            // controller. Both elements are the cached instances.
            case 4 -> {
                ArrayList<Object> list = new ArrayList<>(2);
                list.add(cacheWowHeaderViewController());
                list.add(cacheWowViewStateController());
                yield list;
            }
            // A new seven-element list in a fixed order: icon provider, browser controls manager,
            // first-show handler, status bar manager, visibility controller, splash controller and
            // splash view controller. Each element is created on first use and cached, so repeated
            // calls return lists holding the same objects.
            case 5 -> {
                ArrayList<Object> list = new ArrayList<>(7);
                WowIconProvider wowIconProvider = mWowIconProviderInstance;
                if (wowIconProvider == null) {
                    ActivitiesInit splashTuner = mSplashTuner;
                    WowDestroyDispatcher destroyDispatcher = cacheWowDestroyDispatcher();
                    wowIconProvider = new WowIconProvider(splashTuner, destroyDispatcher);
                    mWowIconProviderInstance = wowIconProvider;
                }
                list.add(wowIconProvider);
                WowBrowserControlsManager wowBrowserControlsManager = mWowBrowserControlsManagerInstance;
                Context context = mContext;
                if (wowBrowserControlsManager == null) {
                    BrowserControlsApiImpl api = mBrowserControlsApi;
                    // The browser controls manager is built from the cached view state controller.
                    // A first call to case 5 can therefore build most of the graph, starting with
                    // the view state controller.
                    WowViewStateController viewStateController = cacheWowViewStateController();
                    wowBrowserControlsManager = new WowBrowserControlsManager(context, api, viewStateController, mFeatures);
                    mWowBrowserControlsManagerInstance = wowBrowserControlsManager;
                }
                list.add(wowBrowserControlsManager);
                WowFirstShow wowFirstShow = mWowFirstShowInstance;
                if (wowFirstShow == null) {
                    WowViewStateController viewStateController = cacheWowViewStateController();
                    WowViewProvider viewProvider = cacheWowViewProvider();
                    CompositorApiImpl compositorApi = mCompositorApi;
                    wowFirstShow = new WowFirstShow(compositorApi, viewStateController, viewProvider, mFeatures);
                    mWowFirstShowInstance = wowFirstShow;
                }
                list.add(wowFirstShow);
                WowStatusBarManager wowStatusBarManager = mWowStatusBarManagerInstance;
                if (wowStatusBarManager == null) {
                    StatusBarManager statusBarManager = mStatusBarManager;
                    DarkTheme darkTheme = mDarkTheme;
                    // The status bar manager uses only outside dependencies and no cached object.
                    wowStatusBarManager = new WowStatusBarManager(statusBarManager, darkTheme, context);
                    mWowStatusBarManagerInstance = wowStatusBarManager;
                }
                list.add(wowStatusBarManager);
                WowVisibilityController wowVisibilityController = mWowVisibilityControllerInstance;
                if (wowVisibilityController == null) {
                    WowController wowController = mVisibilityDelegate;
                    // Wraps the WowController passed in as visibilityDelegate.
                    wowVisibilityController = new WowVisibilityController(wowController);
                    mWowVisibilityControllerInstance = wowVisibilityController;
                }
                list.add(wowVisibilityController);
                list.add(cacheWowSplash2Controller());
                WowSplashViewController result = mWowSplashViewControllerInstance;
                if (result == null) {
                    WowViewStateController viewStateController = cacheWowViewStateController();
                    WowViewController viewController = cacheWowViewController();
                    WowSplashViewProvider splashViewProvider = cacheWowSplashViewProvider();
                    // Shares the splash tuner wrapper with cacheWowSplash2Controller. By this
                    // point, the cacheWowSplash2Controller() call just above has already created
                    // it, so this branch normally finds it set.
                    SplashTunerWrapper splashTunerWrapper = mSplashTunerWrapperInstance;
                    if (splashTunerWrapper == null) {
                        ActivitiesInit splashTuner = mSplashTuner;
                        splashTunerWrapper = new SplashTunerWrapper(context, splashTuner);
                        mSplashTunerWrapperInstance = splashTunerWrapper;
                    }
                    Context splashContext = mContext;
                    TabUiComponentViewsManager tabUiComponentViewsManager = mTabUiComponentViewsManager;
                    result = new WowSplashViewController(
                        splashContext,
                        viewStateController,
                        tabUiComponentViewsManager,
                        viewController,
                        splashViewProvider,
                        splashTunerWrapper,
                        mFeatures
                    );
                    mWowSplashViewControllerInstance = result;
                }
                list.add(result);
                yield list;
            }
            // Cached on first call, so every provider with id 6 yields the same HiddenState. Its
            // construction calls cacheWowSplash2Controller, which reaches cacheShownState, and
            // that method only stores providers.
            case 6 -> {
                HiddenState result = mHiddenStateInstance;
                if (result == null) {
                    WowSplash2Controller wowSplash2Controller = cacheWowSplash2Controller();
                    WowSplashViewProvider wowSplashViewProvider = cacheWowSplashViewProvider();
                    CompositorApiImpl compositorApi = mCompositorApi;
                    WowViewStateController wowViewStateController = cacheWowViewStateController();
                    WowFeatureAggregator features = mFeatures;
                    Tab tab = mTab;
                    result = new HiddenState(tab, wowSplash2Controller, wowSplashViewProvider, compositorApi, wowViewStateController, features);
                    mHiddenStateInstance = result;
                }
                yield result;
            }
            // Builds a new ErrorState each time, wired to the cached splash controller and splash
            // view provider. It gets a provider with id 3 for the shown state.
            case 7 -> {
                WowSplash2Controller wowSplash2Controller = cacheWowSplash2Controller();
                WowSplashViewProvider wowSplashViewProvider = cacheWowSplashViewProvider();
                Yatagan$FeedSdkComponent$ProviderImpl shownStateProvider = new WowProviderImpl(this, 3, 1);
                AlertDialogBuilder tabDelegate = mTabDelegate;
                yield new ErrorState(wowSplash2Controller, tabDelegate, wowSplashViewProvider, shownStateProvider);
            }
            // Builds a new TimeoutState each time. It gets providers for both the shown state (id
            // 3) and the hidden state (id 6), so it can move to either one.
            case 8 -> {
                WowSplash2Controller wowSplash2Controller = cacheWowSplash2Controller();
                WowSplashViewProvider wowSplashViewProvider = cacheWowSplashViewProvider();
                Yatagan$FeedSdkComponent$ProviderImpl shownStateProvider = new WowProviderImpl(this, 3, 1);
                Yatagan$FeedSdkComponent$ProviderImpl hiddenStateProvider = new WowProviderImpl(this, 6, 1);
                AlertDialogBuilder tabDelegate = mTabDelegate;
                WebContents webContents = mWebContents;
                yield new TimeoutState(wowSplash2Controller, tabDelegate, wowSplashViewProvider, webContents, shownStateProvider, hiddenStateProvider);
            }
            // An unknown id runs the static call. If that call returns, the result is null.
            default -> {
                vc$$ExternalSyntheticLambda0.m$1();
                yield null;
            }
        };
    }
}
