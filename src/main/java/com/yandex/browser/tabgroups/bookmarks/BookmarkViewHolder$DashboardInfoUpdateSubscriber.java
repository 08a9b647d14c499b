/*
 * Keeps a dashboard update subscription in step with a view's window attachment. The listener is
 * subscribed for mDashboardUrl while the view is attached and unsubscribed when it detaches.
 * mDashboardUrl is assigned from outside by BookmarkViewHolder.bind, which reads mViewAttached to
 * choose between swapping the subscription at once or leaving it to the next attach.
 */
package com.yandex.browser.tabgroups.bookmarks;

import android.view.View;

import com.yandex.browser.dashboard.dashboardservice.DashboardInfoUpdateProviderOld;
import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl;
import com.yandex.browser.tabs.tablist.DashboardUpdateListener;

public final class BookmarkViewHolder$DashboardInfoUpdateSubscriber implements View.OnAttachStateChangeListener {
    public DashboardUrl mDashboardUrl;
    public final DashboardInfoUpdateProviderOld mDashboardInfoUpdateProvider;
    public boolean mViewAttached;
    public final DashboardUpdateListener mUpdateListener;

    public BookmarkViewHolder$DashboardInfoUpdateSubscriber(DashboardInfoUpdateProviderOld dashboardInfoUpdateProvider, View view, DashboardUpdateListener updateCallback) {
        this.mDashboardInfoUpdateProvider = dashboardInfoUpdateProvider;
        this.mUpdateListener = updateCallback;
        view.addOnAttachStateChangeListener(this);
        // The current state is captured here because a view that is already attached gets no
        // attach callback to set the flag.
        this.mViewAttached = view.isAttachedToWindow();
    }

    public final void onViewAttachedToWindow(View v) {
        // A null URL means there is nothing to subscribe or unsubscribe, but the flag is still
        // updated.
        if (this.mDashboardUrl != null) {
            this.mDashboardInfoUpdateProvider.subscribe(this.mDashboardUrl, this.mUpdateListener);
        }
        this.mViewAttached = true;
    }

    public final void onViewDetachedFromWindow(View v) {
        if (this.mDashboardUrl != null) {
            this.mDashboardInfoUpdateProvider.unsubscribe(this.mDashboardUrl, this.mUpdateListener);
        }
        this.mViewAttached = false;
    }
}
