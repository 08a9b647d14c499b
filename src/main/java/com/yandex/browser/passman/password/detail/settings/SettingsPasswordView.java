/*
 * Adapts a password EditText, a copy button and a show/hide toggle to the PasswordView interface.
 * Text and enabling work as in the plain edit view, with the copy button shown only while the
 * field is disabled. The toggle's listener, alpha, content description, image and visibility are
 * each set through a separate call. Its padding depends on a feature flag read once at
 * construction, and edit and cancel are no-ops.
 */
package com.yandex.browser.passman.password.detail.settings;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.util.Consumer;

import com.yandex.browser.config.Features;
import com.yandex.browser.passman.password.detail.PasswordView;
import com.yandex.browser.personaldata.ui.view.FieldViewClickListener;

public final class SettingsPasswordView implements PasswordView {
    public final View mCopyView;
    public final EditText mPasswordEditText;
    public final View mTogglePasswordView;

    public SettingsPasswordView(EditText passwordEditText, View copyView, View togglePasswordView) {
        this.mPasswordEditText = passwordEditText;
        this.mCopyView = copyView;
        this.mTogglePasswordView = togglePasswordView;
        // The flag is read only here, so a later change does not re-pad an existing view; the
        // values are raw pixels for left and top, with right and bottom set to 0.
        if (Features.HIDE_PASSWORD_IN_PASSWORD_MANAGER.isDisabled()) {
            this.mTogglePasswordView.setPadding(6, 6, 0, 0);
        }
    }

    @Override
    public void setOnToggleClickListener(final Consumer<PasswordView> toggleClickListener) {
        this.mTogglePasswordView.setOnClickListener(new FieldViewClickListener(4, this, toggleClickListener));
    }

    @Override
    public void setToggleAlpha(float alpha) {
        this.mTogglePasswordView.setAlpha(alpha);
    }

    @Override
    public void setToggleContentDescription(String label) {
        this.mTogglePasswordView.setContentDescription(label);
    }

    @Override
    public void setPasswordVisibilityEnabled(boolean enabled) {
        // Passing true hides the toggle (View.GONE, 8) and passing false shows it (View.VISIBLE,
        // 0).
        this.mTogglePasswordView.setVisibility(enabled ? 8 : 0);
    }

    @Override
    public void setToggleImage(int resId) {
        // A toggle view that is not an ImageView ignores the call, and its look stays unchanged.
        if (this.mTogglePasswordView instanceof ImageView) {
            ImageView passwordView = (ImageView) this.mTogglePasswordView;
            // Loading through AppCompatResources with the view's own context resolves the drawable
            // against that context's theme.
            passwordView.setImageDrawable(AppCompatResources.getDrawable(passwordView.getContext(), resId));
        }
    }

    @Override
    public String getText() {
        Editable text = this.mPasswordEditText.getText();
        return TextUtils.isEmpty(text) ? "" : text.toString();
    }

    @Override
    public void setText(String value) {
        this.mPasswordEditText.setText(value);
    }

    @Override
    public EditText getEditText() {
        return this.mPasswordEditText;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.mPasswordEditText.setEnabled(enabled);
        // Same rule as the copy button of a plain field: it is visible only while editing is off.
        this.mCopyView.setVisibility(enabled ? 8 : 0);
    }

    @Override
    public void setOnCopyClickListener(final Consumer onClickListener) {
        // Replaces any listener the copy view had; the toggle keeps its own listener, set in
        // setOnToggleClickListener.
        this.mCopyView.setOnClickListener(new FieldViewClickListener(5, this, onClickListener));
    }

    @Override
    public void setOnEditClickListener(Consumer action) {
    }

    @Override
    public void cancel() {
    }
}
