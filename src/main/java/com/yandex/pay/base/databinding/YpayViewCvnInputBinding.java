/*
 * Binds the CVV input view's layout: the CvvInput as root, plus a label, an edit text and a hint
 * text. bind casts the given view to CvvInput and finds the three children with requireViewById.
 * So a wrong root type throws ClassCastException and a missing child throws
 * IllegalArgumentException, instead of yielding null.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.presentation.views.cardbinding.CvvInput;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;

public final class YpayViewCvnInputBinding implements ViewBinding {
    public final CvvInput rootView;
    public final TextView ypayCvnInputLabel;
    public final EditText ypayCvnInputText;
    public final TextView ypayCvnInputTextHint;

    public YpayViewCvnInputBinding(CvvInput rootView, TextView ypayCvnInputLabel, EditText ypayCvnInputText, TextView ypayCvnInputTextHint) {
        this.rootView = rootView;
        this.ypayCvnInputLabel = ypayCvnInputLabel;
        this.ypayCvnInputText = ypayCvnInputText;
        this.ypayCvnInputTextHint = ypayCvnInputTextHint;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayViewCvnInputBinding bind(View view) {
        // Arguments are evaluated left to right, so the root cast runs first, then the label, text
        // and hint lookups; the first missing ID among them is the one that throws.
        return new YpayViewCvnInputBinding((CvvInput) view,
                ViewCompat.requireViewById(view, R.id.ypayCvnInputLabel),
                ViewCompat.requireViewById(view, R.id.ypayCvnInputText),
                ViewCompat.requireViewById(view, R.id.ypayCvnInputTextHint));
    }
}
