package com.yandex.browser.tabs.turboapps;

import com.yandex.browser.tabs.ActiveWebContents$Observer;

import org.chromium.content_public.browser.WebContents;

/**
 * TurboAppActivator's active contents observer: the web contents are one of the inputs of the turbo
 * app check, so a change re-runs it.
 */
public final class TurboAppActiveContentsListener implements ActiveWebContents$Observer {
    public final TurboAppActivator activator;

    public TurboAppActiveContentsListener(TurboAppActivator activator) {
        this.activator = activator;
    }

    @Override
    public final void onAfterActiveWebContentsChanged(WebContents webContents) {
        activator.onTurboAppActivationStateChanged();
    }
}
