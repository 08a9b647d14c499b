/*
 * Row holder for a single editable field. The field's container becomes the item view, and its
 * text input gets the done keyboard action.
 */
package com.yandex.browser.personalinfo.detail.viewholder;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.yandex.browser.personalinfo.detail.views.EditableFieldView;

public final class SingleEditableViewHolder extends BaseFieldViewHolder {
    public final EditableFieldView editableFieldView;

    public SingleEditableViewHolder(EditableFieldView editableFieldView) {
        super(editableFieldView.container);
        this.editableFieldView = editableFieldView;

        // IME_ACTION_DONE makes the soft keyboard show a done key for this input instead of its
        // default action.
        TextView textInputView = editableFieldView.textInputView;
        textInputView.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }
}
