/*
 * Binds a login EditView to a password form: it fills the field from the form's display login, and
 * it reacts to view-state codes by enabling the field, posting a keyboard runnable and moving the
 * caret. updatePasswordForm swaps the form that showPasswordData reads, so a swap must come first
 * for new data to show.
 */
package com.yandex.browser.passman.password.detail;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.camera.video.VideoEncoderSession$$ExternalSyntheticLambda2;

import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.passman.PasswordForm;
import com.yandex.browser.passman.report.FieldsCopyReporter;
import com.yandex.browser.ui.Toaster;

public final class LoginViewController implements PasswordDetailViewController$PasswordViewActionListener, PasswordDetailViewState$Observer {
    public final Activity mActivity;
    public final FieldsCopyReporter mFieldsCopyReporter;
    public final DivErrorsReporterImpl mKeyboardController;
    public final EditView mLoginView;
    /**
     * Not final, because updatePasswordForm replaces it.
     */
    public PasswordForm mPasswordForm;
    public final Toaster mToaster;

    public LoginViewController(Activity activity, PasswordForm passwordForm, Toaster toaster, DivErrorsReporterImpl keyboardController, FieldsCopyReporter fieldsCopyReporter, EditView loginView) {
        this.mActivity = activity;
        this.mFieldsCopyReporter = fieldsCopyReporter;
        this.mLoginView = loginView;
        this.mPasswordForm = passwordForm;
        this.mKeyboardController = keyboardController;
        loginView.setOnCopyClickListener(new VideoEncoderSession$$ExternalSyntheticLambda2(this, 18));
        // 33 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_EMAIL_ADDRESS (32), giving
        // email-style text input.
        loginView.getEditText().setInputType(33);
        this.mToaster = toaster;
    }

    @Override
    public final void onCancel() {
        this.mLoginView.cancel();
    }

    @Override
    public final void onChanged(int i) {
        // Only state 2 disables the field.
        boolean z = i != 2;
        this.mLoginView.setEnabled(z);
        if (i != 0) {
            // For any nonzero state, the runnable is posted to the EditText held in contextName,
            // so it runs later on that view's queue, not inside this callback.
            DivErrorsReporterImpl divErrorsReporterImpl = this.mKeyboardController;
            ((EditText) divErrorsReporterImpl.contextName).post(new LoginViewController$KeyboardRunnable(divErrorsReporterImpl));
        }
        // In state 1 the caret moves to the end, so text "abc" gets selection 3; empty text skips
        // this.
        if (i == 1 && !TextUtils.isEmpty(this.mLoginView.getText())) {
            this.mLoginView.getEditText().setSelection(this.mLoginView.getText().length());
        }
    }

    @Override
    public final void showPasswordData() {
        this.mLoginView.setText(this.mPasswordForm.mLoginForDisplay);
    }

    @Override
    public final void updatePasswordForm(PasswordForm passwordForm) {
        this.mPasswordForm = passwordForm;
    }
}
