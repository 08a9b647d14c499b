/*
 * Wraps one split-install session in one of two forms, chosen by the constructor used. One form is
 * a state reported by the split-install service; the other is a PendingSplitInstallTask that may
 * not have started yet. Both getters switch on classId and cast sessionState to match, so the
 * constructor's choice fixes how every later call reads the session.
 */
package com.yandex.browser.dfm.session;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import yads.mx$$ExternalSyntheticLambda0;

public final class ExternalInstallSession {
    // 0: wraps an external session state, otherwise a PendingSplitInstallTask
    public final int classId;
    public final Object sessionState;

    /**
     * Form 0 prints the state after a fixed prefix. Form 1 prints only the request the pending
     * task was built from.
     */
    public final String getSessionDescription() {
        switch (this.classId) {
            case 0:
                return "ExternalInstallSession:" + (SplitInstallSessionState) this.sessionState;
            default:
                return ((PendingSplitInstallTask) this.sessionState).request.toString();
        }
    }

    /**
     * Form 1 has an id only after the pending task's started task has succeeded with an Integer
     * result. An unsuccessful task returns null directly. A successful one with a null result
     * first calls m$2 with the not-started message, then returns null.
     */
    public final Integer getSessionId() {
        switch (this.classId) {
            case 0:
                return ((SplitInstallSessionState) this.sessionState).sessionId();
            default:
                PendingSplitInstallTask task = (PendingSplitInstallTask) this.sessionState;
                boolean successful = task.isSuccessful();
                Integer sessionId = null;
                if (!successful) {
                    task = null;
                }
                if (task != null) {
                    Task startedTask = task.startedTask;
                    if (startedTask != null) {
                        sessionId = (Integer) startedTask.getResult();
                        if (sessionId != null) {
                            return sessionId;
                        }
                    }
                    mx$$ExternalSyntheticLambda0.m$2("Task is not started yet");
                    sessionId = null;
                }
                return sessionId;
        }
    }

    private final void onFailed(Exception exc) {
    }

    private final void deferredInstall(SplitInstallManager splitInstallManager) {
    }

    /**
     * classId 0 makes both getters cast sessionState to SplitInstallSessionState.
     */
    public ExternalInstallSession(SplitInstallSessionState state) {
        this.classId = 0;
        this.sessionState = state;
    }

    /**
     * classId 1 makes both getters treat sessionState as a PendingSplitInstallTask.
     */
    public ExternalInstallSession(PendingSplitInstallTask pendingSplitInstallTask, List list) {
        this.classId = 1;
        this.sessionState = pendingSplitInstallTask;
        new LinkedList((Collection) list);
    }
}
