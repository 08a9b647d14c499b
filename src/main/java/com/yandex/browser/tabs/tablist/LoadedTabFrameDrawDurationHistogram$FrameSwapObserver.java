package com.yandex.browser.tabs.tablist;

import android.os.SystemClock;

import com.yandex.browser.ads.logging.MobileAdsHistogramReporter;
import com.yandex.browser.utils.WebContentsShowObserver;

import java.util.concurrent.TimeUnit;

import org.chromium.content_public.browser.WebContents;

/**
 * Times a loaded active tab's first frame swap after it is shown. Moved, bodies unchanged, out of
 * ActiveWebContents$VisibleWebContentsObserver (kind 3).
 */
public final class LoadedTabFrameDrawDurationHistogram$FrameSwapObserver extends WebContentsShowObserver {
    public final LoadedTabFrameDrawDurationHistogram mOwner;

    public LoadedTabFrameDrawDurationHistogram$FrameSwapObserver(LoadedTabFrameDrawDurationHistogram histogram, WebContents webContents) {
        super(webContents);
        mOwner = histogram;
    }

    @Override
    public final void didSwapFirstFrame(long j) {
        // observe(null) is called before recording so later frame swaps are not timed
        // again for the same show.
        observe(null);
        MobileAdsHistogramReporter reporter = mOwner.mAbroHistograms.webContentsFirstFrame;
        reporter.getClass();
        // Delay is counted from the uptime stamped in onShown. For example, shown
        // at 10000 ms and first frame at 10350 ms records 350 ms.
        long uptimeMillis = SystemClock.uptimeMillis() - reporter.initializationStartTime;
        reporter.recordHistogramProxy.recordTimesHistogram("ABRO.WebTabDraw.DelayBeforeFirstFrameSwapped", uptimeMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void onShown() {
        MobileAdsHistogramReporter reporter = mOwner.mAbroHistograms.webContentsFirstFrame;
        reporter.getClass();
        // Uses uptimeMillis, which is unaffected by wall-clock changes, to match the
        // subtraction in didSwapFirstFrame.
        reporter.initializationStartTime = SystemClock.uptimeMillis();
    }
}
