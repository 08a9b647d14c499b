package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.presentation.views.cardbinding.ExpirationDateInput;

/**
 * Binds the expiration date input: a label, an EditText and a hint. Unlike the shared bindings,
 * this class serves one layout, so getRoot needs no classId switch.
 */
public final class YpayViewExpirationDateInputBinding implements ViewBinding {
    public final ExpirationDateInput rootView;
    public final TextView ypayExpirationDateInputLabel;
    public final EditText ypayExpirationDateInputText;
    public final TextView ypayExpirationDateInputTextHint;

    public YpayViewExpirationDateInputBinding(ExpirationDateInput rootView, TextView ypayExpirationDateInputLabel, EditText ypayExpirationDateInputText, TextView ypayExpirationDateInputTextHint) {
        this.rootView = rootView;
        this.ypayExpirationDateInputLabel = ypayExpirationDateInputLabel;
        this.ypayExpirationDateInputText = ypayExpirationDateInputText;
        this.ypayExpirationDateInputTextHint = ypayExpirationDateInputTextHint;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
