/*
 * Drives one address field on the password detail screen in one of two modes, fixed by which
 * constructor ran. Mode 0 wraps an AddressView and uses a DivErrorsReporterImpl to bring up the
 * keyboard. Mode 1 wraps a generic EditView and reads data through a PasswordStorageProvider. Each
 * callback from the detail-view state and from the action listener switches on that mode.
 * updatePasswordForm only swaps the stored form, which the next showPasswordData reads.
 */
package com.yandex.browser.passman.password.detail;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.camera.video.VideoEncoderSession$$ExternalSyntheticLambda2;

import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.offline.OfflinePageGCTask$$ExternalSyntheticLambda1;
import com.yandex.browser.passman.PasswordForm;
import com.yandex.browser.passman.PasswordStorageImpl;
import com.yandex.browser.passman.PasswordStorageImplCallbackTask;
import com.yandex.browser.passman.PasswordStorageProvider;
import com.yandex.browser.ui.Toaster;

public final class AddressViewController implements PasswordDetailViewState$Observer, PasswordDetailViewController$PasswordViewActionListener {
    public final Activity mActivity;
    public final EditView mAddressView;
    public final Toaster mToaster;
    public PasswordForm mPasswordForm;
    /**
     * Holds a DivErrorsReporterImpl in mode 0 and a PasswordStorageProvider in mode 1. Code casts
     * it according to mVariant, so each constructor must keep that pairing.
     */
    public final Object mKeyboardController;
    /**
     * Either 0 or 1, set once per constructor. It selects the branch in every override below.
     */
    public final int mVariant;

    public AddressViewController(Activity activity, PasswordForm passwordForm, PasswordStorageProvider passwordStorageProvider, Toaster toaster, EditView addressView) {
        mVariant = 1;
        mActivity = activity;
        mToaster = toaster;
        mPasswordForm = passwordForm;
        mKeyboardController = passwordStorageProvider;
        mAddressView = addressView;
        mAddressView.setOnCopyClickListener(new VideoEncoderSession$$ExternalSyntheticLambda2(this, 17));
        // Input type 1 is InputType.TYPE_CLASS_TEXT, a plain text keyboard.
        mAddressView.getEditText().setInputType(1);
    }

    public AddressViewController(Activity activity, Toaster toaster, DivErrorsReporterImpl errorReporterImpl, AddressView addressView, PasswordForm passwordForm) {
        mVariant = 0;
        mActivity = activity;
        mToaster = toaster;
        mKeyboardController = errorReporterImpl;
        mAddressView = addressView;
        mPasswordForm = passwordForm;
        mAddressView.setOnCopyClickListener(new VideoEncoderSession$$ExternalSyntheticLambda2(this, 16));
        // 0x11 is TYPE_CLASS_TEXT combined with TYPE_TEXT_VARIATION_URI, which gives a keyboard
        // suited to web addresses.
        mAddressView.getEditText().setInputType(0x00000011);
    }

    @Override
    public final void onCancel() {
        switch (mVariant) {
            case 0:
                ((AddressView) mAddressView).cancel();
                return;
            default:
                mAddressView.cancel();
                return;
        }
    }

    @Override // com.yandex.browser.passman.password.detail.PasswordDetailViewState$Observer
    public final void onChanged(int i) {
        switch (mVariant) {
            case 0:
                boolean editable;
                AddressView view = (AddressView) mAddressView;
                if (i != 2) {
                    editable = true;
                } else {
                    editable = false;
                }
                view.setEnabled(editable);
                if (i != 0) {
                    view.setVisibility(8);
                } else {
                    view.setVisibility(0);
                }
                if (i != 1) {
                    DivErrorsReporterImpl errorReporterImpl = (DivErrorsReporterImpl) mKeyboardController;
                    ((EditText) errorReporterImpl.contextName).post(new LoginViewController$KeyboardRunnable(errorReporterImpl));
                    return;
                }
                return;
            default:
                boolean editable2;
                if (i != 2) {
                    editable2 = true;
                } else {
                    editable2 = false;
                }
                EditView view2 = mAddressView;
                view2.setEnabled(editable2);
                String text = view2.getText();
                // TextUtils.isEmpty covers both null and "". For example, "example.com" puts the
                // selection at 11, after the last character.
                if (i == 1 && !TextUtils.isEmpty(text)) {
                    view2.getEditText().setSelection(text.length());
                    return;
                }
                return;
        }
    }

    @Override
    public final void showPasswordData() {
        switch (mVariant) {
            case 0:
                EditView addressView = (AddressView) mAddressView;
                PasswordForm passwordForm = mPasswordForm;
                if (passwordForm.mIsSecureNote) {
                    addressView.setText(passwordForm.mOriginForDisplay);
                    return;
                } else {
                    addressView.setText(passwordForm.getAuthorityForDisplay());
                    return;
                }
            default:
                PasswordStorageImpl passwordStorageImpl = ((PasswordStorageProvider) mKeyboardController).get();
                PasswordForm passwordForm2 = mPasswordForm;
                OfflinePageGCTask$$ExternalSyntheticLambda1 callback = new OfflinePageGCTask$$ExternalSyntheticLambda1(this, 17);
                // The task goes through runAfterFirstUpdate instead of running here, so this
                // method returns before the form has been looked up.
                passwordStorageImpl.runAfterFirstUpdate(new PasswordStorageImplCallbackTask(passwordStorageImpl, passwordForm2, callback, 0));
                return;
        }
    }

    @Override
    public final void updatePasswordForm(PasswordForm passwordForm) {
        switch (mVariant) {
            case 0:
                mPasswordForm = passwordForm;
                return;
            default:
                mPasswordForm = passwordForm;
                return;
        }
    }
}
