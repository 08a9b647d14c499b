package com.yandex.browser.personaldata.ui.view;

import android.view.View;
import android.widget.EditText;

import com.yandex.yazeka.R;

/**
 * Mode of a field that holds text: the text stands in the input and the description above it, so
 * the field always takes the filled height. Editing keeps the text and shows the cursor.
 */
public final class EditableDataFieldTextState implements EditableDataFieldView$State {
    public final EditableDataFieldView mView;

    public EditableDataFieldTextState(EditableDataFieldView view, String text) {
        mView = view;
        view.textInputView.setText(text);
    }

    @Override
    public void disable() {
        EditText input = mView.textInputView;
        input.setHint(null);
        mView.descriptionView.setText(mView.description);
        input.setCursorVisible(false);
        input.setEnabled(true);
        mView.descriptionView.setVisibility(View.VISIBLE);
        mView.setHeight(R.dimen.bro_personal_data_filled_field_height);
        mView.updateIcons();
    }

    @Override
    public void enable() {
        EditText input = mView.textInputView;
        input.setHint(null);
        input.setCursorVisible(true);
        input.setEnabled(true);
        mView.descriptionView.setVisibility(View.VISIBLE);
        mView.setHeight(R.dimen.bro_personal_data_filled_field_height);
        mView.updateIcons();
    }
}
