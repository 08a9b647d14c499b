/*
 * Builds an address row inside the supplied LinearLayout from one clickable country field and
 * editable state, city, address and zip code fields. Each field gets its label or hint, and then
 * the field containers are appended to the layout in that order.
 */
package com.yandex.browser.personalinfo.detail.viewholder;

import android.widget.LinearLayout;

import com.yandex.browser.personaldata.ui.view.FieldView;
import com.yandex.browser.personalinfo.detail.views.ClickableFieldView;
import com.yandex.browser.personalinfo.detail.views.EditableFieldView;
import com.yandex.yazeka.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AddressViewHolder extends BaseFieldViewHolder {
    public final EditableFieldView addressField;
    public final EditableFieldView cityField;
    public final ClickableFieldView countryField;
    public final List fields;
    public final EditableFieldView stateField;
    public final EditableFieldView zipCodeField;

    public AddressViewHolder(LinearLayout linearLayout) {
        super(linearLayout);
        this.countryField = new ClickableFieldView(linearLayout);
        this.stateField = new EditableFieldView(linearLayout);
        this.cityField = new EditableFieldView(linearLayout);
        this.addressField = new EditableFieldView(linearLayout);
        this.zipCodeField = new EditableFieldView(linearLayout);
        // The order of this list is the on-screen order, because the loop below adds containers in
        // list order. A field that is created but left out of this list never appears.
        this.fields = CollectionsKt.listOf(
                new FieldView[]{this.countryField, this.stateField, this.cityField, this.addressField,
                        this.zipCodeField});
        // Country cannot be typed into, since ClickableFieldView turns off focus, so it gets a
        // description label instead of an input hint.
        this.countryField.descriptionView.setText(R.string.personal_info_field_country);
        this.stateField.setHint(R.string.personal_info_field_state);
        this.cityField.setHint(R.string.personal_info_field_city);
        this.addressField.setHint(R.string.personal_info_field_address);
        this.zipCodeField.setHint(R.string.personal_info_field_index);
        // The value 6 is EditorInfo.IME_ACTION_DONE. It is set only on the last field, zip code,
        // so the soft keyboard shows a done key there.
        this.zipCodeField.textInputView.setImeOptions(6);
        for (FieldView fieldView : (List<FieldView>) this.fields) {
            linearLayout.addView(fieldView.container);
        }
    }
}
