/*
 * View delegate for the ContentView. It reports a bottom viewport inset of 0 and copies
 * browser-control offsets into the BrowserControlsStateProvider of the WebContents. The provider's
 * size-change observers are visited only when at least one tracked offset actually changes.
 */
package com.yandex.browser.content;

import com.yandex.browser.tabs.controls.BrowserControlsStateProvider;

import org.chromium.base.PowerMonitor$$ExternalSyntheticLambda6;
import org.chromium.components.embedder_support.view.ContentView;
import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.ViewAndroidDelegate;

public final class TexturedWebContentsController$3 extends ViewAndroidDelegate {
    public final WebContents webContents;
    public final ViewportInsetBottomProvider viewportInsetBottomProvider;

    public TexturedWebContentsController$3(final ContentView contentView, final WebContents webContents, final ViewportInsetBottomProvider viewportInsetBottomProvider) {
        super(contentView);
        this.webContents = webContents;
        this.viewportInsetBottomProvider = viewportInsetBottomProvider;
    }

    @Override
    public final int getViewportInsetBottom() {
        // The provider is called, but the value returned here is always 0.
        this.viewportInsetBottomProvider.getViewportInsetBottom();
        return 0;
    }

    @Override
    public final void onControlsChanged(int topControlsOffsetY, int contentOffsetY, int topControlsMinOffsetY, int bottomControlsOffsetY, int bottomControlsMinHeightOffsetY) {
        BrowserControlsStateProvider provider = BrowserControlsStateProvider.from(this.webContents);
        // Only four offsets are compared and stored. A change to bottomControlsMinHeightOffsetY
        // alone therefore neither updates the provider nor notifies observers.
        if (provider.contentOffsetY == contentOffsetY && provider.topControlsOffsetY == topControlsOffsetY && provider.topControlsMinOffsetY == topControlsMinOffsetY && provider.bottomControlsOffsetY == bottomControlsOffsetY) {
            return;
        }
        provider.contentOffsetY = contentOffsetY;
        provider.topControlsOffsetY = topControlsOffsetY;
        provider.topControlsMinOffsetY = topControlsMinOffsetY;
        provider.bottomControlsOffsetY = bottomControlsOffsetY;
        // Each observer in sizeChangeObservers is visited with the lambda once per real change,
        // after all four fields hold their new values.
        provider.sizeChangeObservers.forEach(new PowerMonitor$$ExternalSyntheticLambda6(7));
    }
}
