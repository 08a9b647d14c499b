/*
 * Answers the content layer's embedder queries for one WebContents by forwarding to a
 * TexturedWebContentsDelegate, the DarkTheme and the BrowserControlsStateProvider. Of the
 * browser-controls queries, only browserControlsManagedByScroll returns a value read from the
 * provider; the others look it up and return a fixed 0 or false. loadingStateChanged is the
 * counterpart of the observer's loadProgressChanged: it records visual loading in the shared
 * MutableState and closes off progress at 1.0 when loading ends.
 */
package com.yandex.browser.content;

import J.N;

import android.graphics.Rect;

import com.yandex.browser.tabs.controls.BrowserControlsStateProvider;
import com.yandex.browser.theme.dark.DarkTheme;

import org.chromium.components.embedder_support.delegate.WebContentsDelegateAndroid;
import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;

public final class TexturedWebContentsController$2 extends WebContentsDelegateAndroid {
    public final WebContents webContents;
    public final TexturedWebContentsDelegate delegate;
    public final DarkTheme darkTheme;

    public TexturedWebContentsController$2(final WebContents webContents, final TexturedWebContentsDelegate delegate, final DarkTheme darkTheme) {
        this.webContents = webContents;
        this.delegate = delegate;
        this.darkTheme = darkTheme;
    }

    @Override
    public final boolean addNewContents(WebContents sourceWebContents, WebContents newWebContents, GURL url, int disposition, Rect rect, boolean userGesture) {
        // A disposition equal to 5 is passed as the isPopup flag. The delegate's boolean answer is
        // returned unchanged.
        boolean isPopup = disposition == 5;
        return this.delegate.addNewWebContents(newWebContents, url.getSpec(), isPopup, userGesture);
    }

    @Override
    public final boolean browserControlsManagedByScroll() {
        return BrowserControlsStateProvider.from(this.webContents).isControlsManagedByScroll;
    }

    @Override
    public final void closeContents() {
        this.delegate.closeContents();
    }

    @Override
    public final boolean controlsResizeView() {
        BrowserControlsStateProvider.from(this.webContents);
        return false;
    }

    @Override
    public final void enterFullscreenModeForTab(long fullscreenData, boolean isResetBrowserControls, boolean isMetaClickRequested, long navigationHandle, long fullscreenOptions, boolean isCustomContents, boolean isDisableZoom) {
        this.delegate.enterFullscreenModeForTab();
    }

    @Override
    public final void exitFullscreenModeForTab() {
        this.delegate.exitFullscreenModeForTab();
    }

    @Override
    public final int getBottomControlsHeight() {
        BrowserControlsStateProvider.from(this.webContents);
        return 0;
    }

    @Override
    public final int getBottomControlsMinHeight() {
        BrowserControlsStateProvider.from(this.webContents);
        return 0;
    }

    @Override
    public final int getTopControlsHeight() {
        BrowserControlsStateProvider.from(this.webContents);
        return 0;
    }

    @Override
    public final int getTopControlsMinHeight() {
        BrowserControlsStateProvider.from(this.webContents);
        return 0;
    }

    @Override
    public final boolean isBackForwardCacheSupported() {
        return this.delegate.isBackForwardCacheSupported();
    }

    @Override
    public final boolean isFullscreenForTabOrPending() {
        return this.delegate.isFullscreenForTabOrPending();
    }

    @Override
    public final boolean isNightModeEnabled() {
        return this.darkTheme.isEnabledForWebContents();
    }

    @Override
    public final void loadingStateChanged(boolean shouldShowLoadingUi) {
        TexturedWebContentsController$MutableState state = TexturedWebContentsController$MutableState.fromWebContents(this.webContents);
        // Whatever N.MFl5QpfD returns is stored as mIsInVisualLoading, which
        // $1.loadProgressChanged reads to decide whether to report raw progress.
        boolean is_loading_to_different_document = N.MFl5QpfD(this.webContents);
        state.mIsInVisualLoading = is_loading_to_different_document;
        // When visual loading ends and the last stored progress is below 1.0 by more than 1e-6,
        // the delegate receives 1.0. For example, a last progress of 0.8 gives 0.2 > 1e-6 and
        // emits 1.0, while a last progress of 1.0 emits nothing. Because mLastKnownProgress starts
        // at 1.0, nothing is emitted before the first progress event.
        if (!is_loading_to_different_document) {
            if (1.0f - state.mLastKnownProgress > 1.0E-6f) {
                this.delegate.loadProgressChanged(1.0);
            }
        }
    }

    @Override
    public final boolean onlyExpandTopControlsAtPageTop() {
        BrowserControlsStateProvider.from(this.webContents);
        return false;
    }

    @Override
    public final boolean scrollOnlyControls() {
        BrowserControlsStateProvider.from(this.webContents);
        return false;
    }

    @Override
    public final boolean shouldCreateWebContents(GURL url) {
        return this.delegate.shouldCreateWebContents(url.getSpec());
    }

    @Override
    public final boolean shouldDisableViewportMeta() {
        return this.delegate.shouldDisableViewportMeta();
    }
}
