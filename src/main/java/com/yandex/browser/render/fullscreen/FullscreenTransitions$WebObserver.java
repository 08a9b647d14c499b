package com.yandex.browser.render.fullscreen;

import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.utils.WebContentsShowObserver;

import org.chromium.content_public.browser.WebContents;

/**
 * Resets the fullscreen transitions when the watched contents are hidden or lose their render
 * process (was ActiveWebContents$VisibleWebContentsObserver's kind 2, bodies unchanged).
 */
public final class FullscreenTransitions$WebObserver extends WebContentsShowObserver {
    public final FullscreenTransitions mOwner;

    public FullscreenTransitions$WebObserver(FullscreenTransitions owner, WebContents webContents) {
        super(webContents);
        mOwner = owner;
    }

    @Override
    public final void onHidden() {
        FullscreenTransitions fullscreenTransitions = mOwner;
        // Hiding and a render process loss (below) both reset fullscreen transitions to
        // the same state.
        fullscreenTransitions.setState(new ActivitiesInit(fullscreenTransitions), true);
    }

    @Override
    public final void primaryMainFrameRenderProcessGone(int i) {
        FullscreenTransitions fullscreenTransitions = mOwner;
        fullscreenTransitions.setState(new ActivitiesInit(fullscreenTransitions), true);
    }
}
