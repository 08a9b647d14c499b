/*
 * Watches a prerendered WebContents and runs a callback tied to its first drawn frame, using one
 * of two strategies chosen by mStrategyKind. With kind 0, a finished main-frame load queues the
 * WebContents on the compositor's FrameDrawingQueue with this helper as observer, and
 * onFrameDrawnResult runs the callback on a zero result. With kind 1, a committed cross-document
 * navigation queues it without an observer, a finished load removes it again, and the first
 * visually non-empty paint runs the callback. onPrerenderStop takes the WebContents off the queue,
 * and onPrerenderDestroyed stops observing.
 */
package org.chromium.chrome.browser.prerender;

import jason.statham.JasonCodeRunner;

import java.util.Objects;

import org.chromium.chrome.browser.compositor.CompositorView;
import org.chromium.content.browser.predraw.FrameDrawerObserver;
import org.chromium.content.browser.predraw.FrameDrawingQueue;
import org.chromium.content_public.browser.GlobalRenderFrameHostId;
import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.content_public.browser.Page;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;
import org.chromium.media.MediaDrmBridge$1;
import org.chromium.url.GURL;

public final class PrerenderDrawingStrategyHelper$DrawOnceStrategyHelper extends WebContentsObserver implements FrameDrawerObserver {
    public final int mStrategyKind;
    public final MediaDrmBridge$1 mOnFirstFrameDrawnCallback;
    public final FrameDrawingQueue mFrameDrawingQueue;

    public PrerenderDrawingStrategyHelper$DrawOnceStrategyHelper(
            WebContents webContents, JasonCodeRunner compositorViewHolder, MediaDrmBridge$1 onFirstFrameDrawnCallback, int strategyKind) {
        super(webContents);
        this.mStrategyKind = strategyKind;
        switch (strategyKind) {
            case 1:
                mOnFirstFrameDrawnCallback = onFirstFrameDrawnCallback;
                // The holder's context must be a CompositorView or the cast throws; a null queue
                // makes requireNonNull throw, so a helper never exists without a queue.
                mFrameDrawingQueue = Objects.requireNonNull(
                        ((CompositorView) compositorViewHolder.context).createOrGetFrameDrawingQueue());
                break;
            default:
                this.mOnFirstFrameDrawnCallback = onFirstFrameDrawnCallback;
                mFrameDrawingQueue = Objects.requireNonNull(
                        ((CompositorView) compositorViewHolder.context).createOrGetFrameDrawingQueue());
                break;
        }
    }

    @Override
    public final void didFinishLoadInPrimaryMainFrame(
            Page page,
            GlobalRenderFrameHostId renderFrameHostId,
            GURL validatedUrl,
            boolean isInPrimaryMainFrame,
            int loadCommittedStatusCode) {
        switch (mStrategyKind) {
            case 0:
                // Queues only when the layer is not yet attached to the compositor; otherwise
                // nothing is queued from this load.
                if (!mWebContents.isLayerAttachedToCompositor()) {
                    mFrameDrawingQueue.put(mWebContents, this, 0);
                }
                break;
            default:
                // For every kind but 0, the load end removes the entry that the committed
                // navigation queued.
                mFrameDrawingQueue.remove(mWebContents);
                break;
        }
    }

    @Override
    public void didFinishNavigationInPrimaryMainFrame(NavigationHandle navigationHandle) {
        switch (mStrategyKind) {
            case 1:
                // Only a committed, cross-document, non-error primary-main-frame navigation that
                // is not a page activation queues a draw.
                if (!navigationHandle.mIsInPrimaryMainFrame
                        || navigationHandle.mIsSameDocument
                        || !navigationHandle.mHasCommitted
                        || navigationHandle.mIsErrorPage
                        || navigationHandle.mIsPageActivation) {
                    return;
                }
                // No observer is passed here, so for kind 1 the callback comes from
                // didFirstVisuallyNonEmptyPaint instead.
                mFrameDrawingQueue.put(mWebContents, null, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void didFirstVisuallyNonEmptyPaint() {
        switch (mStrategyKind) {
            case 1:
                mOnFirstFrameDrawnCallback.run();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFrameDrawnResult(int result, WebContents webContents) {
        // Any nonzero result is ignored, and the callback stays unrun.
        if (result == 0) {
            mOnFirstFrameDrawnCallback.run();
        }
    }

    public final void onPrerenderStop() {
        switch (mStrategyKind) {
            case 0:
                mFrameDrawingQueue.remove(mWebContents);
                break;
            default:
                mFrameDrawingQueue.remove(mWebContents);
                break;
        }
    }

    public final void onPrerenderDestroyed() {
        switch (mStrategyKind) {
            case 0:
                // Passing null detaches this observer from the WebContents, so no further events
                // reach it.
                observe(null);
                break;
            default:
                observe(null);
                break;
        }
    }
}
