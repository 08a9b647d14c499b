package com.yandex.browser.standalonecloud;

import android.view.Choreographer;

import com.yandex.browser.standalonecloud.permission.ForegroundPriorityBooster;

/**
 * Defers the booster's work to the next frame once the session window is drawn. Moved, body
 * unchanged, out of com.google.mlkit.common.sdkinternal.zzfApp (kind 27).
 */
final class StandaloneCloudSessionControllerImpl$ShownRunnable implements Runnable {
    private final ForegroundPriorityBooster booster;

    StandaloneCloudSessionControllerImpl$ShownRunnable(ForegroundPriorityBooster booster) {
        this.booster = booster;
    }

    @Override
    public void run() {
        // Choreographer.getInstance needs a thread with a Looper. The work is deferred to
        // the next frame callback.
        Choreographer choreographer = Choreographer.getInstance();
        choreographer.postFrameCallback(new UtilsKt$executeWhenVisible$1$1$1(3, this.booster, choreographer));
    }
}
