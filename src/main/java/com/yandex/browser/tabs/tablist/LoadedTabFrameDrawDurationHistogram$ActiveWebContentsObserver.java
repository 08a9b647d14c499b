/*
 * Follows changes of the active WebContents and keeps at most one
 * LoadedTabFrameDrawDurationHistogram$FrameSwapObserver, attached only to contents that had
 * finished loading when they became active.
 */
package com.yandex.browser.tabs.tablist;

import com.yandex.browser.tabs.ActiveWebContents$Observer;

import java.lang.ref.WeakReference;

import org.chromium.content_public.browser.WebContents;

public final class LoadedTabFrameDrawDurationHistogram$ActiveWebContentsObserver implements ActiveWebContents$Observer {
    /**
     * Held weakly so an old WebContents is not kept alive. It starts empty, so the first eligible
     * contents always passes the comparison.
     */
    public WeakReference mActiveWebContents;
    public LoadedTabFrameDrawDurationHistogram$FrameSwapObserver mWebContentsObserver;
    public final LoadedTabFrameDrawDurationHistogram histogram;

    public LoadedTabFrameDrawDurationHistogram$ActiveWebContentsObserver(LoadedTabFrameDrawDurationHistogram loadedTabFrameDrawDurationHistogram) {
        this.histogram = loadedTabFrameDrawDurationHistogram;
        this.mActiveWebContents = new WeakReference((Object) null);
    }

    @Override
    public final void onAfterActiveWebContentsChanged(WebContents webContents) {
        LoadedTabFrameDrawDurationHistogram$FrameSwapObserver activeWebContents$VisibleWebContentsObserver = this.mWebContentsObserver;
        // The previous watcher is detached on every change, even when no new one is made.
        if (activeWebContents$VisibleWebContentsObserver != null) {
            activeWebContents$VisibleWebContentsObserver.observe((WebContents) null);
            this.mWebContentsObserver = null;
        }
        // Example: switching away from a loaded tab and back detaches the watcher but makes no new
        // one, because the weak reference still points to that tab. A tab that is still loading
        // gets no watcher and leaves the reference unchanged.
        if (webContents != null && !webContents.isLoading() && this.mActiveWebContents.get() != webContents) {
            this.mActiveWebContents = new WeakReference(webContents);
            this.mWebContentsObserver = new LoadedTabFrameDrawDurationHistogram$FrameSwapObserver(this.histogram, webContents);
        }
    }

    @Override
    public final void onBeforeActiveWebContentsChanged(WebContents webContents) {
    }
}
