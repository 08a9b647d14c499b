/*
 * Holds references to the label, text field and hint views of a CVV input layout. They are exposed
 * as public final fields that are set once in the constructor and never reassigned. getRoot
 * returns the enclosing CvvInputView.
 */
package com.yandex.fintechsdk.feature.bdui.api.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.yandex.fintechsdk.feature.bdui.internal.customview.cardInputView.views.CvvInputView;

public final class FinsdkViewCvvInputBinding implements ViewBinding {
    public final TextView finsdkCvvInputLabel;
    public final EditText finsdkCvvInputText;
    public final TextView finsdkCvvInputTextHint;
    public final CvvInputView rootView;

    public FinsdkViewCvvInputBinding(CvvInputView rootView, TextView finsdkCvvInputLabel, EditText finsdkCvvInputText, TextView finsdkCvvInputTextHint) {
        this.rootView = rootView;
        this.finsdkCvvInputLabel = finsdkCvvInputLabel;
        this.finsdkCvvInputText = finsdkCvvInputText;
        this.finsdkCvvInputTextHint = finsdkCvvInputTextHint;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the same object as rootView, widened to View for the ViewBinding interface.
        return this.rootView;
    }
}
