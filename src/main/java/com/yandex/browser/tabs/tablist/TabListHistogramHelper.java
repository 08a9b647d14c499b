package com.yandex.browser.tabs.tablist;

import android.os.Handler;
import android.os.SystemClock;

import com.yandex.browser.histogram.AbroHistograms;
import com.yandex.browser.lib.histograms.scenarios.TabSwitcherHidden;

/**
 * The tab switcher's histogram helper: holds the histograms and the handler on which
 * TabSwitcherHistogramRunnable records the shown and hidden timings after a transition.
 */
public final class TabListHistogramHelper {
    public final AbroHistograms histograms;
    public final Handler handler;

    public TabListHistogramHelper(AbroHistograms histograms, Handler handler) {
        this.histograms = histograms;
        this.handler = handler;
    }

    // Leaving the switcher arms the hidden sequence, as the tab button click arms the shown one:
    // animation start, animation finish, then switcher hidden.
    public void onTabSwitcherLeft() {
        TabSwitcherHidden tabSwitcherHidden = histograms.tabSwitcherHidden;
        tabSwitcherHidden.mTabSwitcherLeftTimestampMillis = SystemClock.uptimeMillis();
        tabSwitcherHidden.mExpectingAnimationStarted = true;
        tabSwitcherHidden.mExpectingAnimationFinished = false;
        tabSwitcherHidden.mExpectingTabSwitcherHidden = true;
        tabSwitcherHidden.mIsAnimationFinished = false;
    }
}
