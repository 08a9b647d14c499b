package com.yandex.browser.lib.histograms.scenarios;

import com.yandex.browser.histogram.RecordHistogramProxyImpl;

/**
 * State for timing the hiding of the tab switcher. The flags mark the awaited stages, and the
 * timestamps mark leaving the switcher and the end of the animation.
 */
public final class TabSwitcherHidden {

    public final RecordHistogramProxyImpl mRecordHistogramProxy;

    public boolean mExpectingTabSwitcherHidden;
    public boolean mExpectingAnimationStarted;
    public boolean mExpectingAnimationFinished;
    public boolean mIsAnimationFinished;

    public long mTabSwitcherLeftTimestampMillis;
    public long mAnimationFinishedTimestampMillis;

    public TabSwitcherHidden(RecordHistogramProxyImpl recordHistogramProxy) {
        mRecordHistogramProxy = recordHistogramProxy;
    }

}
