/*
 * Watches one tab's web contents for the thumbnail updater. A finished main-frame load asks for a
 * frame capture, at most once per 500 ms between successful requests. A failed load with the first
 * flag set, a lost renderer or destroyed contents removes the tab's contents from the frame
 * drawing queue.
 */
package com.yandex.browser.tabs;

import android.os.SystemClock;

import org.chromium.content.browser.predraw.FrameDrawingQueue;

import org.chromium.content_public.browser.GlobalRenderFrameHostId;
import org.chromium.content_public.browser.Page;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;
import org.chromium.url.GURL;

public final class BackgroundTabsThumbnailUpdater$WebObserver extends WebContentsObserver {
    public final ChromiumTab mChromiumTab;
    public final BackgroundTabsThumbnailUpdater mOwner;
    /**
     * Starts at -500 so the very first load passes the throttle: at elapsed time 0, 0 - (-500) =
     * 500, which is not below 500.
     */
    public long mLastRequestElapsedRealTime = -500;

    public BackgroundTabsThumbnailUpdater$WebObserver(BackgroundTabsThumbnailUpdater backgroundTabsThumbnailUpdater, WebContents webContents, ChromiumTab chromiumTab) {
        super(webContents);
        this.mOwner = backgroundTabsThumbnailUpdater;
        this.mChromiumTab = chromiumTab;
    }

    @Override // org.chromium.content_public.browser.WebContentsObserver
    public final void didFailLoad(boolean z, int i, GURL gurl, int i2) {
        if (z) {
            // Reads the tab's current contents rather than the observed ones; null means there is
            // nothing to remove from the queue.
            WebContents webContents = this.mChromiumTab.getWebContents();
            if (webContents != null) {
                FrameDrawingQueue createOrGetFrameDrawingQueue = this.mOwner.mRenderView.createOrGetFrameDrawingQueue();
                if (createOrGetFrameDrawingQueue != null) {
                    createOrGetFrameDrawingQueue.remove(webContents);
                }
            }
        }
    }

    @Override // org.chromium.content_public.browser.WebContentsObserver
    public final void didFinishLoadInPrimaryMainFrame(Page page, GlobalRenderFrameHostId globalRenderFrameHostId, GURL gurl, boolean z, int i) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // For example, loads at 1000 and 1300 ms give 300 < 500, so the second is skipped, while a
        // load at 1600 ms (600) goes through. A refused capture request leaves the stamp
        // unchanged, so the next load can try again at once.
        if (elapsedRealtime - this.mLastRequestElapsedRealTime < 500 || !this.mOwner.requestFrameCapture(this.mChromiumTab)) {
            return;
        }
        this.mLastRequestElapsedRealTime = elapsedRealtime;
    }

    @Override // org.chromium.content_public.browser.WebContentsObserver
    public final void primaryMainFrameRenderProcessGone(int i) {
        WebContents webContents = this.mChromiumTab.getWebContents();
        if (webContents != null) {
            FrameDrawingQueue createOrGetFrameDrawingQueue = this.mOwner.mRenderView.createOrGetFrameDrawingQueue();
            if (createOrGetFrameDrawingQueue != null) {
                createOrGetFrameDrawingQueue.remove(webContents);
            }
        }
    }

    @Override // org.chromium.content_public.browser.WebContentsObserver
    public final void webContentsDestroyed() {
        WebContents webContents = this.mChromiumTab.getWebContents();
        if (webContents != null) {
            FrameDrawingQueue createOrGetFrameDrawingQueue = this.mOwner.mRenderView.createOrGetFrameDrawingQueue();
            if (createOrGetFrameDrawingQueue != null) {
                createOrGetFrameDrawingQueue.remove(webContents);
            }
        }
    }
}
