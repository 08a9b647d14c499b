/*
 * Before the active contents switch to a non-null value, removes them from the render view's frame
 * drawing queue, so contents that become visible drop out of background capture.
 */
package com.yandex.browser.tabs;

import org.chromium.content.browser.predraw.FrameDrawingQueue;

import org.chromium.content_public.browser.WebContents;

public final class BackgroundTabsThumbnailUpdater$2 implements ActiveWebContents$Observer {
    public final BackgroundTabsThumbnailUpdater mOwner;

    public BackgroundTabsThumbnailUpdater$2(BackgroundTabsThumbnailUpdater backgroundTabsThumbnailUpdater) {
        this.mOwner = backgroundTabsThumbnailUpdater;
    }

    @Override // com.yandex.browser.tabs.ActiveWebContents$Observer
    public final void onBeforeActiveWebContentsChanged(WebContents webContents) {
        // Hide notifications pass null, which is ignored here.
        if (webContents != null) {
            FrameDrawingQueue createOrGetFrameDrawingQueue = this.mOwner.mRenderView.createOrGetFrameDrawingQueue();
            if (createOrGetFrameDrawingQueue != null) {
                createOrGetFrameDrawingQueue.remove(webContents);
            }
        }
    }
}
