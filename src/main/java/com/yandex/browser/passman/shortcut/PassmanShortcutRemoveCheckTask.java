package com.yandex.browser.passman.shortcut;

import com.yandex.browser.base.idlehandler.IdleTask;
import com.yandex.browser.base.utils.YaExecutor;

/**
 * The shortcut check's idle task: runs the check on the shortcut code's serial executor, which
 * posts the next check (four hours later) back to the UI thread.
 */
public final class PassmanShortcutRemoveCheckTask extends IdleTask {
    private final PassmanShortcutRemoveCheckScheduler mScheduler;

    public PassmanShortcutRemoveCheckTask(PassmanShortcutRemoveCheckScheduler scheduler) {
        mScheduler = scheduler;
    }

    @Override
    public void run() {
        mScheduler.mExecutorsProvider.getClass();
        YaExecutor.SERIAL_EXECUTOR.execute(new PassmanShortcutRemoveCheckTask$CheckRunnable(mScheduler,
                mScheduler.mPassmanShortcutController.get()));
    }
}
