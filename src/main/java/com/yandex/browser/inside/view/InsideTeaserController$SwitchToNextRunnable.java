package com.yandex.browser.inside.view;

import java.util.ArrayDeque;

/**
 * The runnable that applies the next queued render mode.
 * Moved out of the shared ZeroSerpPreloader$$ExternalSyntheticLambda0 (its kind 14), body unchanged.
 */
public final class InsideTeaserController$SwitchToNextRunnable implements Runnable {
    public final InsideTeaserController mOwner;

    public InsideTeaserController$SwitchToNextRunnable(InsideTeaserController owner) {
        mOwner = owner;
    }

    @Override
    public final void run() {
        // Applies the next queued render mode and keeps switching while more remain.
        // After the last one, the pending callback fires once and is cleared. poll on
        // an empty deque yields null.
        InsideTeaserController insideTeaserController = (InsideTeaserController) mOwner;
        ArrayDeque pendingModes = insideTeaserController.mPendingModes;
        insideTeaserController.mRenderMode = (Integer) pendingModes.poll();
        if (!pendingModes.isEmpty()) {
            insideTeaserController.switchToNextRenderModeImpl();
            return;
        }
        InsideTeaserController$SwitchCallback switchCallback = insideTeaserController.mPendingCallback;
        if (switchCallback != null) {
            switchCallback.onSuccess();
            insideTeaserController.mPendingCallback = null;
            return;
        }
        return;
    }
}
