package com.yandex.browser.passman.shortcut;

import com.yandex.browser.base.idlehandler.IdleTask;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.popup.PopupWindow$2$$ExternalSyntheticLambda0;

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
        YaExecutor.SERIAL_EXECUTOR.execute(new PopupWindow$2$$ExternalSyntheticLambda0(26, mScheduler,
                mScheduler.mPassmanShortcutController.get()));
    }
}
