/*
 * Reports a failed session-state lookup for a confirmation session as a service error, attaching
 * the exception through stack-trace mode 3.
 */
package com.yandex.browser.dfm;

import com.google.android.gms.tasks.OnFailureListener;
import com.yandex.browser.report.realtime.RedirLogReporter;

public final class SplitInstallUserConfirmationObserver$FailureListener implements OnFailureListener {

    public final int sessionId;

    /**
     * The observer argument is not kept; only the session ID is stored, and it is used in the
     * message.
     */
    public SplitInstallUserConfirmationObserver$FailureListener(SplitInstallUserConfirmationObserver observer, int sessionId) {
        this.sessionId = sessionId;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        StringBuilder sb = new StringBuilder("Failed to get session state for ID ");
        sb.append(this.sessionId);
        RedirLogReporter.logServiceError("appbundle", "appbundle_confirm_error", sb.toString(), null,
                new DownloadLanguageBundleScheduler$StacktraceSetter(exception, 3));
    }
}
