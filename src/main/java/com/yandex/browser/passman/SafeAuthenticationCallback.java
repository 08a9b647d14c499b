/*
 * Adapts FingerprintManager authentication callbacks in one of two ways chosen by the constructor.
 * With id 0 it wraps another SafeAuthenticationCallback in a WeakReference and forwards each event
 * while that delegate is still reachable. Once the delegate has been collected, events are
 * dropped, and the framework's hold on this wrapper does not keep the delegate alive. With id 1
 * each event updates a FingerprintDialogBodyController's dialog: errors and failed matches show a
 * message and call the body listener's onError, help text becomes a toast, and success stops
 * listening and calls onSuccess.
 */
package com.yandex.browser.passman;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Handler;
import android.widget.TextView;

import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.passman.unlock.DialogBodyListener;
import com.yandex.browser.passman.unlock.FingerprintDialogBodyController;
import com.yandex.browser.passman.unlock.FingerprintDialogViews;

import java.lang.ref.WeakReference;

public final class SafeAuthenticationCallback extends FingerprintManager.AuthenticationCallback {
    // 0: forwards to a weakly held callback, 1: drives a fingerprint dialog directly.
    public final int $r8$classId;
    /**
     * Only id 0 stores a WeakReference here; id 1 stores the controller itself, and each branch
     * casts to match.
     */
    public final Object delegateWeakReference;

    public SafeAuthenticationCallback(FingerprintDialogBodyController fingerprintDialogBodyController) {
        this.$r8$classId = 1;
        this.delegateWeakReference = fingerprintDialogBodyController;
    }

    public SafeAuthenticationCallback(SafeAuthenticationCallback safeAuthenticationCallback) {
        this.$r8$classId = 0;
        // Only the weak reference is kept, so a delegate with no other strong reference can be
        // collected, and its later events are then silently dropped.
        this.delegateWeakReference = new WeakReference(safeAuthenticationCallback);
    }

    @Override
    public final void onAuthenticationError(int i, CharSequence charSequence) {
        switch (this.$r8$classId) {
            case 0:
                FingerprintManager.AuthenticationCallback authenticationCallback = (FingerprintManager.AuthenticationCallback) ((WeakReference) this.delegateWeakReference).get();
                if (authenticationCallback != null) {
                    authenticationCallback.onAuthenticationError(i, charSequence);
                    return;
                }
                return;
            default:
                FingerprintDialogBodyController fingerprintDialogBodyController = (FingerprintDialogBodyController) this.delegateWeakReference;
                // Code 5 is FingerprintManager.FINGERPRINT_ERROR_CANCELED; a cancel leaves the
                // dialog unchanged, and any other code is shown.
                if (i != 5) {
                    DialogBodyListener dialogBodyListener = fingerprintDialogBodyController.mBodyListener;
                    if (dialogBodyListener != null) {
                        dialogBodyListener.onError();
                    }
                    String charSequence2 = charSequence.toString();
                    // Listening stops and pending handler work is cleared, so a reset posted by an
                    // earlier failure cannot replace the error text shown next.
                    fingerprintDialogBodyController.stopListeningFingerprintValidator();
                    fingerprintDialogBodyController.mHandler.removeCallbacksAndMessages(null);
                    DivErrorsReporterImpl divErrorsReporterImpl = fingerprintDialogBodyController.mDialogViewController;
                    FingerprintDialogViews flavorConfig = (FingerprintDialogViews) divErrorsReporterImpl.reporter;
                    // State 1 is the same view state a failed match uses, and the platform's error
                    // message goes into the TextView held by the dialog views.
                    divErrorsReporterImpl.setViewState(flavorConfig, 1);
                    ((TextView) flavorConfig.quasarUrl).setText(charSequence2);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        switch (this.$r8$classId) {
            case 0:
                FingerprintManager.AuthenticationCallback authenticationCallback = (FingerprintManager.AuthenticationCallback) ((WeakReference) this.delegateWeakReference).get();
                if (authenticationCallback != null) {
                    authenticationCallback.onAuthenticationFailed();
                    return;
                }
                return;
            default:
                // A failed match does not stop listening. The message shows and the reset runnable
                // runs after 1600 ms. Any earlier reset is removed first, so each failure restarts
                // the 1600 ms wait.
                FingerprintDialogBodyController fingerprintDialogBodyController = (FingerprintDialogBodyController) this.delegateWeakReference;
                DialogBodyListener dialogBodyListener = fingerprintDialogBodyController.mBodyListener;
                if (dialogBodyListener != null) {
                    dialogBodyListener.onError();
                }
                String str = fingerprintDialogBodyController.mAuthenticationFailMessage;
                Handler handler = fingerprintDialogBodyController.mHandler;
                handler.removeCallbacksAndMessages(null);
                DivErrorsReporterImpl divErrorsReporterImpl = fingerprintDialogBodyController.mDialogViewController;
                FingerprintDialogViews flavorConfig = (FingerprintDialogViews) divErrorsReporterImpl.reporter;
                divErrorsReporterImpl.setViewState(flavorConfig, 1);
                ((TextView) flavorConfig.quasarUrl).setText(str);
                handler.postDelayed(new SafeAuthenticationCallback$ResetViewStateRunnable(fingerprintDialogBodyController), 1600L);
                return;
        }
    }

    @Override
    public final void onAuthenticationHelp(int i, CharSequence charSequence) {
        switch (this.$r8$classId) {
            case 0:
                FingerprintManager.AuthenticationCallback authenticationCallback = (FingerprintManager.AuthenticationCallback) ((WeakReference) this.delegateWeakReference).get();
                if (authenticationCallback != null) {
                    authenticationCallback.onAuthenticationHelp(i, charSequence);
                    return;
                }
                return;
            // Help messages only raise a toast; view state, listening and the handler are left as
            // they are.
            default:
                ((FingerprintDialogBodyController) this.delegateWeakReference).mToaster.showToast(0, charSequence);
                return;
        }
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult authenticationResult) {
        switch (this.$r8$classId) {
            case 0:
                FingerprintManager.AuthenticationCallback authenticationCallback = (FingerprintManager.AuthenticationCallback) ((WeakReference) this.delegateWeakReference).get();
                if (authenticationCallback != null) {
                    authenticationCallback.onAuthenticationSucceeded(authenticationResult);
                    return;
                }
                return;
            default:
                FingerprintDialogBodyController fingerprintDialogBodyController = (FingerprintDialogBodyController) this.delegateWeakReference;
                // Listening stops and any pending reset is removed before state 2 is set, so a
                // delayed reset from an earlier failure cannot undo the success state; the
                // listener is told last.
                fingerprintDialogBodyController.stopListeningFingerprintValidator();
                fingerprintDialogBodyController.mHandler.removeCallbacksAndMessages(null);
                DivErrorsReporterImpl divErrorsReporterImpl = fingerprintDialogBodyController.mDialogViewController;
                divErrorsReporterImpl.setViewState((FingerprintDialogViews) divErrorsReporterImpl.reporter, 2);
                DialogBodyListener dialogBodyListener = fingerprintDialogBodyController.mBodyListener;
                if (dialogBodyListener != null) {
                    dialogBodyListener.onSuccess();
                    return;
                }
                return;
        }
    }
}
