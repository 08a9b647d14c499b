/*
 * Builds a name row inside the given LinearLayout from three editable fields for first, middle and
 * last name. It sets an accessibility content description on each text input from string
 * resources, then appends the field containers to the layout in that order.
 */
package com.yandex.browser.personalinfo.detail.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import com.yandex.browser.personaldata.ui.view.FieldView;
import com.yandex.browser.personalinfo.detail.views.EditableFieldView;
import com.yandex.yazeka.R;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NameViewHolder extends BaseFieldViewHolder {
    public final EditableFieldView firstNameField;
    public final EditableFieldView lastNameField;
    public final EditableFieldView middleNameField;

    public NameViewHolder(LinearLayout container) {
        super(container);

        firstNameField = new EditableFieldView(container);
        middleNameField = new EditableFieldView(container);
        lastNameField = new EditableFieldView(container);

        // This list only drives the add loop below, so its order of first, middle, last is the
        // order the fields appear on screen.
        List fields = CollectionsKt.listOf(
                new EditableFieldView[]{firstNameField, middleNameField, lastNameField});

        // Descriptions go on the text inputs rather than on the containers, so screen readers
        // announce them on the element being edited. No hints are set here.
        View firstNameText = firstNameField.textInputView;
        firstNameText.setContentDescription(
                firstNameText.getContext().getString(R.string.personal_info_first_name_content_description));

        View middleNameText = middleNameField.textInputView;
        middleNameText.setContentDescription(
                middleNameText.getContext().getString(R.string.personal_info_middle_name_content_description));

        View lastNameText = lastNameField.textInputView;
        lastNameText.setContentDescription(
                lastNameText.getContext().getString(R.string.personal_info_last_name_content_description));

        Iterator iterator = fields.iterator();
        while (iterator.hasNext()) {
            View view = ((FieldView) iterator.next()).container;
            container.addView(view);
        }
    }
}
