/*
 * Sets up frame-timing state on the Choreographer of the constructing thread and, once the
 * activity is created, registers a lifecycle listener with the activity callback dispatcher. The
 * listener and the frame callback are both given this instance, so they share its fields,
 * including lastFrameNanos.
 */
package com.yandex.browser.perf.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.Choreographer;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.config.ForceSpotterOff;
import com.yandex.browser.motion.gestures.MotionGestureDetectorController;
import com.yandex.ioc.ActivityCallbackDispatcher;

public final class LongFramesMonitor implements ActivityCreate {
    public final ActivityCallbackDispatcher callbackDispatcher;
    public final ForceSpotterOff monitorFeature;
    public final Choreographer choreographer;
    public final LongFramesMonitor$FrameCallback frameCallback;
    public final MotionGestureDetectorController lifecycleListener;
    public long lastFrameNanos;

    public LongFramesMonitor(ActivityCallbackDispatcher callbackDispatcher, ForceSpotterOff monitorFeature) {
        this.callbackDispatcher = callbackDispatcher;
        this.monitorFeature = monitorFeature;
        // Choreographer.getInstance() returns the Choreographer of the calling thread, so this
        // constructor must run on a thread that has a Looper.
        this.choreographer = Choreographer.getInstance();
        this.frameCallback = new LongFramesMonitor$FrameCallback(this);
        this.lifecycleListener = new MotionGestureDetectorController(this, 1);
        // Starts at -1 before any frame time has been stored.
        this.lastFrameNanos = -1L;
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        this.callbackDispatcher.addListener(this.lifecycleListener);
    }
}
