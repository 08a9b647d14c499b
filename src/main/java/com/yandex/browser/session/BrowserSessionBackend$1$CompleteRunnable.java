package com.yandex.browser.session;

import com.yandex.browser.session.api.CompleteCallback;

/**
 * Tells the caller that the session database was deleted. Moved, body unchanged, out of
 * com.yandex.browser.popup.ResetTaskRunnable (kind 21).
 */
public final class BrowserSessionBackend$1$CompleteRunnable implements Runnable {
    public final BrowserSessionBackend$1 target;

    public BrowserSessionBackend$1$CompleteRunnable(BrowserSessionBackend$1 target) {
        this.target = target;
    }

    @Override
    public void run() {
        ((CompleteCallback) this.target.wrapper).onComplete();
    }
}
