/*
 * Shared icon constants for personal-data fields, each pairing a drawable with a
 * content-description string.
 */
package com.yandex.browser.personaldata.ui.view;

import com.yandex.yazeka.R;

public abstract class EditableTextViewIcons {
    /**
     * COPY and DELETE pass false for showWhenTextIsEmpty, while EDIT passes true.
     */
    public static final EditableTextView$Icon COPY = new EditableTextView$Icon(R.drawable.bro_personal_data_field_icon_copy, R.string.bro_personal_data_field_button_copy, false);
    public static final EditableTextView$Icon EDIT = new EditableTextView$Icon(R.drawable.bro_personal_data_field_icon_edit, R.string.bro_personal_data_field_button_edit, true);
    public static final EditableTextView$Icon DELETE = new EditableTextView$Icon(R.drawable.bro_personal_data_field_icon_delete, R.string.bro_personal_data_item_menu_delete, false);
}
