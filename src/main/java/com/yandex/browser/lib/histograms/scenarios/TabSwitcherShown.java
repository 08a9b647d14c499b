/*
 * Holds a histogram recorder plus flags and click and animation timestamps for a tab-switcher
 * scenario; the shown code sets only the recorder, so the flags start false and the timestamps
 * start at zero.
 */
package com.yandex.browser.lib.histograms.scenarios;

import com.yandex.browser.histogram.RecordHistogramProxyImpl;

public final class TabSwitcherShown{

    public final RecordHistogramProxyImpl mRecordHistogramProxy;

    public boolean mExpectingTabSwitcherShown;
    public boolean mExpectingAnimationStarted;
    public boolean mExpectingAnimationFinished;
    public boolean mIsAnimationFinished;

    public long mButtonClickTimestampMillis;
    public long mAnimationFinishedTimestampMillis;

    public TabSwitcherShown(RecordHistogramProxyImpl recordHistogramProxy) {
        mRecordHistogramProxy = recordHistogramProxy;
    }

}
