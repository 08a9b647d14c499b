/*
 * Gathers the collaborators that the native tab switcher UI needs and tears down that UI's
 * native-backed parts when the activity is destroyed. The constructor only stores what it receives
 * and creates an empty observer list. The tab switcher, thumbnail manager, swipe controller, UI
 * manager, delegate and surface flag are mutable fields that start null or false, so they are
 * filled after construction. onActivityDestroy releases them in a fixed order and clears them, so
 * a second call finds nothing to release.
 */
package com.yandex.browser.tabs.nativeui;

import J.N;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.fullscreen.FullscreenState;
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider;
import com.yandex.browser.lib.tab.helpers.ActiveTabObservable;
import com.yandex.browser.lib.tab.helpers.TabSwipeGestureObservable;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.omnibar.bars.bottombar.fake.FakeBottomControlViewController;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.TabThumbnailController;
import com.yandex.browser.tabs.TabsEventDispatcher$1;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.tabs.tablist.TabListModelObserver;
import com.yandex.browser.theme.dark.TabBackgroundColorProvider;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import org.chromium.base.Log;
import org.chromium.base.ObserverList;

import ru.rustore.sdk.appupdate.e0;

/**
 * Implements ActivityDestroy so the activity callback dispatcher can run the teardown below when
 * the activity goes away.
 */
public final class NativeUiDeps implements ActivityDestroy {
    public final TabSwitcherResourceProvider tabSwitcherResourceProvider;
    public final Activity activity;
    /**
     * Starts empty in the constructor and is not read or cleared by the teardown below.
     */
    public final ObserverList pendingTabSwitcherObservers;
    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    public final ActiveTabGroupId activeTabGroupId;
    /**
     * Lazy-wrapped dependencies such as this one are stored unresolved, so building this holder
     * does not create them.
     */
    public final Lazy renderView;
    public final FullscreenState fullscreenState;
    public final ActiveTabObservable activeTabObservable;
    public final ActiveTabProvider activeTabProvider;
    public TabSwitcherDelegate tabSwitcherDelegate;
    public final TabNavigationEvents tabNavigationEvents;
    public final Lazy tabThumbnailProviderFactory;
    public final Lazy tabThumbnailController;
    public final SwipeListHelper swipeListHelper;
    public final FakeBottomControlViewController fakeBottomControlViewController;
    public final Lazy tabReporter;
    public final TabBackgroundColorProvider tabBackgroundColorProvider;
    public final TabModelAdapter tabModel;
    public final TabSwipeGestureObservable tabSwipeGestureObservable;
    public final TabManager tabManager;
    /**
     * This field and the three that follow are not final, start null and are set to null again at
     * the end of onActivityDestroy.
     */
    public TabSwitcherImpl uberTabSwitcher;
    public e0 thumbnailManager;
    public SwipeController swipeController;
    public UiManager uberUiManager;
    /**
     * Gates the surface-level teardown step, which runs only while this flag is true and resets it
     * to false.
     */
    public boolean surfaceInitialized;

    /**
     * The active tab and group parameters arrive as the concrete ActiveTabHolder and
     * ActiveTabGroupController and are stored under the broader ActiveTabProvider and
     * ActiveTabGroupId field types.
     */
    public NativeUiDeps(YandexBrowserMainActivity activity, ActivityCallbackDispatcher activityCallbackDispatcher, Lazy renderView, Lazy tabThumbnailController, FullscreenState fullscreenState, TabNavigationEvents tabNavigationEvents, Lazy tabThumbnailProviderFactory, Lazy tabReporter, TabBackgroundColorProvider tabBackgroundColorProvider, TabManager tabManager, TabSwitcherResourceProvider tabSwitcherResourceProvider, ActiveTabHolder activeTabProvider, ActiveTabGroupController activeTabGroupId, ActiveTabObservable activeTabObservable, SwipeListHelper swipeListHelper, TabModelAdapter tabModel, TabSwipeGestureObservable tabSwipeGestureObservable, FakeBottomControlViewController fakeBottomControlViewController) {
        this.activity = activity;
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        this.renderView = renderView;
        this.tabThumbnailController = tabThumbnailController;
        this.fullscreenState = fullscreenState;
        this.tabNavigationEvents = tabNavigationEvents;
        this.tabThumbnailProviderFactory = tabThumbnailProviderFactory;
        this.tabReporter = tabReporter;
        this.tabBackgroundColorProvider = tabBackgroundColorProvider;
        this.tabManager = tabManager;
        this.tabSwitcherResourceProvider = tabSwitcherResourceProvider;
        this.activeTabProvider = activeTabProvider;
        this.activeTabGroupId = activeTabGroupId;
        this.activeTabObservable = activeTabObservable;
        this.swipeListHelper = swipeListHelper;
        this.tabModel = tabModel;
        this.tabSwipeGestureObservable = tabSwipeGestureObservable;
        this.fakeBottomControlViewController = fakeBottomControlViewController;
        this.pendingTabSwitcherObservers = new ObserverList();
    }

    @Override
    public final void onActivityDestroy() {
        // Surface teardown runs first, and only when the surface was initialized, so components
        // that never reached that stage skip it.
        if (this.surfaceInitialized) {
            if (this.uberTabSwitcher != null) {
                TabSwitcherImpl tabSwitcherImpl = this.uberTabSwitcher;
                TabSwitcherBridge tabSwitcherBridge = tabSwitcherImpl.mTabSwitcherBridge;
                // Passes the bridge's native handle and the bridge itself to a native method while
                // the bridge is still attached.
                N.MpD29nta(tabSwitcherBridge.mNativeTabSwitcherBridge, tabSwitcherBridge);
            }
            if (this.uberUiManager != null) {
                UiManager uiManager = this.uberUiManager;
                Log.assertTrue(null, uiManager.mInitialized);
                // Clearing the initialized flag leaves the UI manager's native handle for the
                // final release step further down.
                uiManager.mInitialized = false;
            }
            this.surfaceInitialized = false;
        }
        if (this.uberTabSwitcher != null) {
            TabSwitcherImpl tabSwitcherImpl2 = this.uberTabSwitcher;
            // Observers are cleared before the bridge is released so none of them is notified
            // through a bridge that is going away.
            tabSwitcherImpl2.mObservers.clear();
            TabSwitcherBridge tabSwitcherBridge2 = tabSwitcherImpl2.mTabSwitcherBridge;
            N.MZv5D87f(tabSwitcherBridge2.mNativeTabSwitcherBridge, tabSwitcherBridge2);
            // Dropping the bridge reference after the native call keeps this switcher from
            // reaching the released native object.
            tabSwitcherImpl2.mTabSwitcherBridge = null;
        }
        if (this.tabSwitcherDelegate != null) {
            TabSwitcherDelegate tabSwitcherDelegate = this.tabSwitcherDelegate;
            // The zero check makes release happen at most once, because the handle is zeroed right
            // after the native call.
            if (tabSwitcherDelegate.mNativeTabSwitcherDelegate != 0) {
                N.Mmb9tW4I(tabSwitcherDelegate.mNativeTabSwitcherDelegate);
                tabSwitcherDelegate.mNativeTabSwitcherDelegate = 0;
            }
        }
        // Observers are detached before the thumbnail bridge is released, so neither the
        // navigation events nor the thumbnail controller can call back into a half-released
        // manager.
        if (this.thumbnailManager != null) {
            e0 thumbnailManager = this.thumbnailManager;
            ((TabNavigationEvents) thumbnailManager.d).removeObserver((TabsEventDispatcher$1) thumbnailManager.h);
            ((TabThumbnailController) thumbnailManager.e).mObservers.removeObserver((TabListModelObserver) thumbnailManager.g);
            TabSwitcherThumbnailBridge tabSwitcherThumbnailBridge = (TabSwitcherThumbnailBridge) thumbnailManager.a;
            N.MbFvuXQc(tabSwitcherThumbnailBridge.mNativeTabSwitcherThumbnailBridge, tabSwitcherThumbnailBridge);
            // Nulling the bridge field after the native call leaves the manager without a
            // reference to the released bridge.
            thumbnailManager.a = null;
        }
        // The UI manager is released last, after the switcher and thumbnail parts that were torn
        // down above.
        if (this.uberUiManager != null) {
            UiManager uberUiManager = this.uberUiManager;
            // The layer tree helper handle is zeroed before the native release so it is not kept
            // past that call.
            uberUiManager.mNativeLayerTreeBuildHelper = 0;
            Log.assertNotEquals(uberUiManager.mNativeUiManager, "Native is not initialized");
            N.M2cRX0tn(uberUiManager.mNativeUiManager, uberUiManager);
            // Zeroing the handle marks the native UI manager as gone.
            uberUiManager.mNativeUiManager = 0;
        }
        // Clearing these references makes a repeated onActivityDestroy skip every step above. The
        // delegate is not nulled, but its zeroed handle already blocks a second release.
        this.uberTabSwitcher = null;
        this.thumbnailManager = null;
        this.uberUiManager = null;
        this.swipeController = null;
    }
}
