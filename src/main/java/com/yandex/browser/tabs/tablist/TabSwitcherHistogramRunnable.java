/*
 * Records tab-switcher timing histograms when posted as a Runnable: typeId 0 logs the delays for
 * showing, and any other id logs the delay for hiding. Each branch records only while its
 * expecting flag is set and then clears that flag. One show or hide is therefore measured once,
 * even if the runnable runs again.
 */
package com.yandex.browser.tabs.tablist;

import android.os.SystemClock;

import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.lib.histograms.scenarios.TabSwitcherHidden;
import com.yandex.browser.lib.histograms.scenarios.TabSwitcherShown;

import java.util.concurrent.TimeUnit;

public final class TabSwitcherHistogramRunnable implements Runnable {
    public final int typeId;
    public final TabListHistogramHelper owner;

    public TabSwitcherHistogramRunnable(TabListHistogramHelper owner, int typeId) {
        this.typeId = typeId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (typeId) {
            case 0: {
                TabSwitcherShown tabSwitcherShown = owner.histograms.tabSwitcherShown;
                RecordHistogramProxyImpl recordHistogramProxy = tabSwitcherShown.mRecordHistogramProxy;
                if (tabSwitcherShown.mExpectingTabSwitcherShown) {
                    // For example, a click stamp of 5000 and a run at uptime 5320 record 320 ms.
                    long sinceButtonClick = SystemClock.uptimeMillis() - tabSwitcherShown.mButtonClickTimestampMillis;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    recordHistogramProxy.recordTimesHistogram("ABRO.TabSwitcherShown.ButtonClickedToTabSwitcherShown", sinceButtonClick, unit);
                    long sinceAnimationFinished;
                    if (tabSwitcherShown.mIsAnimationFinished) {
                        sinceAnimationFinished = SystemClock.uptimeMillis() - tabSwitcherShown.mAnimationFinishedTimestampMillis;
                    } else {
                        tabSwitcherShown.mExpectingAnimationFinished = false;
                        sinceAnimationFinished = 0L;
                    }
                    recordHistogramProxy.recordTimesHistogram("ABRO.TabSwitcherShown.AnimationFinishedToTabSwitcherShown", sinceAnimationFinished, unit);
                    tabSwitcherShown.mExpectingTabSwitcherShown = false;
                }
                return;
            }
            default: {
                TabSwitcherHidden tabSwitcherHidden = owner.histograms.tabSwitcherHidden;
                if (tabSwitcherHidden.mExpectingTabSwitcherHidden) {
                    // Measures from the stored animation-finished stamp to now; for example, a
                    // stamp of 12000 and a run at 12045 give 45 ms.
                    tabSwitcherHidden.mRecordHistogramProxy.recordTimesHistogram("ABRO.TabSwitcherHidden.AnimationFinishedToTabSwitcherHidden", SystemClock.uptimeMillis() - tabSwitcherHidden.mAnimationFinishedTimestampMillis, TimeUnit.MILLISECONDS);
                    tabSwitcherHidden.mExpectingTabSwitcherHidden = false;
                }
                return;
            }
        }
    }
}
