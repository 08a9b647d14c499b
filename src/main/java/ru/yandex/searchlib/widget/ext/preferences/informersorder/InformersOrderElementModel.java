/*
 * One row of the element-order list: an element paired with whether it starts enabled, with all
 * behavior taken from the base model.
 */
package ru.yandex.searchlib.widget.ext.preferences.informersorder;

import androidx.annotation.NonNull;

import ru.yandex.searchlib.widget.ext.preferences.BaseInformerPreferenceElementModel;

public final class InformersOrderElementModel extends BaseInformerPreferenceElementModel {

    public InformersOrderElementModel(@NonNull Object element, boolean enable) {
        super(element, enable);
    }
}
