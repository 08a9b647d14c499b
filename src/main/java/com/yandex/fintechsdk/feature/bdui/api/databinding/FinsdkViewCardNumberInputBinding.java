/*
 * Holds references to the child views of a card number input layout: a label, a hint, and two text
 * fields, one of them named as masked. The constructor only stores the views it is given. Callers
 * read them as public final fields, and getRoot returns the CardNumberInputView that contains
 * them.
 */
package com.yandex.fintechsdk.feature.bdui.api.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.yandex.fintechsdk.feature.bdui.internal.customview.cardInputView.views.CardNumberInputView;

public final class FinsdkViewCardNumberInputBinding implements ViewBinding {
    public final TextView finsdkPanInputLabel;
    public final EditText finsdkPanInputText;
    public final TextView finsdkPanInputTextHint;
    public final EditText finsdkPanInputTextMasked;
    public final CardNumberInputView rootView;

    public FinsdkViewCardNumberInputBinding(CardNumberInputView rootView, TextView finsdkPanInputLabel, EditText finsdkPanInputText, TextView finsdkPanInputTextHint, EditText finsdkPanInputTextMasked) {
        this.rootView = rootView;
        this.finsdkPanInputLabel = finsdkPanInputLabel;
        this.finsdkPanInputText = finsdkPanInputText;
        this.finsdkPanInputTextHint = finsdkPanInputTextHint;
        this.finsdkPanInputTextMasked = finsdkPanInputTextMasked;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the same object as rootView, widened to View as the ViewBinding interface
        // requires, while the field keeps the concrete CardNumberInputView type.
        return this.rootView;
    }
}
