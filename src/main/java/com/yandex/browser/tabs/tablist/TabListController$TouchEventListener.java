package com.yandex.browser.tabs.tablist;

import android.view.MotionEvent;

import com.yandex.browser.histogram.TabListScrollingLatency;

/**
 * Feeds the tab list's touch events to its scrolling-latency histogram (the merged
 * com.yandex.pay.NucErrorHandlerImpl's kind 1, moved here beside its one creator, body unchanged).
 */
public final class TabListController$TouchEventListener {
    public final TabListController owner;

    public TabListController$TouchEventListener(TabListController owner) {
        this.owner = owner;
    }

    public final void onTouchEvent(MotionEvent ev) {
        TabListReportHelper reportHelper = (TabListReportHelper) owner.mReportHelper.get();
        TabListScrollingLatency tabListScrolling = reportHelper.mHistogramHepler.histograms.tabListScrolling;
        tabListScrolling.endPositionUs = ev.getEventTime();
        int action = ev.getAction();
        // Action codes follow MotionEvent: 0 DOWN, 1 UP, 2 MOVE, 3 CANCEL.
        if (action == 0 || action == 3) {
            tabListScrolling.enableInitialDiscontinuity = false;
            tabListScrolling.buildCalled = false;
        }
        // After any event, the first flag is true only for MOVE and the second only for UP. DOWN
        // and CANCEL leave both false.
        tabListScrolling.enableInitialDiscontinuity = action == 2;
        tabListScrolling.buildCalled = action == 1;
    }
}
