/*
 * Warms the tab switcher's caches after the browser's deferred start by loading thumbnails and
 * background and favicon colors for the first tabs. The number of tabs is set by how many tab
 * cards fit along the screen's long axis, plus one. Thumbnail fetches that are not already cached,
 * and the single color request covering every usable URL, are kept in two lists. stopRequests
 * cancels and clears both lists, and onActivityDestroy calls it after removing the activation
 * observer.
 */
package com.yandex.browser.tabs.tablist;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.async.Cancellable;
import com.yandex.browser.dashboard.dashboardservice.DashboardRequestTaskOld;
import com.yandex.browser.dashboard.dashboardservice.DashboardServiceOld;
import com.yandex.browser.dashboard.dashboardservice.common.UrlSourceType;
import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl;
import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.inside.view.InsideView2;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.notifications.phone.TabSwitcherActivationListener;
import com.yandex.browser.tablist.model.TabThumbnailProvider;
import com.yandex.browser.tablist.view.TabListRoundedTabGuidelines;
import com.yandex.browser.tabs.TabSwitcherActivationDispatcher;
import com.yandex.browser.tabs.books.infobar.BookReaderInfobarController$$ExternalSyntheticLambda0;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.utils.DisplayInfo;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yazeka.R;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;


public final class TabListPrefetcher implements DeferredActivityStart, ActivityDestroy {

    public final YandexBrowserMainActivity mContext;
    public final DisplayInfo mDisplayInfo;
    public final DashboardServiceOld mDashboardService;
    public final TabModelAdapter mTabModel;
    public final TabThumbnailProviderFactory mThumbnailProviderFactory;
    public final TabSwitcherActivationDispatcher mActivationDispatcher;
    public final TabListRoundedTabGuidelines mGuidelines;

    /**
     * Holds the dashboard color tasks started by prefetchThumbnailsAndColors until stopRequests
     * cancels them.
     */
    public final ArrayList mPrefetchColorTasks = new ArrayList();

    /**
     * Holds one cancellable wrapper for each thumbnail fetch that missed the cache, until
     * stopRequests cancels them.
     */
    public final ArrayList mPrefetchIconRequests = new ArrayList();

    /**
     * Removed from mActivationDispatcher when the activity is destroyed.
     */
    public final TabSwitcherActivationListener mTabListActivationObserver =
            new TabSwitcherActivationListener(this, 2);

    public TabListPrefetcher(YandexBrowserMainActivity activity_JustForTabParams, DisplayInfo displayInfo, DashboardServiceOld dashboardService,
                             TabModelAdapter tabModel, TabThumbnailProviderFactory thumbnailProviderFactory,
                             TabSwitcherActivationDispatcher activationDispatcher,
                             ActivityCallbackDispatcher activityCallbackDispatcher,
                             TabListRoundedTabGuidelines guidelines) {
        mContext = activity_JustForTabParams;
        mDisplayInfo = displayInfo;
        mDashboardService = dashboardService;
        mTabModel = tabModel;
        mThumbnailProviderFactory = thumbnailProviderFactory;
        mActivationDispatcher = activationDispatcher;
        mGuidelines = guidelines;
        activityCallbackDispatcher.addListener(this);
    }


    /**
     * Every tracked request is cancelled first and both lists are cleared afterwards, so a later
     * prefetch starts with empty lists.
     */
    public final void stopRequests() {
        ArrayList colorTasks = this.mPrefetchColorTasks;
        int colorTaskCount = colorTasks.size();
        for (int index = 0; index < colorTaskCount; index++) {
            ((DashboardRequestTaskOld) colorTasks.get(index)).cancel();
        }

        ArrayList iconRequests = this.mPrefetchIconRequests;
        int iconRequestCount = iconRequests.size();
        for (int index = 0; index < iconRequestCount; index++) {
            ((TabThumbnailProviderFactory$TabThumbnailProviderImpl$$ExternalSyntheticLambda0) iconRequests.get(index))
                    .f$0.cancel();
        }

        colorTasks.clear();
        iconRequests.clear();
    }

    @Override
    public final void onActivityDestroy() {
        this.mActivationDispatcher.removeObserver(this.mTabListActivationObserver);
        this.stopRequests();
    }

    @Override
    public final void onDeferredBrowserStart() {
        // Prefetching is held back until deferred start, so it does not compete with the
        // activity's first startup work.
        this.prefetchThumbnailsAndColors();
    }

    /**
     * Adds to the tracked lists rather than replacing them, so requests from repeated calls pile
     * up until stopRequests runs.
     */
    public final void prefetchThumbnailsAndColors() {
        ArrayList prefetchIconRequests = this.mPrefetchIconRequests;
        boolean iconRequestsEmpty = prefetchIconRequests.isEmpty();
        ArrayList prefetchColorTasks = this.mPrefetchColorTasks;
        if (iconRequestsEmpty) {
            prefetchColorTasks.isEmpty();
        }
        int displayWidth = mDisplayInfo.getWidth();
        int displayHeight = mDisplayInfo.getHeight();
        Resources resources = mContext.getResources();

        int orientation = resources.getConfiguration().orientation;
        boolean isPortrait = resources.getBoolean(R.bool.isPortraitOrientation);

        // Stays 1 when the orientation is neither portrait nor landscape, so at least one tab is
        // still prefetched.
        int count = 1;
        if (orientation != 0 && orientation != (isPortrait ? 1 : 2)) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Locale locale = Locale.US;
            int widthPixels = displayMetrics.widthPixels;
        }

        // Prefetch as many tabs as fit on the screen, plus one
        int currentOrientation = resources.getConfiguration().orientation;
        // Android reports 1 for portrait and 2 for landscape. In portrait, a 2000 px tall display
        // with 600 px tab content gives 1 + 3 = 4 tabs. In landscape, a 2000 px wide display with
        // 700 px tab content gives 1 + 2 = 3 tabs.
        if (currentOrientation != 1) {
            if (currentOrientation == 2) {
                count = 1 + displayWidth / resources.getDimensionPixelSize(R.dimen.tablist_tab_content_area_width);
            }
        } else {
            count = 1 + displayHeight
                    / mGuidelines.resources.getDimensionPixelSize(R.dimen.tablist_rounded_tab_content_area_height);
        }

        if (count != 0) {
            Iterator tabsIt = mTabModel.allNonIncognitoTabs().iterator();
            SplitInstallReporter requestBuilder = (SplitInstallReporter) InsideView2.create().mFragmentTag;
            requestBuilder.addBgColor();
            requestBuilder.addFavIconColor();
            int processed = 0;
            while (true) {
                DashboardUrl dashboardUrl = null;
                // processed also counts null tabs, so a null entry uses up one of the count slots.
                if (processed >= count || !tabsIt.hasNext()) {
                    break;
                }
                TabController tab = (TabController) tabsIt.next();
                processed++;
                if (tab == null) {
                    continue;
                }

                UUID thumbnailId = tab.getThumbnailId();
                TabThumbnailProviderFactory thumbnailProviderFactory = this.mThumbnailProviderFactory;
                TabThumbnailProviderFactory$TabThumbnailProviderImpl$$ExternalSyntheticLambda0 iconRequest;
                // A thumbnail already in the cache needs no fetch. Otherwise the preview storage
                // is asked for it with a callback that wraps the factory and the empty provider
                // callback, and the returned handle is kept so it can be cancelled.
                if ((Bitmap) thumbnailProviderFactory.mThumbnailCache.get(thumbnailId) != null) {
                    iconRequest = null;
                } else {
                    Cancellable cancellable = thumbnailProviderFactory.mTabPreviewStorage.fetchPreview(thumbnailId,
                            new BookReaderInfobarController$$ExternalSyntheticLambda0(14, thumbnailProviderFactory,
                                    TabThumbnailProvider.EMPTY_CALLBACK));
                    iconRequest = new TabThumbnailProviderFactory$TabThumbnailProviderImpl$$ExternalSyntheticLambda0(cancellable);
                }
                if (iconRequest != null) {
                    prefetchIconRequests.add(iconRequest);
                }

                String url = tab.getUrl();
                try {
                    if (false) {
                        throw (MalformedURLException) null;
                    }
                    dashboardUrl = DashboardUrl.createForUrl(url);
                } catch (MalformedURLException e) {
                    // Tabs with malformed urls are skipped
                }

                // A tab whose URL cannot be turned into a DashboardUrl still has its thumbnail
                // prefetched but adds nothing to the color request.
                if (dashboardUrl == null) {
                    continue;
                }

                UrlSourceType type;
                // The source type comes from the tab's own group, with incognito groups tagged
                // INCOGNITO_URL and all others GENERAL_URL.
                if (!tab.getGroupId().isIncognito()) {
                    type = UrlSourceType.GENERAL_URL;
                } else {
                    type = UrlSourceType.INCOGNITO_URL;
                }
                requestBuilder.addUrl(dashboardUrl, type);
            }

            // One request with no callback covers all the URLs gathered above. It is tracked only
            // when a task comes back, so that stopRequests can cancel it.
            DashboardRequestTaskOld colorTask = this.mDashboardService.fetchDashboardInfo(requestBuilder.build(), null);
            if (colorTask != null) {
                prefetchColorTasks.add(colorTask);
            }
        }
    }
}
