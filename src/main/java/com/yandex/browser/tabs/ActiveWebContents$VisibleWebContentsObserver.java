package com.yandex.browser.tabs;

import com.yandex.browser.utils.WebContentsShowObserver;

import org.chromium.content_public.browser.WebContents;

/**
 * One class serves several owners. mClassId picks the behaviour and mOwner is cast to match it: 0
 * ActiveWebContents. A mismatched id and owner throws ClassCastException on the first matching event.
 */
public final class ActiveWebContents$VisibleWebContentsObserver extends WebContentsShowObserver {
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
            // Kind 3 moved, bodies unchanged, to LoadedTabFrameDrawDurationHistogram$FrameSwapObserver.
            default:
                return;
        }
    }

    @Override
    public final void onHidden() {
        switch (mClassId) {
            case 0:
                ActiveWebContents activeWebContents = (ActiveWebContents) mOwner;
                // Hiding reports null as the active contents, before then after, in the same order
                // as on show.
                activeWebContents.notifyOnBeforeActiveWebContentsChanged(null);
                activeWebContents.notifyOnAfterActiveWebContentsChanged(null);
                return;
            // Kind 1 (the favorites web UI dialog close, read through RealWeakMemoryCache.cache, which it does not expose) is created by no file: cut.
            // Kind 2 moved, bodies unchanged, to FullscreenTransitions$WebObserver.
            default:
                return;
        }
    }

    @Override
    public final void onShown() {
        switch (mClassId) {
            case 0:
                ActiveWebContents activeWebContents = (ActiveWebContents) mOwner;
                // Before and after both carry the same new contents, so observers cannot learn the
                // previous one from these calls.
                activeWebContents.notifyOnBeforeActiveWebContentsChanged(mWebContents);
                activeWebContents.notifyOnAfterActiveWebContentsChanged(mWebContents);
                return;
            // Kind 3 moved, bodies unchanged, to LoadedTabFrameDrawDurationHistogram$FrameSwapObserver.
            default:
                return;
        }
    }

    @Override
    public final void primaryMainFrameRenderProcessGone(int i) {
        switch (mClassId) {
            // Kind 2 moved, bodies unchanged, to FullscreenTransitions$WebObserver.
            default:
                return;
        }
    }

    // The id-1 constructor (the RealWeakMemoryCache owner), called by no file, went with kind 1.
}
