package com.yandex.browser.utils;

import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;

/**
 * A web contents observer told when its contents are shown or hidden.
 */
public abstract class WebContentsShowObserver extends WebContentsObserver {
    /** The values of the engine's visibility: hidden, occluded, visible. */
    private static final int VISIBILITY_HIDDEN = 0;
    private static final int VISIBILITY_VISIBLE = 2;

    public WebContentsShowObserver(WebContents webContents) {
        super(webContents);
    }

    /** Called by the engine when the contents' visibility changes; occlusion changes nothing. */
    public void onVisibilityChanged(int visibility) {
        if (visibility == VISIBILITY_VISIBLE) {
            onShown();
        } else if (visibility == VISIBILITY_HIDDEN) {
            onHidden();
        }
    }

    public void didSwapFirstFrame(long transitionStartTimeMs) {
    }

    public void onShown() {
    }

    public void onHidden() {
    }
}
