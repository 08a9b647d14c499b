/*
 * Passes an external app start to OverlayWindowDispatcher: the video event is handled at once, and
 * the flag set afterwards keeps the following activity pause from handling it again.
 */
package com.yandex.browser.overlaywindow;

import android.content.Intent;
import com.yandex.browser.tabs.navigation.ExternalAppStartObserver;

public final class OverlayWindowDispatcherAppStartObserver implements ExternalAppStartObserver {
    public final OverlayWindowDispatcher dispatcher;

    public OverlayWindowDispatcherAppStartObserver(OverlayWindowDispatcher overlayWindowDispatcher) {
        this.dispatcher = overlayWindowDispatcher;
    }

    @Override
    public final void onExternalAppStart(Intent intent) {
        this.dispatcher.handleVideoEvent();
        this.dispatcher.mGoToBackgroundEventProcessed = true;
    }
}
