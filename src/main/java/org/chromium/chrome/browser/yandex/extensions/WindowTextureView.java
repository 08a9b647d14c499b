/*
 * Texture view that hosts the dialog's WebContents and keeps it matched to the view's size.
 * setCurrentWebContents and onSurfaceSizeChanged pass the WebContents and its dimensions to
 * N.MhNLjzPn. onReadyToRender sends visibility to the WebContents held by the owning WindowData.
 * mWebContents is this view's own reference, cleared when null is set, while windowData's
 * reference is fixed at construction.
 */
package org.chromium.chrome.browser.yandex.extensions;

import J.N;

import android.app.Activity;

import org.chromium.components.embedder_support.view.ContentViewTextureView;
import org.chromium.content_public.browser.WebContents;

public final class WindowTextureView extends ContentViewTextureView {
    public WebContents mWebContents;
    public final ExtensionDialog.WindowData windowData;

    public WindowTextureView(ExtensionDialog.WindowData windowData, Activity activity) {
        super(activity);
        this.windowData = windowData;
    }

    @Override // org.chromium.components.embedder_support.view.ContentViewTextureView
    public final void onReadyToRender() {
        // This uses the WindowData's WebContents, not mWebContents, so it still acts after
        // setCurrentWebContents(null).
        WebContents webContents = windowData.mWebContents;
        if (webContents != null) {
            webContents.updateWebContentsVisibility(0);
            webContents.updateWebContentsVisibility(2);
        }
    }

    @Override // org.chromium.components.embedder_support.view.ContentViewTextureView
    public final void onSurfaceSizeChanged(int width, int height) {
        WebContents webContents = mWebContents;
        if (webContents != null) {
            N.MhNLjzPn(webContents, width, height);
        }
    }

    @Override // org.chromium.components.embedder_support.view.ContentViewTextureView
    public final void setCurrentWebContents(WebContents webContents) {
        // The current size is pushed before the parent is given the WebContents; a null argument
        // skips this and only clears the reference.
        if (webContents != null) {
            N.MhNLjzPn(webContents, getWidth(), getHeight());
        }
        mWebContents = webContents;
        super.setCurrentWebContents(webContents);
    }
}
