/*
 * Creates per-tab thumbnail providers and owns the shared in-memory thumbnail cache and the map of
 * pending prefetch requests. The constructor installs a cache delegate on the thumbnail
 * controller, registers for tab-switcher activation and subscribes to activity callbacks. On
 * create and on every configuration change, updateVisibleTabCountAndCacheSize estimates how many
 * tabs fit on screen and resizes the cache to that many half-scale ARGB thumbnails. While
 * mTabListIsActive is set, the cache gets its maximum size instead. On destroy it empties the
 * cache, cancels pending prefetches and unregisters the activation observer.
 */
package com.yandex.browser.tabs.tablist;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.utils.async.Cancellable;
import com.yandex.browser.notifications.phone.TabSwitcherActivationListener;
import com.yandex.browser.session.api.TabPreviewStorage;
import com.yandex.browser.tablist.view.TabListRoundedTabGuidelines;
import com.yandex.browser.tabs.TabSwitcherActivationDispatcher;
import com.yandex.browser.tabs.TabThumbnailController;
import com.yandex.browser.tabs.TabThumbnailInMemoryCacheDelegate;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.utils.DisplayInfo;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ConfigurationChange;
import com.yandex.yazeka.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

public final class TabThumbnailProviderFactory implements ActivityCreate, ActivityDestroy, ConfigurationChange {
    public final VisibleTabListCountHelper mVisibleTabListCountHelper;

    public final DisplayInfo mDisplayInfo;

    public final TabPreviewStorage mTabPreviewStorage;

    public final TabSwitcherActivationDispatcher mActivationDispatcher;

    public TabThumbnailProviderFactory(YandexBrowserMainActivity activity,
                                       ActivityCallbackDispatcher activityCallbackDispatcher,
                                       DisplayInfo displayInfo,
                                       TabPreviewStorage tabPreviewStorage,
                                       TabNavigationEvents tabNavigationEvents,
                                       TabThumbnailController tabThumbnailController,
                                       TabSwitcherActivationDispatcher tabSwitcherActivationDispatcher,
                                       TabListRoundedTabGuidelines tabGuidelines) {

        mDisplayInfo = displayInfo;
        mTabPreviewStorage = tabPreviewStorage;
        mActivationDispatcher = tabSwitcherActivationDispatcher;
        mVisibleTabListCountHelper = new VisibleTabListCountHelper(activity, displayInfo, tabGuidelines);

        // Gives the thumbnail controller access to this factory's cache, so thumbnails it produces
        // can land in the same cache the providers read.
        tabThumbnailController.mInMemoryCacheDelegate = new TabThumbnailInMemoryCacheDelegate(this);

        // Registered once here and removed in onActivityDestroy; the observer is the listener
        // object built from this factory.
        tabSwitcherActivationDispatcher.addObserver(mTabListActivationObserver);
        activityCallbackDispatcher.addListener(this);
    }

    public boolean mTabListIsActive;

    public final TabSwitcherActivationListener mTabListActivationObserver = new TabSwitcherActivationListener(this, 3);

    public final TabThumbnailProviderFactory$ThumbnailCache mThumbnailCache =
            new TabThumbnailProviderFactory$ThumbnailCache(TabThumbnailProviderFactory$ThumbnailCache.CACHE_MAX_SIZE);

    /**
     * Pending prefetches are kept as Cancellable values, so they can all be cancelled together
     * when the activity goes away.
     */
    public final HashMap mPrefetchRequests = new HashMap<>();

    /**
     * Cancels every pending request before clearing the map. Clearing alone would drop the
     * references but leave the storage work running.
     */
    public final void cancelPrefetchRequestsAndRemoveCallbacks() {
        for (Cancellable prefetchRequest : (Collection<Cancellable>) mPrefetchRequests.values()) {
            prefetchRequest.cancel();
        }

        mPrefetchRequests.clear();
    }

    public final Point mTmpSize = new Point();

    public final void updateVisibleTabCountAndCacheSize() {
        int displayWidth = mDisplayInfo.getWidth();
        int displayHeight = mDisplayInfo.getHeight();

        DisplayInfo pageInfo = (DisplayInfo) mVisibleTabListCountHelper.insetsWrapper;
        int pageWidth = pageInfo.getWidth();
        int pageHeight = pageInfo.getHeight();

        Context context = (Context) mVisibleTabListCountHelper.qrActivity;
        TabListRoundedTabGuidelines guidelines = (TabListRoundedTabGuidelines) mVisibleTabListCountHelper.qrData;
        Resources resources = context.getResources();
        int orientation = resources.getConfiguration().orientation;
        boolean isPortrait = resources.getBoolean(R.bool.isPortraitOrientation);

        // Stays 1 when the orientation is neither portrait nor landscape, so the estimate is never
        // zero.
        int tabListMaxTabCount = 1;
        // Configuration orientation disagrees with the orientation resource.
        if (orientation != Configuration.ORIENTATION_UNDEFINED
                && orientation != (isPortrait ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE)) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Locale locale = Locale.US;
            int widthPixels = displayMetrics.widthPixels;
        }

        // Number of tabs fitting the page along the scroll axis, plus one.
        int currentOrientation = resources.getConfiguration().orientation;
        // Portrait divides the page height by the rounded-tab content height, and landscape
        // divides the page width by the tab content width. For example, a 2000 px page with 500 px
        // tabs gives 1 + 4 = 5. The extra tab covers one that is partly visible.
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            tabListMaxTabCount = 1 + pageHeight
                    / guidelines.resources.getDimensionPixelSize(R.dimen.tablist_rounded_tab_content_area_height);
        } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            tabListMaxTabCount = 1 + pageWidth / resources.getDimensionPixelSize(R.dimen.tablist_tab_content_area_width);
        }

        float scale = 0.5f;

        // Thumbnails are half the display size, rounded to nearest. For example, 1080 x 2400
        // becomes 540 x 1200, and 1081 wide gives 541.
        int thumbnailWidth = (int) ((displayWidth * scale) + 0.5f);
        int thumbnailHeight = (int) ((displayHeight * scale) + 0.5f);

        mTmpSize.set(thumbnailWidth, thumbnailHeight);

        int cacheSize;

        // While the tab list is active, the cache gets its full size, so thumbnails scrolled past
        // are not evicted.
        if ((this.mTabListIsActive)) {
            cacheSize = TabThumbnailProviderFactory$ThumbnailCache.CACHE_MAX_SIZE;
        } else {
            cacheSize = cacheSize(mTmpSize.x, mTmpSize.y, tabListMaxTabCount, 1.0f);
        }

        mThumbnailCache.resize(cacheSize);
    }

    /**
     * Computes the bytes needed for maxTabCount x factor thumbnails at 4 bytes per pixel. For
     * example, 5 tabs x 540 x 1200 x 4 = 12,960,000. The result is capped at CACHE_MAX_SIZE.
     */
    private static int cacheSize(int width, int height, int maxTabCount, float factor) {
        int bytesPerPixel = 4;

        int size = (int) (maxTabCount * factor + 0.5f) * width * height * bytesPerPixel;
        // A non-positive product, for example from a zero display size or an int overflow that
        // wraps negative, falls back to the maximum instead of disabling the cache.
        if (size <= 0) {
            size = TabThumbnailProviderFactory$ThumbnailCache.CACHE_MAX_SIZE;
        }

        if (size > TabThumbnailProviderFactory$ThumbnailCache.CACHE_MAX_SIZE) {
            size = TabThumbnailProviderFactory$ThumbnailCache.CACHE_MAX_SIZE;
        }

        return size;
    }

    @Override
    public final void onActivityConfigurationChanged(@NonNull Configuration newConfig) {
        updateVisibleTabCountAndCacheSize();
    }

    @Override
    public final void onActivityCreate(@Nullable Intent intent, @Nullable Bundle savedInstanceState) {
        updateVisibleTabCountAndCacheSize();
    }

    @Override
    public final void onActivityDestroy() {
        // The cache is emptied first so its bitmaps are released, then the pending fetches are
        // cancelled, so none of them outlives the activity.
        mThumbnailCache.evictAll();

        cancelPrefetchRequestsAndRemoveCallbacks();

        mActivationDispatcher.removeObserver(mTabListActivationObserver);
    }
}
