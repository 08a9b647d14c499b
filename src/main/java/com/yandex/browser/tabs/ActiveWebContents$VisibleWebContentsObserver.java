/*
 * One show/hide observer class serves four unrelated owners, and mClassId picks which branch of
 * each callback runs, with mOwner cast to the matching type. Id 0 makes ActiveWebContents
 * broadcast the contents on show and null on hide. Id 1 closes a dialog delegate on hide, and id 2
 * resets FullscreenTransitions on hide or on renderer loss. Id 3 times the gap from show to the
 * first frame swap. A callback with no case for the current id returns without doing anything.
 */
package com.yandex.browser.tabs;

import android.os.SystemClock;

import coil.memory.RealWeakMemoryCache;

import com.yandex.browser.ads.logging.MobileAdsHistogramReporter;
import com.yandex.browser.newfavorites.NewFavoritesWebUI$showDialog$1$2;
import com.yandex.browser.newfavorites.WebView;
import com.yandex.browser.render.fullscreen.FullscreenTransitions;
import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.tabs.tablist.LoadedTabFrameDrawDurationHistogram;
import com.yandex.browser.utils.WebContentsShowObserver;

import java.util.concurrent.TimeUnit;

import org.chromium.content_public.browser.WebContents;

public final class ActiveWebContents$VisibleWebContentsObserver extends WebContentsShowObserver {
    /**
     * Selects the owner's branch and must agree with mOwner's runtime type, or the casts throw
     * ClassCastException.
     */
    public final int mClassId;
    public final Object mOwner;

    public ActiveWebContents$VisibleWebContentsObserver(Object obj, WebContents webContents, int i) {
        super(webContents);
        mClassId = i;
        mOwner = obj;
    }

    @Override
    public final void didSwapFirstFrame(long j) {
        switch (mClassId) {
            case 3:
                observe(null);
                MobileAdsHistogramReporter reporter = ((LoadedTabFrameDrawDurationHistogram) mOwner).mAbroHistograms.webContentsFirstFrame;
                // getClass() here only forces a NullPointerException early if the reporter is
                // missing.
                reporter.getClass();
                // Measured from the uptime that onShown stored. For example, shown at 10000 ms and
                // swapped at 10250 ms records 250 ms.
                long uptimeMillis = SystemClock.uptimeMillis() - reporter.initializationStartTime;
                reporter.recordHistogramProxy.recordTimesHistogram("ABRO.WebTabDraw.DelayBeforeFirstFrameSwapped", uptimeMillis, TimeUnit.MILLISECONDS);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onHidden() {
        switch (mClassId) {
            case 0:
                ActiveWebContents activeWebContents = (ActiveWebContents) mOwner;
                // On hide, listeners are told that the active contents became null, first the
                // before and then the after notification.
                activeWebContents.notifyOnBeforeActiveWebContentsChanged(null);
                activeWebContents.notifyOnAfterActiveWebContentsChanged(null);
                return;
            case 1:
                // The owner's cache field holds a WebView whose delegate, when set, gets closeUI;
                // with no delegate, hiding does nothing.
                NewFavoritesWebUI$showDialog$1$2 delegate = (NewFavoritesWebUI$showDialog$1$2) ((WebView) ((RealWeakMemoryCache) mOwner).cache).delegate;
                if (delegate != null) {
                    delegate.closeUI();
                    return;
                }
                return;
            case 2:
                FullscreenTransitions fullscreenTransitions = (FullscreenTransitions) mOwner;
                // Hiding here and renderer loss below both put the transitions into a fresh
                // ActivitiesInit state, passing true.
                fullscreenTransitions.setState(new ActivitiesInit(fullscreenTransitions), true);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onShown() {
        switch (mClassId) {
            case 0:
                ActiveWebContents activeWebContents = (ActiveWebContents) mOwner;
                // On show, the same pair fires with this observer's contents, so listeners such as
                // the thumbnail updater see the newly visible contents.
                activeWebContents.notifyOnBeforeActiveWebContentsChanged(mWebContents);
                activeWebContents.notifyOnAfterActiveWebContentsChanged(mWebContents);
                return;
            case 3:
                MobileAdsHistogramReporter reporter = ((LoadedTabFrameDrawDurationHistogram) mOwner).mAbroHistograms.webContentsFirstFrame;
                reporter.getClass();
                // Start mark for the delay that didSwapFirstFrame records; a later show overwrites
                // it.
                reporter.initializationStartTime = SystemClock.uptimeMillis();
                return;
            default:
                return;
        }
    }

    @Override
    public final void primaryMainFrameRenderProcessGone(int i) {
        switch (mClassId) {
            case 2:
                FullscreenTransitions fullscreenTransitions = (FullscreenTransitions) mOwner;
                fullscreenTransitions.setState(new ActivitiesInit(fullscreenTransitions), true);
                return;
            default:
                return;
        }
    }

    /**
     * Shortcut constructor that fixes the id at 1 for a RealWeakMemoryCache owner.
     */
    public ActiveWebContents$VisibleWebContentsObserver(WebContents webContents, RealWeakMemoryCache realWeakMemoryCache) {
        super(webContents);
        this.mClassId = 1;
        this.mOwner = realWeakMemoryCache;
    }
}
