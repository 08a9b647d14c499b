/*
 * Turns the outcome of the shortcut-support future into a call on the owning task's consumer;
 * CheckCanShowShortcutInfoBarTask.run registers a type 0 instance for results and a type 1
 * instance for failures.
 */
package com.yandex.browser.infobars.shortcuts;

import org.chromium.base.Callback;

/**
 * Reports the check result (type 0) or, on an error (any other type), {@code false}
 * unless the task was disposed.
 */
public final class CheckCanShowCallback implements Callback {
    public final int type;
    public final CheckCanShowShortcutInfoBarTask task;

    public CheckCanShowCallback(CheckCanShowShortcutInfoBarTask checkCanShowShortcutInfoBarTask, int type) {
        this.type = type;
        this.task = checkCanShowShortcutInfoBarTask;
    }

    @Override
    public final void onResult(Object object) {
        switch (this.type) {
            case 0: {
                Boolean canShow = (Boolean) object;
                // Checking mDisposed at delivery time lets close() suppress answers that arrive
                // afterwards.
                if (!this.task.mDisposed) {
                    this.task.mCallback.accept(canShow);
                }
                return;
            }
            default: {
                if (!this.task.mDisposed) {
                    this.task.mCallback.accept(Boolean.FALSE);
                }
                return;
            }
        }
    }
}
