/*
 * Produces thumbnails of tabs and hands them to storage and listeners. It registers for activity
 * callbacks at construction and attaches its navigation and visibility observers once tab
 * dependencies exist with native. It captures the active tab when the activity pauses.
 * updateThumbnail sizes the capture from the tab's viewport and gives TabThumbnailCreator a kind-0
 * callback, which caches the bitmap and notifies mObservers. onActivityDestroy detaches the
 * navigation and swipe observers and drops the active controller.
 */
package com.yandex.browser.tabs;

import android.graphics.Point;

import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.helpers.TabSwipeGestureObservable;
import com.yandex.browser.session.api.TabPreviewStorage;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.ui.MergedTabObserver;
import com.yandex.images.ImagesLogger;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivityPauseResumeWithNative;

import java.lang.ref.WeakReference;

import org.chromium.base.ObserverList;
import org.chromium.content_public.browser.WebContents;

public final class TabThumbnailController implements TabDependenciesCreateWithNative, ActivityPauseResumeWithNative,
        ActivityDestroy {
    public final TabManager mTabManager;
    public final TabNavigationEvents mNavigationEvents;
    public final ActiveTabHolder mActiveTab;
    public final TabPreviewStorage mTabPreviewStorage;
    public final TabThumbnailCreator mThumbnailCreator;
    public final TabSwipeGestureObservable mTabSwipeGestureObservable;
    /**
     * Zero-sized fallback used when the viewport size is unknown. Nothing in this class writes it,
     * so it stays 0 x 0.
     */
    public final Point mTempSize;
    /**
     * Listeners notified by the kind-0 callback after each finished thumbnail; that callback casts
     * each one to TabListModelObserver.
     */
    public final ObserverList mObservers = new ObserverList();
    /**
     * Set from the active tab holder when tab dependencies are created and cleared on destroy. A
     * pause captures whatever it holds at that moment.
     */
    public TabController mActiveController;
    public TabThumbnailInMemoryCacheDelegate mInMemoryCacheDelegate;
    public boolean mIsThumbnailUpdatedAfterSuccessfulTabSwipe;
    public final TabThumbnailController$ActiveTabObserver mTabNavigationObserver = new TabThumbnailController$ActiveTabObserver(this);
    public final MergedTabObserver mTabVisibilityObserver = new MergedTabObserver(this, 1);
    public final TabThumbnailController$TabSwipeObserver mTabSwipeObserver = new TabThumbnailController$TabSwipeObserver(this);

    public TabThumbnailController(TabManager tabManager, TabNavigationEvents navigationEvents,
            ActiveTabHolder activeTab, TabPreviewStorage tabPreviewStorage, TabThumbnailCreator thumbnailCreator,
            TabSwipeGestureObservable tabSwipeGestureObservable, ActivityCallbackDispatcher activityCallbackDispatcher) {
        mTabManager = tabManager;
        mNavigationEvents = navigationEvents;
        mActiveTab = activeTab;
        mTabPreviewStorage = tabPreviewStorage;
        mThumbnailCreator = thumbnailCreator;
        mTabSwipeGestureObservable = tabSwipeGestureObservable;
        // The swipe observer is attached at construction, earlier than the navigation observer,
        // which waits for onTabDependenciesCreateWithNative.
        tabSwipeGestureObservable.addObserver(mTabSwipeObserver);
        mTempSize = new Point();
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityDestroy() {
        mNavigationEvents.removeObserver(mTabNavigationObserver);
        mTabSwipeGestureObservable.observerList.removeObserver(mTabSwipeObserver);
        mActiveController = null;
    }

    @Override
    public final void onActivityPauseWithNative() {
        // Captures the current active tab on pause with no follow-up action.
        updateThumbnail(mActiveController, null);
    }

    @Override
    public final void onActivityResumeWithNative() {
    }

    @Override
    public final void onTabDependenciesCreateWithNative() {
        mActiveController = mActiveTab.value;
        mNavigationEvents.addObserver(mTabNavigationObserver, true);
        // Only the tab that is active at this moment gets the visibility observer.
        ChromiumTab chromiumTabForController = ChromiumTabs.getChromiumTabForController(mActiveController);
        if (chromiumTabForController != null) {
            chromiumTabForController.addObserver(mTabVisibilityObserver);
        }
    }

    /**
     * Does nothing when the controller has no Chromium tab or web contents, or when the tab is
     * incognito and the incognito thumbnail feature is off. In those cases the runnable never
     * runs.
     */
    public final void updateThumbnail(TabController tabController, Runnable runnable) {
        ChromiumTab chromiumTabForController = ChromiumTabs.getChromiumTabForController(tabController);
        if (chromiumTabForController != null) {
            WebContents webContents = chromiumTabForController.getWebContents();
            if (webContents != null && (!webContents.isIncognito() || Features.INCOGNITO_TABLIST_THUMBNAIL.isEnabled())) {
                Point viewportVisibleSizeInPx = ImagesLogger.getViewportVisibleSizeInPx(tabController);
                if (viewportVisibleSizeInPx == null) {
                    viewportVisibleSizeInPx = mTempSize;
                }
                // Thumbnails are created at half of the visible viewport size.
                int width = (int) Math.ceil(viewportVisibleSizeInPx.x * 0.5f);
                // Each side is rounded up. A 1081 x 1920 viewport gives 541 x 960, and the 0 x 0
                // fallback gives 0 x 0.
                int height = (int) Math.ceil(viewportVisibleSizeInPx.y * 0.5f);
                // The weak reference lets the tab be collected while the capture is pending; the
                // callback then skips all of its work.
                WeakReference weakReference = new WeakReference(tabController);
                TabThumbnailController$$ExternalSyntheticLambda0 callback = new TabThumbnailController$$ExternalSyntheticLambda0(this,
                        weakReference, runnable, 0);
                mThumbnailCreator.create(tabController, width, height, callback);
            }
        }
    }
}
