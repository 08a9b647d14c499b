/*
 * Keeps a Handler on the main looper and a hide delay, and registers an engine listener that
 * receives this object. It subscribes to the lifecycle, so onDestroy() drops everything still
 * queued on the handler.
 */
package com.yandex.alice.ui.cloud2;

import android.os.Handler;
import android.os.Looper;

import com.yandex.alice.AliceAccessibilityController;
import com.yandex.alice.io.engine.IOAliceEngine;
import com.yandex.alice.io.listening.IdleHideEngineListener;
import com.yandex.browser.ViewControllerProvider;

import org.chromium.base.CallbackController;

public final class AliceCloud2HideOnIdle implements OnDestroy {
    public final ViewControllerProvider viewController;
    public final AliceAccessibilityController accessibilityController;
    public final AliceCloud2HostLogger logger;
    /**
     * Mutable delay in milliseconds, starting at 20000 (20 seconds).
     */
    public long hideDelayMs;
    public final Handler handler;

    public AliceCloud2HideOnIdle(IOAliceEngine engine, ViewControllerProvider viewController,
            AliceAccessibilityController accessibilityController, AliceCloud2HostLogger logger,
            CallbackController lifecycleObservable) {
        this.viewController = viewController;
        this.accessibilityController = accessibilityController;
        this.logger = logger;
        hideDelayMs = 20000L;
        handler = new Handler(Looper.getMainLooper());
        engine.addAliceEngineListener(new IdleHideEngineListener(this, 4));
        lifecycleObservable.subscribe(this);
    }

    @Override
    public final void onDestroy() {
        // A null token removes every queued runnable and message of this handler, so nothing
        // scheduled fires after destroy.
        handler.removeCallbacksAndMessages(null);
    }
}
