/*
 * Contract for an editable detail field: reading and setting text, enabling or cancelling editing,
 * and copy and edit click listeners. EditViewWithPlaceholder implements it.
 */
package com.yandex.browser.passman.password.detail;

import android.widget.EditText;

import androidx.core.util.Consumer;

public interface EditView {
    void cancel();

    EditText getEditText();

    String getText();

    void setEnabled(boolean enabled);

    void setOnCopyClickListener(Consumer listener);

    void setOnEditClickListener(Consumer listener);

    void setText(String title);
}
