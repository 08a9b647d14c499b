package com.yandex.browser.tabs.navigation;

/**
 * One of BlinkTimersController's two delayed tasks: the runnable that is posted on the
 * controller's handler, and whether it is posted now.
 */
public final class BlinkTimer {
    public final BlinkTimersController mController;
    public final BlinkTimersRunnable mRunnable;
    public boolean mPosted;

    public BlinkTimer(BlinkTimersController controller, BlinkTimersRunnable runnable) {
        mController = controller;
        mRunnable = runnable;
    }
}
