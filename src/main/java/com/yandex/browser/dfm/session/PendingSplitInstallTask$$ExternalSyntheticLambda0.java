/*
 * Runnable that delivers a PendingSplitInstallTask to an OnCompleteListener. This lets the
 * completion call run on the listener's Executor instead of the caller's thread.
 */
package com.yandex.browser.dfm.session;

import com.google.android.gms.tasks.OnCompleteListener;

public final /* synthetic */ class PendingSplitInstallTask$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ OnCompleteListener listener;
    public final /* synthetic */ PendingSplitInstallTask task;

    public /* synthetic */ PendingSplitInstallTask$$ExternalSyntheticLambda0(OnCompleteListener onCompleteListener, PendingSplitInstallTask pendingSplitInstallTask, int i) {
        this.classId = i;
        this.listener = onCompleteListener;
        this.task = pendingSplitInstallTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches do the same thing. PendingSplitInstallTask passes 0 when a listener is
        // added after the task settled, and 1 when onFailed flushes stored listeners.
        switch (this.classId) {
            case 0:
                this.listener.onComplete(this.task);
                return;
            default:
                this.listener.onComplete(this.task);
                return;
        }
    }
}
