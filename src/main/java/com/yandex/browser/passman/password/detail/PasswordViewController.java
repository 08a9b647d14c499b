/*
 * Drives the password field on the password detail screen. It fetches the decrypted password from
 * the storage provider, shows or masks it, and copies it to the clipboard. The constructor wires
 * the view's toggle and copy clicks to togglePasswordVisibility and copyPassword. Both the toggle
 * and onChanged set mIsPasswordVisible, which updatePasswordView turns into an input type, a
 * typeface and a toggle icon or alpha. Each decryption request bumps mPasswordRequestId, so only
 * the newest result reaches the view, and updatePasswordForm swaps the form that later requests
 * decrypt.
 */
package com.yandex.browser.passman.password.detail;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;

import com.yandex.browser.fonts.TypefaceUtils;
import com.yandex.browser.passman.PasswordForm;
import com.yandex.browser.passman.PasswordStorageProvider;
import com.yandex.browser.passman.report.FieldsCopyReporter;
import com.yandex.browser.ui.Toaster;
import com.yandex.report.AbstractReporter;
import com.yandex.yazeka.R;

import kotlin.Lazy;

public final class PasswordViewController implements PasswordDetailViewState$Observer,
        PasswordDetailViewController$PasswordViewActionListener {

    public final PasswordStorageProvider mPasswordStorageProvider;
    public final Activity mActivity;
    public final PasswordView mPasswordView;
    public final Toaster mToaster;
    public final FieldsCopyReporter mFieldsCopyReporter;
    /**
     * Not final: updatePasswordForm replaces it, and each decryption request reads it at the
     * moment the request is made.
     */
    public PasswordForm mPasswordForm;
    public final boolean mUsePhoneDesign;
    public final boolean mHidePasswordEnabled;
    /**
     * Starts masked; the toggle flips it and onChanged resets it on every view state change.
     */
    public boolean mIsPasswordVisible = false;
    /**
     * Sequence number of the latest decryption request; callbacks carrying an older number are
     * dropped.
     */
    public int mPasswordRequestId;

    public PasswordViewController(
            Activity activity,
            PasswordForm passwordForm,
            PasswordStorageProvider passwordStorageProvider,
            Toaster toaster,
            PasswordView passwordView,
            FieldsCopyReporter fieldsCopyReporter,
            boolean usePhoneDesign,
            boolean hidePasswordEnabled) {
        mActivity = activity;
        mPasswordForm = passwordForm;
        mPasswordView = passwordView;
        mFieldsCopyReporter = fieldsCopyReporter;
        mPasswordView.setOnToggleClickListener(view -> togglePasswordVisibility());
        mPasswordStorageProvider = passwordStorageProvider;
        mPasswordView.setOnCopyClickListener(editView -> copyPassword());
        mToaster = toaster;
        mUsePhoneDesign = usePhoneDesign;
        mHidePasswordEnabled = hidePasswordEnabled;
    }

    private void togglePasswordVisibility() {
        mIsPasswordVisible = !mIsPasswordVisible;
        updatePasswordView();
    }

    private void copyPassword() {
        // The clip is labelled with the password field title and holds the text currently shown in
        // the view, not a fresh decryption.
        ClipData clipData = ClipData.newPlainText(mActivity.getString(R.string.bro_settings_password_detail_password), mPasswordView.getText());
        try {
            Object systemService = mActivity.getApplicationContext().getSystemService("clipboard");
            if (systemService != null) {
                ((ClipboardManager) systemService).setPrimaryClip(clipData);
            }
        } catch (Exception e) {
            // If the clipboard call throws, the method returns before the toast and the copy
            // event, so a failed copy is neither shown nor logged.
            return;
        }
        mToaster.showShortToast(R.string.bro_passman_password_copy_message);
        ((AbstractReporter) ((Lazy<?>) mFieldsCopyReporter.reporter$delegate).getValue())
                .logEvent("settings passwords password copy");
    }

    public final void updatePasswordView() {
        // The selection start is saved before the input type and typeface change and restored at
        // the end, so toggling visibility keeps the cursor where it was.
        int selectionStart = this.mPasswordView.getEditText().getSelectionStart();
        if (this.mIsPasswordVisible) {
            this.mPasswordView.getEditText().setInputType(145);
            this.mPasswordView.getEditText().setTypeface(TypefaceUtils.getFontFromResource(this.mActivity, R.font.ys_text_regular));
            // With the hide-password option the toggle shows a different icon per state; without
            // it only the toggle's alpha differs, 0.6 when visible versus 0.4 when masked.
            if (this.mHidePasswordEnabled) {
                this.mPasswordView.setToggleImage(R.drawable.bro_personal_data_password_off);
            } else {
                this.mPasswordView.setToggleAlpha(0.6f);
            }
            this.mPasswordView.setToggleContentDescription(this.mActivity.getString(R.string.bro_personal_data_field_button_hide_password));
        } else {
            this.mPasswordView.getEditText().setInputType(129);
            if (this.mHidePasswordEnabled) {
                this.mPasswordView.setToggleImage(R.drawable.bro_personal_data_password_on);
            } else {
                this.mPasswordView.setToggleAlpha(0.4f);
            }
            this.mPasswordView.setToggleContentDescription(this.mActivity.getString(R.string.bro_personal_data_field_button_show_password));
        }
        this.mPasswordView.getEditText().setSelection(selectionStart);
    }

    @Override
    public void onChanged(int viewState) {
        boolean moveCursorToEnd = true;
        // State 2 disables the field; any other state leaves it enabled.
        boolean isEditable = viewState != 2;
        this.mPasswordView.setEnabled(isEditable);
        if (!this.mHidePasswordEnabled) {
            this.mPasswordView.setPasswordVisibilityEnabled(isEditable);
            boolean isVisible = false;
            // Without the hide-password option the password is shown when the field is editable or
            // the phone design is used; for example, state 2 on a non-phone layout masks it. With
            // the option it always starts masked.
            if (this.mUsePhoneDesign || isEditable) {
                isVisible = true;
            }
            this.mIsPasswordVisible = isVisible;
        } else {
            this.mIsPasswordVisible = false;
        }
        // The callback captures the new id, so onPasswordDecrypted discards a slower reply to an
        // earlier request.
        int requestId = ++this.mPasswordRequestId;
        this.mPasswordStorageProvider.get().getDecryptedPassword(this.mPasswordForm,
                password -> onPasswordDecrypted(requestId, password));
        // The text is read right after the request is made, so if the reply arrives later this is
        // still the previously shown text.
        String text = this.mPasswordView.getText();
        // The cursor moves to the end only in state 1, and only when there is text to move past.
        if (viewState != 1 || TextUtils.isEmpty(text)) {
            moveCursorToEnd = false;
        }
        if (moveCursorToEnd) {
            this.mPasswordView.getEditText().setSelection(text.length());
        }
    }

    // Ignores results of outdated requests.
    private void onPasswordDecrypted(int requestId, String password) {
        // The id is checked both before posting and again on the UI thread, because a newer
        // request can start in between. For example, a reply for request 3 that was posted just
        // before onChanged raised the id to 4 is dropped when it runs. A null password is shown as
        // an empty field.
        if (requestId == this.mPasswordRequestId) {
            this.mActivity.runOnUiThread(() -> {
                if (requestId == this.mPasswordRequestId) {
                    this.mPasswordView.setText(password == null ? "" : password);
                }
            });
        }
    }

    @Override
    public void showPasswordData() {
        // Same request path as onChanged, but it leaves visibility, the enabled state and the
        // cursor untouched.
        int requestId = ++this.mPasswordRequestId;
        this.mPasswordStorageProvider.get().getDecryptedPassword(this.mPasswordForm,
                password -> onPasswordDecrypted(requestId, password));
    }

    @Override
    public void onCancel() {
        this.mPasswordView.cancel();
    }

    @Override
    public void updatePasswordForm(PasswordForm passwordForm) {
        this.mPasswordForm = passwordForm;
    }
}
