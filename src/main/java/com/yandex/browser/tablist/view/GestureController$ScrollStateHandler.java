/*
 * Turns RecyclerView scroll-state changes of the tab list into metrics. Each change first ends the
 * animation measure of the state being left (scrolling for dragging, fling for settling), then
 * starts the one for the state being entered, so a drag that turns into a fling ends scrolling
 * before fling starts. On entering dragging or settling it also records the time from
 * tabListScrolling.endPositionUs to now as a latency histogram, but only while the matching flag
 * is set, and then clears that flag. mCurrentState is the only state kept between calls.
 */
package com.yandex.browser.tablist.view;

import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.histogram.AbroHistograms;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.histogram.TabListScrollingLatency;
import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.tablist.view.common.TabsGestureHandler;
import com.yandex.browser.tabs.tablist.TabListController;
import com.yandex.browser.tabs.tablist.TabListReportHelper;


import java.util.concurrent.TimeUnit;

public final class GestureController$ScrollStateHandler extends RecyclerView.OnScrollListener {

    /**
     * Last state seen; starts at idle, and any state other than dragging or settling is stored as
     * idle.
     */
    public int mCurrentState;
    public final GestureController gestureController;

    public GestureController$ScrollStateHandler(GestureController gestureController) {
        this.gestureController = gestureController;

        mCurrentState = RecyclerView.SCROLL_STATE_IDLE;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Nothing is recorded while scrollStateListener is null, but the state is still tracked so
        // the next start and end pair up.
        TabsGestureHandler gestureHandler = gestureController.gestureHandler;

        int oldState = mCurrentState;
        // Repeated reports of the same state are dropped, so no start or end fires twice.
        if (oldState == newState) {
            return;
        }
        // Leaving idle ends nothing, since idle has no case here.
        switch (oldState) {
            case RecyclerView.SCROLL_STATE_DRAGGING: {
                // The listener is cast to ActivitiesInit and its mMetricaInitializer to
                // TabListController; both casts must hold for any metric to be reached.
                ActivitiesInit activitiesInit = (ActivitiesInit) gestureHandler.scrollStateListener;
                if (activitiesInit != null) {
                    TabListController tabListController = (TabListController) activitiesInit.mMetricaInitializer;
                    TabListReportHelper reportHelper = (TabListReportHelper) tabListController.mReportHelper.get();
                    ((AbroHistograms) reportHelper.mHistogramHepler.histograms)
                            .tabSwitcherScrollingAnimation.onAnimationEnd();
                }
                break;
            }
            case RecyclerView.SCROLL_STATE_SETTLING: {
                ActivitiesInit activitiesInit2 = (ActivitiesInit) gestureHandler.scrollStateListener;
                if (activitiesInit2 != null) {
                    TabListController tabListController = (TabListController) activitiesInit2.mMetricaInitializer;
                    TabListReportHelper reportHelper = (TabListReportHelper) tabListController.mReportHelper.get();
                    ((AbroHistograms) reportHelper.mHistogramHepler.histograms)
                            .tabSwitcherFlingAnimation.onAnimationEnd();
                }
                break;
            }
        }

        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING: {
                ActivitiesInit activitiesInit = (ActivitiesInit) gestureHandler.scrollStateListener;
                if (activitiesInit != null) {
                    TabListController tabListController = (TabListController) activitiesInit.mMetricaInitializer;
                    TabListReportHelper reportHelper = (TabListReportHelper) tabListController.mReportHelper.get();
                    AbroHistograms histograms = (AbroHistograms) reportHelper.mHistogramHepler.histograms;
                    histograms.tabSwitcherScrollingAnimation.onAnimationStart();
                    TabListScrollingLatency tabListScrolling = histograms.tabListScrolling;
                    // Example: if uptimeMillis is 5000 and endPositionUs is 4880, 120 ms goes to
                    // the scroll latency histogram. Clearing the flag stops later drags from
                    // recording while it stays false.
                    if (tabListScrolling.enableInitialDiscontinuity) {
                        ((RecordHistogramProxyImpl) tabListScrolling.mediaSource).recordTimesHistogram(
                                "ABRO.TabSwitcherScrolling.ScrollLatency",
                                SystemClock.uptimeMillis() - tabListScrolling.endPositionUs,
                                TimeUnit.MILLISECONDS);
                        tabListScrolling.enableInitialDiscontinuity = false;
                    }
                }
                break;
            }
            case RecyclerView.SCROLL_STATE_SETTLING: {
                ActivitiesInit activitiesInit2 = (ActivitiesInit) gestureHandler.scrollStateListener;
                if (activitiesInit2 != null) {
                    TabListController tabListController = (TabListController) activitiesInit2.mMetricaInitializer;
                    TabListReportHelper reportHelper = (TabListReportHelper) tabListController.mReportHelper.get();
                    AbroHistograms histograms = (AbroHistograms) reportHelper.mHistogramHepler.histograms;
                    histograms.tabSwitcherFlingAnimation.onAnimationStart();
                    TabListScrollingLatency tabListScrolling = histograms.tabListScrolling;
                    // Same pattern as the drag branch, but gated by buildCalled and recorded to
                    // the fling latency histogram.
                    if (tabListScrolling.buildCalled) {
                        ((RecordHistogramProxyImpl) tabListScrolling.mediaSource).recordTimesHistogram(
                                "ABRO.TabSwitcherFlingScrolling.FlingLatency",
                                SystemClock.uptimeMillis() - tabListScrolling.endPositionUs,
                                TimeUnit.MILLISECONDS);
                        tabListScrolling.buildCalled = false;
                    }
                }
                break;
            }
            default:
                // Unknown states are stored as idle, so the next change ends no animation for
                // them.
                newState = RecyclerView.SCROLL_STATE_IDLE;
                break;
        }
        // Saved after both switches, so the next call compares against this state.
        mCurrentState = newState;
    }
}
