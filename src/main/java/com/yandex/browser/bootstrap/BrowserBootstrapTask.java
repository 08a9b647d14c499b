package com.yandex.browser.bootstrap;

import com.yandex.browser.base.idlehandler.IdleTask;

/**
 * The idle task that sends the start-up dependency groups the user has not opened yet.
 */
public final class BrowserBootstrapTask extends IdleTask {
    public final BrowserBootstrapController controller;

    public BrowserBootstrapTask(BrowserBootstrapController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // True means some dependencies were sent and more may remain: they go on the next idle
        // pass.
        if (controller.mState.idleTaskTriggered()) {
            controller.mBootstrapTask = new BrowserBootstrapTask(controller);
            controller.mIdleTaskScheduler.addTask(controller.mBootstrapTask);
        }
    }
}
