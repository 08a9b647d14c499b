/*
 * Turns on the debug events overlay the first time an activity is created while the stored
 * preference allows it. Each onActivityCreate reads the preference again, so turning it on takes
 * effect at the next activity creation.
 */
package com.yandex.browser.debugoverlay;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.debug.overlay.ui.DebugEventsOverlayStub;
import com.yandex.feedsdk.di.DoubleCheckProvider;

public final class DebugOverlayController implements ActivityCreate {

    public final Application application;

    public final DoubleCheckProvider debugOverlay;

    public final DebugOverlayController$ActivityCallbacks activityCallbacks;

    /**
     * Set when registration happens and never cleared in this class, so the callbacks are
     * registered with the Application at most once.
     */
    public boolean callbacksRegistered;

    public DebugOverlayController(Application application, DoubleCheckProvider debugOverlay) {
        this.application = application;
        this.debugOverlay = debugOverlay;
        this.activityCallbacks = new DebugOverlayController$ActivityCallbacks(this);
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle savedInstanceState) {
        boolean enabled = CommonPreferences.getBoolean("debug_events_overlay_enabled", false);
        if (enabled && !this.callbacksRegistered) {
            Application app = this.application;
            DebugOverlayController$ActivityCallbacks callbacks = this.activityCallbacks;
            app.registerActivityLifecycleCallbacks(callbacks);
            ((DebugEventsOverlayStub) this.debugOverlay.get()).getClass();
            this.callbacksRegistered = true;
        }
    }

}
