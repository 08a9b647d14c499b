/*
 * Implements a Play Services task failure listener that serves several unrelated callers: the
 * constructor stores a target object and a selector, and onFailure casts the target to the type
 * that the selector implies and reacts to the exception. The selector must match the target's
 * type, because a mismatch only shows up as a ClassCastException when a failure actually arrives.
 */
package com.yandex.browser.dfm.session;

import com.yandex.browser.dfm.SplitInstallManagerWrapper;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;
import androidx.credentials.exceptions.CreateCredentialCustomException;
import androidx.pdf.view.SelectionRenderer$$ExternalSyntheticLambda0;

import com.google.android.gms.tasks.OnFailureListener;
import com.yandex.browser.base.utils.Functions$wrap$1;
import com.yandex.browser.dfm.DownloadLanguageBundleScheduler$StacktraceSetter;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.browser.update.controller.google.GoogleInAppUpdateController;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.lib.dfm.foreground.task.DfmBackgroundInstallTask;
import com.yandex.yazeka.R;

import org.chromium.base.Promise;
import org.chromium.components.webauthn.IsUvpaaResponseCallback;
import org.chromium.components.webauthn.WebauthnLogger;

public final /* synthetic */ class ActiveSession$$ExternalSyntheticLambda2 implements OnFailureListener {
    /**
     * Chooses the branch in onFailure: values 0 to 6 each have their own case, and any other value
     * falls through to the WebAuthn case.
     */
    public final /* synthetic */ int switching_field;
    public final /* synthetic */ Object target;

    public /* synthetic */ ActiveSession$$ExternalSyntheticLambda2(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        int i = this.switching_field;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((kotlin.jvm.functions.Function1) obj).invoke(new ActiveSession$FailedFindResult(exc));
                return;
            case 1:
                ((SplitInstallManagerWrapper.InstallSessionHolder) obj).onSessionTimedOut(null);
                return;
            case 2:
                ((Functions$wrap$1) obj).invoke(new InstallSession.StartResult(2, exc));
                return;
            case 3:
                ((SelectionRenderer$$ExternalSyntheticLambda0) obj).invoke();
                return;
            case 4:
                GoogleInAppUpdateController googleInAppUpdateController = (GoogleInAppUpdateController) obj;
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(googleInAppUpdateController.activity);
                alertDialogBuilder.setMessage(R.string.inappupdate_error_message);
                // Shows an error dialog over the controller's activity, then stops listening for
                // install state changes, so no further state callbacks reach the controller after
                // the failure.
                alertDialogBuilder.create_2().show();
                googleInAppUpdateController.appUpdateManager.unregisterListener(googleInAppUpdateController.installStateListener);
                return;
            case 5:
                DfmBackgroundInstallTask dfmBackgroundInstallTask = (DfmBackgroundInstallTask) obj;
                // Logs the failure with the exception message and a stacktrace setter built from
                // the exception, then tells the task's result listener that it failed.
                RedirLogReporter.logServiceError("appbundle", "appbundle_load_error", PendingValue$$ExternalSyntheticOutline0.m("Failed start install with error=", exc.getMessage()), null, new DownloadLanguageBundleScheduler$StacktraceSetter(exc, 11));
                dfmBackgroundInstallTask.resultListenerWrapper.failed(dfmBackgroundInstallTask);
                return;
            case 6:
                ((Promise) obj).reject(new CreateCredentialCustomException("unknown error"));
                return;
            default:
                IsUvpaaResponseCallback isUvpaaResponseCallback = (IsUvpaaResponseCallback) obj;
                // Any failure of the check is logged and then answered as false, meaning not
                // available.
                WebauthnLogger.logError("Fido2CredentialRequest", "FIDO2 API call failed", exc);
                isUvpaaResponseCallback.onIsUserVerifyingPlatformAuthenticatorAvailableResponse(false);
                return;
        }
    }
}
