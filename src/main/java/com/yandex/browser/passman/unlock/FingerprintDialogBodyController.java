/*
 * Builds the fingerprint unlock dialog body inside a caller's container and starts fingerprint
 * authentication for it. init inflates the layout and stores its views in a FingerprintDialogViews
 * holder on mDialogViewController.reporter. It then sets the title and description and routes the
 * two buttons to mViewListener with codes 0 and 1. Finally it starts
 * FingerprintManager.authenticate, keeping the new CancellationSignal and callback wrapper on the
 * validator. stopListeningFingerprintValidator undoes that by cancelling the signal and clearing
 * the wrapper's weak delegate reference, and onActivityDestroy calls it after dropping the body
 * listener.
 */
package com.yandex.browser.passman.unlock;

import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.inside.view.InsideViewListener;
import com.yandex.browser.passman.FingerprintValidator;
import com.yandex.browser.passman.SafeAuthenticationCallback;
import com.yandex.browser.ui.Toaster;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yazeka.R;

import java.lang.ref.WeakReference;

public final class FingerprintDialogBodyController implements DialogBodyController {

    public final DivErrorsReporterImpl mDialogViewController;
    public DialogBodyListener mBodyListener;
    public final CacheRequestsQueue mFingerprintDialogTitleProvider;
    public final Toaster mToaster;
    public final FingerprintValidator mFingerprintValidator;
    /**
     * Main-looper handler whose pending messages are all discarded in onActivityDestroy.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final InsideViewListener mViewListener = new InsideViewListener(this, 26);
    /**
     * Stays empty until init loads the error string, so reads before init get "".
     */
    public String mAuthenticationFailMessage = "";
    public final SafeAuthenticationCallback mAuthenticationCallback = new SafeAuthenticationCallback(this);

    public FingerprintDialogBodyController(
            DivErrorsReporterImpl fingerprintDialogBodyViewController,
            FingerprintValidator fingerprintValidator,
            Toaster toaster,
            CacheRequestsQueue fingerprintDialogTitleProvider,
            ActivityCallbackDispatcher activityCallbackDispatcher
    ) {

        mDialogViewController = fingerprintDialogBodyViewController;
        mFingerprintValidator = fingerprintValidator;
        mToaster = toaster;
        mFingerprintDialogTitleProvider = fingerprintDialogTitleProvider;
        // Registers with the activity callback dispatcher at construction, before any init call.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void init(ViewGroup parent, DialogBodyListener listener, int purpose) {
        Context context = parent.getContext();
        // Clearing the container first means a repeated init replaces the previous body instead of
        // stacking a second one; inflating with attach set to true makes the new views findable
        // from parent.
        parent.removeAllViews();
        LayoutInflater.from(parent.getContext()).inflate(R.layout.bro_password_manager_unlock_by_fingerprint_dialog,
                parent, true);
        mBodyListener = listener;

        CacheRequestsQueue provider = mFingerprintDialogTitleProvider;

        DivErrorsReporterImpl onTimeProvider = mDialogViewController;
        FingerprintDialogViews viewHolder = new FingerprintDialogViews();
        viewHolder.iotBaseUrl = (TextView) ViewUtils.findViewById(
                R.id.bro_password_manager_unlock_dialog_header, parent);
        viewHolder.captiveUrl = (TextView) ViewUtils.findViewById(
                R.id.bro_password_manager_unlock_dialog_description, parent);
        viewHolder.host = (ImageView) ViewUtils
                .findViewById(R.id.bro_password_manager_fingerprint_icon, parent);
        viewHolder.quasarUrl = (TextView) ViewUtils
                .findViewById(R.id.bro_password_manager_fingerprint_icon_description, parent);
        viewHolder.quasarCloudUrl = (Button) ViewUtils
                .findViewById(R.id.bro_password_manager_unlock_dialog_btn_cancel, parent);
        viewHolder.deepLinkScheme = (Button) ViewUtils
                .findViewById(R.id.bro_password_manager_unlock_dialog_btn_input_password, parent);
        // The holder goes onto the shared view controller, and every later view access in this
        // method reads it back through mDialogViewController.reporter, which is this same object.
        onTimeProvider.reporter = viewHolder;

        String dialogInfo;
        // Title by the purpose argument: 2 gives the decrypt title, 3 and 4 share the credit-card
        // title, and any other value, for example 1, asks the title provider.
        switch (purpose) {
            case 2:
                dialogInfo = context.getString(R.string.bro_passman_unlock_for_decrypt_dialog_title);
                break;
            case 3:
            case 4:
                dialogInfo = context.getString(R.string.bro_cardman_unlock_for_credit_cards_dialog_title);
                break;
            default:
                dialogInfo = provider.getTitle();
                break;
        }
        ((TextView) viewHolder.iotBaseUrl).setText(dialogInfo);

        String dialogDescription;
        // The description follows the purpose of the provider's current request, not the init
        // argument; purpose 1 yields an empty description.
        if (((DialogPurposeProvider) provider.mCurrentRequest).getPuprose() == 1) {
            dialogDescription = "";
        } else {
            dialogDescription = ((Activity) provider.mRequests).getString(
                    R.string.bro_password_manager_fingerprint_dialog_description);
        }

        // With an empty description the view keeps whatever visibility the layout gives it.
        if (!dialogDescription.isEmpty()) {
            ((TextView) ((FingerprintDialogViews) mDialogViewController.reporter).captiveUrl).setVisibility(View.VISIBLE);
            ((TextView) ((FingerprintDialogViews) mDialogViewController.reporter).captiveUrl).setText(dialogDescription);
        }

        ((Button) ((FingerprintDialogViews) mDialogViewController.reporter).quasarCloudUrl).setAllCaps(true);
        ((Button) ((FingerprintDialogViews) mDialogViewController.reporter).deepLinkScheme).setAllCaps(true);

        ((Button) ((FingerprintDialogViews) mDialogViewController.reporter).deepLinkScheme)
                .setOnClickListener(new FingerprintDialogClickListener(mViewListener, 0));

        ((Button) ((FingerprintDialogViews) mDialogViewController.reporter).quasarCloudUrl)
                .setOnClickListener(new FingerprintDialogClickListener(mViewListener, 1));

        mAuthenticationFailMessage = context.getResources().getString(
                R.string.bro_password_manager_fingerprint_dialog_icon_error);

        FingerprintValidator fingerprintValidator = mFingerprintValidator;
        fingerprintValidator.isAvailable();
        fingerprintValidator.isAvailable();
        FingerprintManager fingerprintManager = fingerprintValidator.getFingerprintManager();
        // Without a fingerprint manager no authentication starts, but the dialog and its buttons
        // are already set up.
        if (fingerprintManager == null) {
            return;
        }
        // Each init makes a fresh wrapper around the controller's callback and a fresh signal,
        // stored on the validator so stopListeningFingerprintValidator can reach them.
        fingerprintValidator.mAuthCallback = new SafeAuthenticationCallback(mAuthenticationCallback);
        fingerprintValidator.mCancellationSignal = new CancellationSignal();
        // Called with a null crypto object, flags 0 and a null handler.
        fingerprintManager.authenticate(null, fingerprintValidator.mCancellationSignal, 0,
                fingerprintValidator.mAuthCallback, null);
    }

    @Override
    public final void onActivityDestroy() {
        mBodyListener = null;
        stopListeningFingerprintValidator();
        // A null token removes every pending callback and message on this handler.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Each step is null-checked and nulls its field afterwards, so a second call, or a call before
     * authentication started, does nothing.
     */
    public final void stopListeningFingerprintValidator() {
        FingerprintValidator validator = mFingerprintValidator;
        CancellationSignal cancellationSignal = validator.mCancellationSignal;
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            validator.mCancellationSignal = null;
        }
        SafeAuthenticationCallback safeCallback = validator.mAuthCallback;
        if (safeCallback != null) {
            ((WeakReference) safeCallback.delegateWeakReference).clear();
            validator.mAuthCallback = null;
        }
    }
}
