/*
 * Keeps one shared observer whose onStart and onStop set a volatile foreground flag that other
 * code can read at any time. The flag starts true before any callback arrives.
 */
package com.yandex.payment.sdk.core.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.chromium.base.PowerMonitor$$ExternalSyntheticLambda4;

public final class LifecycleListener implements DefaultLifecycleObserver {
    public static final LifecycleListener INSTANCE;
    /**
     * The field is volatile so that a value written by a lifecycle callback is seen by reads on
     * other threads.
     */
    public static volatile boolean isForeground;

    static {
        LifecycleListener lifecycleListener = new LifecycleListener();
        INSTANCE = lifecycleListener;
        // The work is posted to the main looper instead of running here, so it runs later on the
        // main thread whichever thread loads the class.
        new Handler(Looper.getMainLooper()).post(new PowerMonitor$$ExternalSyntheticLambda4(9));
        isForeground = true;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner lifecycleOwner) {
        isForeground = true;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner lifecycleOwner) {
        isForeground = false;
    }
}
