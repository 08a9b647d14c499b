/*
 * Runnable that hands a stored exception to an OnFailureListener, so the failure callback runs on
 * the listener's own Executor.
 */
package com.yandex.browser.dfm.session;

import com.google.android.gms.tasks.OnFailureListener;

public final /* synthetic */ class PendingSplitInstallTask$$ExternalSyntheticLambda1 implements Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ OnFailureListener listener;
    public final /* synthetic */ Exception exception;

    public /* synthetic */ PendingSplitInstallTask$$ExternalSyntheticLambda1(OnFailureListener onFailureListener, Exception exc, int i) {
        this.classId = i;
        this.listener = onFailureListener;
        this.exception = exc;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches match. Index 0 comes from addOnFailureListener after an early failure, and
        // 1 from onFailed notifying queued listeners.
        switch (this.classId) {
            case 0:
                this.listener.onFailure(this.exception);
                return;
            default:
                this.listener.onFailure(this.exception);
                return;
        }
    }
}
