/*
 * Adapts an EditText plus a copy button to the EditView interface. Text goes to and from the
 * EditText. Enabling the field also toggles the copy button, so copying is offered only while the
 * field is read-only. The copy hook attaches a FieldViewClickListener built with this view, while
 * edit and cancel do nothing.
 */
package com.yandex.browser.passman.password.detail.settings;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.core.util.Consumer;

import com.yandex.browser.passman.password.detail.EditView;
import com.yandex.browser.personaldata.ui.view.FieldViewClickListener;

public final class SettingsEditView implements EditView {
    public final View mCopyView;
    public final EditText mEditText;

    public SettingsEditView(EditText editText, View copyView) {
        this.mEditText = editText;
        this.mCopyView = copyView;
    }

    @Override
    public String getText() {
        Editable text = this.mEditText.getText();
        // Null or empty text yields "" rather than null.
        return TextUtils.isEmpty(text) ? "" : text.toString();
    }

    @Override
    public void setText(String value) {
        this.mEditText.setText(value);
    }

    @Override
    public EditText getEditText() {
        return this.mEditText;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.mEditText.setEnabled(enabled);
        // 8 is View.GONE and 0 is View.VISIBLE, so enabled true hides the copy button and false
        // shows it.
        this.mCopyView.setVisibility(enabled ? 8 : 0);
    }

    @Override
    public void setOnEditClickListener(Consumer action) {
    }

    @Override
    public void setOnCopyClickListener(final Consumer copyClickListener) {
        // setOnClickListener replaces whatever listener the copy view had before.
        this.mCopyView.setOnClickListener(new FieldViewClickListener(3, this, copyClickListener));
    }

    @Override
    public void cancel() {
    }
}
