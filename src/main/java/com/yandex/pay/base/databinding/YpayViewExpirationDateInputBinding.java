/*
 * Binds the expiration date input view's layout: the ExpirationDateInput as root, plus a label, an
 * edit text and a hint text. inflate attaches the layout's views to the given parent and then
 * hands that same parent to bind. bind casts parent to ExpirationDateInput and finds the three
 * children with requireViewById. A parent of another type throws ClassCastException, and a missing
 * child throws IllegalArgumentException.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.presentation.views.cardbinding.ExpirationDateInput;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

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

    /** Inflates the merged layout into parent, which is the ExpirationDateInput itself, and binds it. */
    public static YpayViewExpirationDateInputBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent without an attach flag attaches the inflated views to it, which must
        // happen before bind so that the child lookups can find them.
        inflater.inflate(R.layout.ypay_view_expiration_date_input, parent);
        // parent is bound rather than the value inflate returns, because the merged views sit
        // directly under parent.
        return bind(parent);
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayViewExpirationDateInputBinding bind(View view) {
        // The cast to ExpirationDateInput runs before any lookup, so a wrong root type fails
        // before a missing child can; the lookups then go label, text, hint.
        return new YpayViewExpirationDateInputBinding((ExpirationDateInput) view,
                ViewCompat.requireViewById(view, R.id.ypayExpirationDateInputLabel),
                ViewCompat.requireViewById(view, R.id.ypayExpirationDateInputText),
                ViewCompat.requireViewById(view, R.id.ypayExpirationDateInputTextHint));
    }
}
