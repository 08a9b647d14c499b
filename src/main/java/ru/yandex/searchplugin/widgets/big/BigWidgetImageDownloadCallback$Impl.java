/*
 * Counts outstanding image downloads and runs the finish runnable once tracking is armed and the
 * count is zero. reportImageDownload increments the count; onSuccess and onError decrement it.
 * startTracking arms the check, and a successful check disarms it, so the runnable runs at most
 * once per arming. Example: two reports, startTracking (count 2, nothing runs), one success, one
 * error, then the runnable runs.
 */
package ru.yandex.searchplugin.widgets.big;

import com.yandex.images.CachedBitmap;

import java.util.concurrent.atomic.AtomicInteger;

public final class BigWidgetImageDownloadCallback$Impl extends BigWidgetImageDownloadCallback {
    public final Runnable mDownloadFinishedRunnable;
    public final AtomicInteger mDownloads = new AtomicInteger(0);
    public volatile boolean mComparisonStarted = false;

    public BigWidgetImageDownloadCallback$Impl(Runnable runnable) {
        this.mDownloadFinishedRunnable = runnable;
    }

    /**
     * Synchronized so that two completions arriving together cannot both see zero while armed and
     * run the runnable twice.
     */
    public final synchronized void checkReadyToInvoke() {
        if (this.mComparisonStarted && this.mDownloads.get() == 0) {
            Runnable runnable = this.mDownloadFinishedRunnable;
            if (runnable != null) {
                runnable.run();
            }
            this.mComparisonStarted = false;
        }
    }

    @Override
    public final void onError() {
        this.mDownloads.decrementAndGet();
        checkReadyToInvoke();
    }

    @Override
    public final void onScheduling() {
    }

    @Override
    public final void onSuccess(CachedBitmap cachedBitmap) {
        this.mDownloads.decrementAndGet();
        checkReadyToInvoke();
    }

    @Override
    public final void reportImageDownload() {
        this.mDownloads.incrementAndGet();
    }

    @Override
    public final void startTracking() {
        // Checks right away, so arming with no downloads pending runs the runnable at once.
        this.mComparisonStarted = true;
        checkReadyToInvoke();
    }
}
