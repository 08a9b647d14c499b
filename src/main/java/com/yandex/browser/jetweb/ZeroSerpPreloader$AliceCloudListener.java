/*
 * Forwards Alice cloud view visibility changes to the zero search preloader, which re-evaluates
 * its whole preload state.
 */
package com.yandex.browser.jetweb;

import com.yandex.browser.lib.alice.AliceViewVisibilityListener;

public final class ZeroSerpPreloader$AliceCloudListener implements AliceViewVisibilityListener {
    public final /* synthetic */ ZeroSerpPreloader this$0;

    public ZeroSerpPreloader$AliceCloudListener(ZeroSerpPreloader zeroSerpPreloader) {
        this.this$0 = zeroSerpPreloader;
    }

    /**
     * The visibility flag is ignored, since the preloader checks the view's isShown() itself when
     * it runs.
     */
    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        this.this$0.updatePreloaderState();
    }
}
