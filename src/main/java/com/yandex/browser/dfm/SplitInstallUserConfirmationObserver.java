/*
 * Ties the split-install confirmation dialog to an activity's lifecycle. The listener is
 * subscribed on create and unsubscribed on destroy. activeSessionId keeps the ID of the session
 * whose confirmation dialog is open, with -1 meaning none. The ID survives activity recreation
 * through the saved-state bundle. When the activity result with the confirmation request code
 * arrives, the session's state is fetched asynchronously and the ID is cleared.
 */
package com.yandex.browser.dfm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.pdf.compose.PdfViewerKt$$ExternalSyntheticLambda1;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.lifecycle.ActivityResult;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivitySaveInstanceState;
import com.yandex.passport.sloth.ui.SlothSlab$$ExternalSyntheticLambda10;

public final class SplitInstallUserConfirmationObserver implements ActivityResult, ActivityCreate, ActivityDestroy, ActivitySaveInstanceState {

    private static final String KEY_SESSION_ID = "com.yandex.browser.SplitInstallUserConfirmationObserver.active_session_id";

    private static final int REQUEST_CODE_CONFIRM_DFM_INSTALL = 1780;

    public final Activity activity;

    public final SplitInstallManagerWrapper splitInstallManagerWrapper;

    public final SplitInstallReporter reporter;

    public final SplitInstallUserConfirmationObserver$InstallStateListener installationListener;

    /**
     * -1 means no session. The listener sets a real ID when the dialog starts, and the ID is reset
     * after the result is handled.
     */
    public int activeSessionId;

    public SplitInstallUserConfirmationObserver(Activity activity, SplitInstallManagerWrapper splitInstallManagerWrapper,
                                                ActivityCallbackDispatcher activityCallbackDispatcher,
                                                SplitInstallReporter reporter) {
        this.activity = activity;
        this.splitInstallManagerWrapper = splitInstallManagerWrapper;
        this.reporter = reporter;
        this.installationListener = new SplitInstallUserConfirmationObserver$InstallStateListener(this, 0);
        // Starting at -1 means a result that arrives without a started dialog is ignored.
        this.activeSessionId = -1;
        activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreate
    public final void onActivityCreate(Intent intent, Bundle savedInstanceState) {
        splitInstallManagerWrapper.installStateObservers.addObserver(installationListener);
        // A missing key restores -1, which matches onSaveInstanceState writing the key only while
        // a session is active.
        if (savedInstanceState != null) {
            int i = savedInstanceState.getInt(SplitInstallUserConfirmationObserver.KEY_SESSION_ID, -1);
            activeSessionId = i;
        }
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        // Removing the listener here stops later updates from trying to open dialogs from a
        // destroyed activity.
        splitInstallManagerWrapper.installStateObservers.removeObserver(installationListener);
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityResult
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code are skipped.
        if (requestCode == REQUEST_CODE_CONFIRM_DFM_INSTALL) {
            Integer sessionId = null;
            if (this.activeSessionId != -1) {
                sessionId = this.activeSessionId;
            }
            if (sessionId != null) {
                int id = sessionId.intValue();
                // The success callback receives this observer and the dialog's resultCode. A
                // failed lookup is logged by the failure listener along with the session ID.
                PdfViewerKt$$ExternalSyntheticLambda1 lambda = new PdfViewerKt$$ExternalSyntheticLambda1(this, resultCode, 7);
                this.splitInstallManagerWrapper.getInstance().getSessionState(id).addOnSuccessListener(new SlothSlab$$ExternalSyntheticLambda10(lambda, 10)).addOnFailureListener(new SplitInstallUserConfirmationObserver$FailureListener(this, id));
                // The ID is cleared as soon as the request is issued, before the lookup completes,
                // so a second result with the same code does not query the session again.
                this.activeSessionId = -1;
            }
        }
    }

    @Override // com.yandex.ioc.ActivitySaveInstanceState
    public final void onSaveInstanceState(Bundle outState) {
        Integer sessionId = null;
        if (this.activeSessionId != -1) {
            sessionId = this.activeSessionId;
        }
        if (sessionId != null) {
            int id = sessionId.intValue();
            outState.putInt(SplitInstallUserConfirmationObserver.KEY_SESSION_ID, id);
        }
    }
}
