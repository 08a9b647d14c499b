/*
 * Holds references to the label, text field and hint views of an expiration date input layout.
 * They are exposed as public final fields that the constructor sets once and nothing reassigns.
 * getRoot returns the enclosing ExpirationDateInputView, so consumers get the container and its
 * children from one object.
 */
package com.yandex.fintechsdk.feature.bdui.api.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.yandex.fintechsdk.feature.bdui.internal.customview.cardInputView.views.ExpirationDateInputView;

public final class FinsdkViewExpirationDateInputBinding implements ViewBinding {
    public final TextView finsdkExpirationDateInputLabel;
    public final EditText finsdkExpirationDateInputText;
    public final TextView finsdkExpirationDateInputTextHint;
    public final ExpirationDateInputView rootView;

    public FinsdkViewExpirationDateInputBinding(ExpirationDateInputView rootView, TextView finsdkExpirationDateInputLabel, EditText finsdkExpirationDateInputText, TextView finsdkExpirationDateInputTextHint) {
        this.rootView = rootView;
        this.finsdkExpirationDateInputLabel = finsdkExpirationDateInputLabel;
        this.finsdkExpirationDateInputText = finsdkExpirationDateInputText;
        this.finsdkExpirationDateInputTextHint = finsdkExpirationDateInputTextHint;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the same object as rootView, widened to View for the ViewBinding interface.
        return this.rootView;
    }
}
