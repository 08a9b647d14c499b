package com.yandex.browser.turboapps.api.app;

import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder;

/**
 * Kind 1 of the merged ExoDivPlayer lambda: the delayed reply to reportGoalReached, the same empty
 * reply the method sends at once when there is no tab controller.
 */
public final class GoalReachedResponseRunnable implements Runnable {
    private final AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback;

    public GoalReachedResponseRunnable(AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.call();
    }
}
