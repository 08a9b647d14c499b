/*
 * Closes a screen once a fixed duration has passed since it was created, but only lets the timer
 * run while the activity is resumed. The constructor registers the helper as a lifecycle observer.
 * Resume posts the runnable on the main looper for the remaining time, and pause cancels it.
 */
package com.yandex.passport.internal.ui.autologin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.yandex.passport.internal.ui.BaseActivity;

import kotlin.jvm.functions.Function0;

public final class DismissHelper implements LifecycleObserver {
    public final Function0 onDismiss;
    public final long duration;
    public final long createTime;
    public final Handler handler;
    public final DismissHelper$DismissRunnable dismissRunnable;

    public DismissHelper(BaseActivity activity, Bundle bundle, Function0 onDismiss, long duration) {
        this.onDismiss = onDismiss;
        this.duration = duration;
        if (bundle == null) {
            this.createTime = SystemClock.elapsedRealtime();
        } else {
            // A saved creation time keeps the countdown going across recreation. If the key is
            // absent, the count starts now.
            this.createTime = bundle.getLong("create_time", SystemClock.elapsedRealtime());
        }
        this.handler = new Handler(Looper.getMainLooper());
        this.dismissRunnable = new DismissHelper$DismissRunnable(this);
        activity.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Pausing cancels the pending post, and the next resume reposts it with a recomputed
        // delay.
        this.handler.removeCallbacks(this.dismissRunnable);
    }

    // Schedules the dismissal for whatever remains of the duration since creation.
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // With a duration of 5000 and 2000 ms elapsed, the delay is 3000. Once time has run out,
        // the delay is negative and the post runs at once.
        this.handler.postDelayed(this.dismissRunnable, this.duration - (SystemClock.elapsedRealtime() - this.createTime));
    }
}
