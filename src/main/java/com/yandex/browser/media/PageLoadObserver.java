/*
 * Reacts to WebContents events in one of three ways, fixed by the constructor that was used. Kind
 * 0 attaches a kind 0 MediaSessionStatusObserver to each media session the page creates, so that
 * session feeds the shared session count. Kind 1 waits for the first load to start, stops
 * observing, and then calls the renderer prelauncher hook.
 */
package com.yandex.browser.media;

import com.yandex.browser.navigation.RendererPrelauncherStartupController;
import com.yandex.browser.videobackgrounds.TabBackgroundVideoDelegate;

import org.chromium.chrome.browser.yandex.RendererPrelauncherUtils;
import org.chromium.content_public.browser.MediaSession;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;
import org.chromium.url.GURL;

public final class PageLoadObserver extends WebContentsObserver {
    // Selects which behaviour this observer provides in each callback.
    public final int kind;

    /**
     * Builds a kind 2 observer.
     */
    public PageLoadObserver(WebContents webContents, TabBackgroundVideoDelegate tabBackgroundVideoDelegate) {
        super(webContents);
        this.kind = 2;
    }

    /**
     * Builds kind 1, the observer that acts once when a load starts.
     */
    public PageLoadObserver(RendererPrelauncherStartupController rendererPrelauncherStartupController, WebContents webContents) {
        super(webContents);
        this.kind = 1;
    }

    /**
     * Builds kind 0, the media session watcher.
     */
    public PageLoadObserver(WebContents webContents) {
        super(webContents);
        this.kind = 0;
    }

    @Override // org.chromium.content_public.browser.WebContentsObserver
    public final void didStartLoading(GURL gurl) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                // Dropping the observed WebContents first means this branch runs for a single load
                // start only.
                observe(null);
                RendererPrelauncherUtils.onStartWithUrlIntent();
                return;
            default:
                if (gurl != null) {
                    gurl.getHost();
                    throw null;
                }
                return;
        }
    }

    @Override // org.chromium.content_public.browser.WebContentsObserver
    public final void didStopLoading(GURL gurl, boolean isKnownValid) {
        switch (this.kind) {
            // Neither kind 0 nor kind 1 does anything when loading stops.
            case 0:
            case 1:
                return;
            default:
                if (gurl != null) {
                    gurl.getHost();
                    throw null;
                }
                return;
        }
    }

    @Override // org.chromium.content_public.browser.WebContentsObserver
    public final void mediaSessionCreated(MediaSession mediaSession) {
        switch (this.kind) {
            case 0:
                // The new observer works through its own callbacks, so nothing here keeps a
                // reference to it.
                new MediaSessionStatusObserver(mediaSession);
                return;
            default:
                return;
        }
    }

    @Override // org.chromium.content_public.browser.WebContentsObserver
    public final void mediaStartedPlaying() {
        switch (this.kind) {
            // Kinds 0 and 1 ignore the start of media playback.
            case 0:
            case 1:
                return;
            default:
                throw null;
        }
    }

    @Override // org.chromium.content_public.browser.WebContentsObserver
    public final void mediaStoppedPlaying() {
        switch (this.kind) {
            // Kinds 0 and 1 ignore the end of media playback.
            case 0:
            case 1:
                return;
            default:
                throw null;
        }
    }

    @Override // org.chromium.content_public.browser.WebContentsObserver
    public final void webContentsDestroyed() {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                throw null;
        }
    }
}
