/*
 * Watches one WebContents and ends the custom-tab section once the primary main frame has both
 * finished loading and produced its first visually non-empty paint, whichever of the two comes
 * last. A new primary-frame navigation clears both flags. A failed load or a lost renderer ends
 * the section at once.
 */
package com.yandex.browser.utils.criticalsections;

import org.chromium.content_public.browser.GlobalRenderFrameHostId;
import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.content_public.browser.Page;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;
import org.chromium.url.GURL;

public final class CustomTabCriticalSection$WebContentsLoadObserver extends WebContentsObserver {

    public final CustomTabCriticalSection customTabCriticalSection;
    /**
     * Each flag is checked by the other event's handler. For example, if the load finishes first,
     * mIsPainted is still false and nothing happens; the later paint sets mIsPainted, sees
     * mIsLoadingFinished true and stops the section.
     */
    public boolean mIsLoadingFinished;
    public boolean mIsPainted;

    public CustomTabCriticalSection$WebContentsLoadObserver(CustomTabCriticalSection activityOnCreateCriticalSection, WebContents webContents) {
        super(webContents);
        customTabCriticalSection = activityOnCreateCriticalSection;
    }

    @Override
    public void didFinishLoadInPrimaryMainFrame(Page page, GlobalRenderFrameHostId renderFrameHostId, GURL url, boolean isKnownValid, int httpStatusCode) {
        mIsLoadingFinished = true;
        if (mIsPainted) {
            customTabCriticalSection.stopSection();
        }
    }

    @Override
    public void didStartNavigationInPrimaryMainFrame(NavigationHandle navigation) {
        mIsLoadingFinished = false;
        mIsPainted = false;
    }

    @Override
    public void didFailLoad(boolean isInPrimaryMainFrame, int errorCode, GURL url, int frameId) {
        customTabCriticalSection.stopSection();
    }

    @Override
    public void primaryMainFrameRenderProcessGone(int crashSignal) {
        customTabCriticalSection.stopSection();
    }

    @Override
    public void didFirstVisuallyNonEmptyPaint() {
        mIsPainted = true;
        if (mIsLoadingFinished) {
            customTabCriticalSection.stopSection();
        }
    }
}
