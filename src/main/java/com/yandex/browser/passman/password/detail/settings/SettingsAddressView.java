/*
 * Adapts an EditText and the view around it to the AddressView interface. Reading text, writing
 * text, enabling and access to the edit text all go to the EditText. Visibility goes to the
 * container, so the whole row appears or disappears together. The edit, copy and cancel hooks do
 * nothing.
 */
package com.yandex.browser.passman.password.detail.settings;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.core.util.Consumer;

import com.yandex.browser.passman.password.detail.AddressView;

public final class SettingsAddressView implements AddressView {
    public final View mAddressContainerView;
    public final EditText mAddressEditText;

    public SettingsAddressView(EditText addressEditText, View addressContainerView) {
        this.mAddressEditText = addressEditText;
        this.mAddressContainerView = addressContainerView;
    }

    @Override
    public String getText() {
        Editable text = this.mAddressEditText.getText();
        // A null or zero-length Editable both come back as "", so callers never receive null.
        return TextUtils.isEmpty(text) ? "" : text.toString();
    }

    @Override
    public void setText(String value) {
        this.mAddressEditText.setText(value);
    }

    @Override
    public void setVisibility(int visibility) {
        this.mAddressContainerView.setVisibility(visibility);
    }

    @Override
    public EditText getEditText() {
        return this.mAddressEditText;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.mAddressEditText.setEnabled(enabled);
    }

    /**
     * The listener passed here, like the one passed to the copy hook, is dropped: it is not stored
     * and not attached to any view.
     */
    @Override
    public void setOnEditClickListener(Consumer editClickListener) {
    }

    @Override
    public void setOnCopyClickListener(Consumer copyClickListener) {
    }

    @Override
    public void cancel() {
    }
}
