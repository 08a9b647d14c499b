/*
 * Preload activation observer that passes its activation config to the superclass;
 * activatePreloading and deactivatePreloading have empty bodies, so activation changes trigger
 * nothing here.
 */
package com.yandex.browser.jetweb;

public final class PagePreloaderBase$PreloadActivationObserverImpl extends PreloadActivationObserver {
    public PagePreloaderBase$PreloadActivationObserverImpl(PreloadActivationObserver$ActivationConfig config) {
        super(config);
    }
    @Override
    public final void activatePreloading() {
    }

    @Override
    public final void deactivatePreloading() {
    }
}
