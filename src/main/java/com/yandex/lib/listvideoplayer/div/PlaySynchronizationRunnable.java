/*
 * Runs a callback only while a shared counter still holds the id this runnable was created with,
 * so a newer request makes older ones do nothing. In mode 0 it runs the callback at once if the
 * ready flag is set. Otherwise it increments the counter and posts a mode-1 copy with the new id
 * on the module's handler, 400 ms later. That copy runs the callback only if nothing changed the
 * counter in the meantime.
 */
package com.yandex.lib.listvideoplayer.div;

import android.os.Handler;

import com.yandex.iot.qr.ui.QrActivityModule;
import com.yandex.onboarding.PopupRegistryLambda0;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class PlaySynchronizationRunnable implements Runnable {

    // 0 = wait until ready, retrying every 400 ms; other = run once if still current
    public final int mode;
    public final QrActivityModule qrModule;
    public final long expectedId;
    public final PopupRegistryLambda0 callback;

    public PlaySynchronizationRunnable(QrActivityModule qrModule, long expectedId, PopupRegistryLambda0 callback, int mode) {
        this.mode = mode;
        this.qrModule = qrModule;
        this.expectedId = expectedId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        QrActivityModule module;
        long nextId;
        PopupRegistryLambda0 action;
        long currentId;
        Handler handler;
        switch (this.mode) {
            case 0:
                module = this.qrModule;
                currentId = ((AtomicLong) module.qrData).get();
                // A stale id means a newer request has taken over, so nothing runs.
                if (currentId == this.expectedId) {
                    AtomicBoolean ready = (AtomicBoolean) module.insetsWrapper;
                    action = this.callback;
                    if (ready.get()) {
                        action.invoke();
                    } else {
                        // Incrementing invalidates every other pending runnable that holds the old
                        // id; only the delayed copy carries the new one.
                        nextId = ((AtomicLong) module.qrData).incrementAndGet();
                        handler = (Handler) module.qrActivity;
                        Runnable retry = new PlaySynchronizationRunnable(module, nextId, action, 1);
                        // 0x190 is 400 milliseconds.
                        handler.postDelayed(retry, 0x190L);
                    }
                }
                break;
            default:
                // Mode 1 does not check the ready flag again; a matching id alone is enough to run
                // the callback.
                if (((AtomicLong) this.qrModule.qrData).get() == this.expectedId) {
                    this.callback.invoke();
                }
        }
    }
}
