/*
 * Connects activation events to the zero SERP preloader: each event sets or clears its
 * mIsPreloadingAllowed flag and then calls updatePreloaderState. The flag is written before the
 * update is requested, so the update sees the new value.
 */
package com.yandex.browser.jetweb;

public final class ZeroSerpPreloader$ZeroSerpPreloadActivationObserver extends PreloadActivationObserver {
    public final /* synthetic */ ZeroSerpPreloader this$0;

    public ZeroSerpPreloader$ZeroSerpPreloadActivationObserver(ZeroSerpPreloader zeroSerpPreloader) {
        // Each observer passes its own new ZeroSerpPreloader$ActivationConfig to the base class.
        super(new ZeroSerpPreloader$ActivationConfig());
        this.this$0 = zeroSerpPreloader;
    }

    @Override // com.yandex.browser.jetweb.PreloadActivationObserver
    public final void activatePreloading() {
        ZeroSerpPreloader zeroSerpPreloader = this.this$0;
        zeroSerpPreloader.mIsPreloadingAllowed = true;
        zeroSerpPreloader.updatePreloaderState();
    }

    @Override // com.yandex.browser.jetweb.PreloadActivationObserver
    public final void deactivatePreloading() {
        ZeroSerpPreloader zeroSerpPreloader = this.this$0;
        zeroSerpPreloader.mIsPreloadingAllowed = false;
        zeroSerpPreloader.updatePreloaderState();
    }
}
