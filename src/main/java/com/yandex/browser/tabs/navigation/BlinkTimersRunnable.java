/*
 * Runs one of the two BlinkTimersController timers, picked by kind, and advances the controller's
 * mState. Kind 0, built for mBackgroundTimer, moves state 0 to 1. If no media session is counted
 * and the media-finished timer is not posted, it then passes true to N.M556jcRe and moves on to 2.
 * Any other kind, built for mMediaFinishedTimer, moves state 1 to 2 with the same call.
 */
package com.yandex.browser.tabs.navigation;

import J.N;

public final class BlinkTimersRunnable implements Runnable {
    public final int kind;
    public final BlinkTimersController owner;

    public BlinkTimersRunnable(BlinkTimersController blinkTimersController, int i) {
        this.kind = i;
        this.owner = blinkTimersController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                BlinkTimersController blinkTimersController = this.owner;
                if (blinkTimersController.mState == 0) {
                    blinkTimersController.mState = 1;
                    if (blinkTimersController.mMediaSessionCount == 0 && !blinkTimersController.mMediaFinishedTimer.mPosted) {
                        N.M556jcRe(true);
                        blinkTimersController.mState = 2;
                        return;
                    }
                    return;
                }
                return;
            default:
                BlinkTimersController timersController = this.owner;
                if (timersController.mState == 1) {
                    N.M556jcRe(true);
                    timersController.mState = 2;
                    return;
                }
                return;
        }
    }
}
