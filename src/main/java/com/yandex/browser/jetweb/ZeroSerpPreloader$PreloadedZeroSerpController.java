/*
 * Tracks the WebContents of a running zero search preload. When a preload starts, it keeps a weak
 * reference and raises the page's importance. Expiry, claim, cancel and error each drop the
 * reference.
 */
package com.yandex.browser.jetweb;

import java.lang.ref.WeakReference;

import org.chromium.chrome.browser.WebContentsMetadata;
import org.chromium.content_public.browser.WebContents;

public final class ZeroSerpPreloader$PreloadedZeroSerpController implements PreloadStatusCallback {
    public WeakReference mPrivilegedWebContents;

    @Override // com.yandex.browser.jetweb.PreloadStatusCallback
    public final void onPagePreloadStarted(PreloadParams preloadParams, WebContents webContents) {
        // A null WebContents leaves any earlier reference in place and changes nothing.
        if (webContents != null) {
            // Held weakly so this controller does not keep the preloaded page reachable;
            // importance 2 and the purpose mark go to the same contents.
            this.mPrivilegedWebContents = new WeakReference(webContents);
            webContents.setPrimaryPageImportance(2);
            WebContentsMetadata.setWebContentsPurpose(webContents);
        }
    }

    @Override // com.yandex.browser.jetweb.PreloadStatusCallback
    public final void onPagePreloadExpired(PreloadParams preloadParams) {
        this.mPrivilegedWebContents = null;
    }

    @Override // com.yandex.browser.jetweb.PreloadStatusCallback
    public final void onPageWasClaimed(PreloadParams preloadParams) {
        this.mPrivilegedWebContents = null;
    }

    @Override // com.yandex.browser.jetweb.PreloadStatusCallback
    public final void onPagePreloadCancelled(PreloadParams preloadParams) {
        this.mPrivilegedWebContents = null;
    }

    @Override // com.yandex.browser.jetweb.PreloadStatusCallback
    public final void onPagePreloadError(PreloadParams preloadParams) {
        this.mPrivilegedWebContents = null;
    }
}
