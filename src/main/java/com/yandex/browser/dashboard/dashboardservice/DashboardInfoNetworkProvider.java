/*
 * Two roles share this class and its Object-typed fields, chosen by constructor. The View
 * constructor serves panel translation math: collapsed translation is the view height, or the
 * display height before layout, and expanded is collapsed minus content height minus an extra
 * offset, floored at zero. The Application constructor serves dashboard info requests:
 * getDashboardInfo builds a NetworkProviderFuture and starts it at once when the browser process
 * is ready, otherwise keeps it in a pending set. Each method casts fields to types only one
 * constructor stores, so calling it on an instance from the other constructor throws
 * ClassCastException.
 */
package com.yandex.browser.dashboard.dashboardservice;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.yandex.alicekit.core.base.SingleIteratorObserverList;
import com.yandex.browser.base.utils.NonNullFutureCallback;
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoRequestImpl;
import com.yandex.browser.lib.alice.AliceEnabledStateHolderLambda;
import com.yandex.browser.lib.slidepanel.details.flex.ContentHeightProvider;
import com.yandex.browser.lib.tab.TabSyncNewTabInfo;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.net.ChromiumUrlFetcherFactory;
import com.yandex.browser.utils.DisplayInfo;

import java.util.HashSet;
import java.util.concurrent.Future;

public final class DashboardInfoNetworkProvider implements DashboardProvider {
    /**
     * Holds a View or an Application depending on the constructor; the other Object fields change
     * meaning the same way.
     */
    public final Object mContext;
    public float mScaleFactor;
    public final Object mIconProcessor;
    public final Object mBrowserLoadingController;
    public final Object mUrlFetcherFactory;
    public final Object mPendingRequests;

    public DashboardInfoNetworkProvider(final View mContext, final DisplayInfo mIconProcessor, final ContentHeightProvider mBrowserLoadingController, final AliceEnabledStateHolderLambda mPendingRequests
    ) {
        this.mContext = mContext;
        this.mIconProcessor = mIconProcessor;
        this.mBrowserLoadingController = mBrowserLoadingController;
        this.mPendingRequests = mPendingRequests;
        // In the View variant this slot gets a fresh observer list rather than a fetcher factory.
        this.mUrlFetcherFactory = new SingleIteratorObserverList();
        // Snapshot of the view's translationY at construction; it is not refreshed later.
        this.mScaleFactor = mContext.getTranslationY();
    }

    public DashboardInfoNetworkProvider(final Application mContext, final BrowserLoadingController mBrowserLoadingController, final float mScaleFactor, final TabSyncNewTabInfo mIconProcessor, final ChromiumUrlFetcherFactory mUrlFetcherFactory) {
        // The pending set exists before the loading listener is registered, so it is ready before
        // any request can be queued.
        mPendingRequests = new HashSet<Future>();
        final DashboardInfoNetworkProvider$BrowserLoadingListener object = new DashboardInfoNetworkProvider$BrowserLoadingListener(this);
        this.mContext = mContext;
        this.mScaleFactor = mScaleFactor;
        this.mIconProcessor = mIconProcessor;
        this.mBrowserLoadingController = mBrowserLoadingController;
        // The listener wraps this instance and is registered once, in the constructor.
        mBrowserLoadingController.addLoadingListener(object);
        this.mUrlFetcherFactory = mUrlFetcherFactory;
    }

    public float getTranslationCollapsed() {
        final int height = ((View)this.mContext).getHeight();
        // a view that is not laid out yet falls back to the display height
        final Integer n = height > 0 ? Integer.valueOf(height) : null;
        if (n != null) {
            return n;
        }
        return (float)((DisplayInfo)this.mIconProcessor).getHeight();
    }

    public float getTranslationExpanded() {
        final Integer n = (Integer)((((ContentHeightProvider)this.mBrowserLoadingController).height).getValue());
        float max;
        if (n != null) {
            // Example: collapsed 2000, content 1200 and extra 300 give 500; content 1900 would
            // give -200, which the floor turns into 0.
            max = Math.max(0.0f, this.getTranslationCollapsed() - n - ((Number)((AliceEnabledStateHolderLambda)this.mPendingRequests).invoke()).floatValue());
        }
        else {
            // An unknown content height means the panel is treated as fully expanded at
            // translation 0.
            max = 0.0f;
        }
        return max;
    }

    @Override
    public Future getDashboardInfo(final DashboardInfoRequestImpl dashboardInfoRequestImpl, final NonNullFutureCallback nonNullFutureCallback) {
        // The future captures the current scale factor, context, icon processor and fetcher
        // factory at request time.
        final NetworkProviderFuture networkProviderFuture = new NetworkProviderFuture((Context)this.mContext, this.mScaleFactor, (TabSyncNewTabInfo)this.mIconProcessor, dashboardInfoRequestImpl, nonNullFutureCallback, (ChromiumUrlFetcherFactory)this.mUrlFetcherFactory);
        // Returned in both branches, so the caller gets a handle even while the request waits in
        // the pending set.
        if (((BrowserLoadingController)this.mBrowserLoadingController).isBrowserProcessReady()) {
            networkProviderFuture.start();
        }
        else {
            ((HashSet<NetworkProviderFuture>)this.mPendingRequests).add(networkProviderFuture);
        }
        return networkProviderFuture;
    }
}
