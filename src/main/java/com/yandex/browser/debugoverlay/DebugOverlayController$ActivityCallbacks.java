package com.yandex.browser.debugoverlay;

import android.app.Activity;

import com.yandex.browser.debug.overlay.ui.DebugEventsOverlayStub;
import com.yandex.browser.utils.SimpleActivityLifecycleCallbacks;

/**
 * The overlay controller's activity callbacks. Moved, bodies unchanged, out of
 * com.yandex.browser.cache.DiskCacheActivityCallbacks (kind 2).
 */
public final class DebugOverlayController$ActivityCallbacks extends SimpleActivityLifecycleCallbacks {
    public final DebugOverlayController controller;

    public DebugOverlayController$ActivityCallbacks(DebugOverlayController controller) {
        this.controller = controller;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only checks that the overlay is the stub.
        DebugEventsOverlayStub overlay = (DebugEventsOverlayStub) controller.debugOverlay.get();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only checks that the overlay is the stub.
        DebugEventsOverlayStub overlay = (DebugEventsOverlayStub) controller.debugOverlay.get();
    }
}
