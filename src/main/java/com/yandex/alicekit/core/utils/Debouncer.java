/*
 * Holds back each submitted Mode on a handler bound to the main looper and posts its delivery
 * after a fixed delay. Every submit first clears pending work tagged with the shared token, so
 * values arriving in quick succession restart the wait.
 */
package com.yandex.alicekit.core.utils;

import android.os.Handler;
import android.os.Looper;

import com.yandex.alice.proximity.Mode;
import com.yandex.alicekit.core.Disposable;
import com.yandex.alicekit.core.interfaces.Consumer;
import com.yandex.browser.BrowserProvider$1;

/**
 * Postpones handling of a submitted value until values settle down
 */
public final class Debouncer implements Disposable {

    public final long timeout;
    public final LooperHandler handler;
    public final Consumer<Mode> onNewValue;
    public final Object token;
    public boolean closed;

    public Debouncer(Consumer<Mode> onNewValue) {
        // In milliseconds, since it is passed straight to postDelayed.
        timeout = 300;
        handler = new LooperHandler(Looper.getMainLooper());
        this.onNewValue = onNewValue;
        this.token = new Object();
    }

    @Override
    public void close() {
        // Set before clearing so any later submit returns early and nothing new is posted.
        closed = true;
        ((SafeHandler) handler.state).removeCallbacksAndMessages(token);
    }

    public void submit(final Mode value) {
        if (closed) {
            return;
        }
        ((SafeHandler) handler.state).removeCallbacksAndMessages(token);
        DebouncedValueDelivery lambda = new DebouncedValueDelivery(this, value);
        Handler strategy = (Handler) ((SafeHandler) handler.state).strategy;
        BrowserProvider$1 runnable = new BrowserProvider$1(lambda, 6);
        if (token == null) {
            strategy.postDelayed(runnable, timeout);
            return;
        }
        strategy.postDelayed(runnable, token, timeout);
    }
}
