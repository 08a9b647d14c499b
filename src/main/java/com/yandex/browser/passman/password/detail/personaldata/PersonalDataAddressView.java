/*
 * Adapts an address field to the shared placeholder edit-view behaviour for the AddressView
 * contract, while ignoring visibility requests.
 */
package com.yandex.browser.passman.password.detail.personaldata;

import android.view.ViewGroup;

import com.yandex.browser.passman.password.detail.AddressView;
import com.yandex.browser.passman.password.detail.EditViewWithPlaceholder;
import com.yandex.browser.personaldata.ui.view.EditableDataFieldView;

public final class PersonalDataAddressView extends EditViewWithPlaceholder implements AddressView {
    public PersonalDataAddressView(ViewGroup parent, EditableDataFieldView addressField) {
        super(parent, addressField);
    }

    /**
     * Deliberately empty, so visibility calls made through AddressView never change this field.
     */
    @Override
    public void setVisibility(int visibility) {
    }
}
