/*
 * Binds the card number input view's layout: the CardNumberInput itself as root, plus a label, a
 * plain text field, a hint text and a second, masked text field. The constructor stores the
 * references as given and getRoot returns the CardNumberInput, so no lookup or type check happens
 * here.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.presentation.views.cardbinding.CardNumberInput;

public final class YpayViewCardNumberInputBinding implements ViewBinding {
    public final CardNumberInput rootView;
    public final TextView ypayPanInputLabel;
    public final EditText ypayPanInputText;
    public final TextView ypayPanInputTextHint;
    public final EditText ypayPanInputTextMasked;

    public YpayViewCardNumberInputBinding(CardNumberInput rootView, TextView ypayPanInputLabel, EditText ypayPanInputText, TextView ypayPanInputTextHint, EditText ypayPanInputTextMasked) {
        this.rootView = rootView;
        this.ypayPanInputLabel = ypayPanInputLabel;
        this.ypayPanInputText = ypayPanInputText;
        this.ypayPanInputTextHint = ypayPanInputTextHint;
        this.ypayPanInputTextMasked = ypayPanInputTextMasked;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
