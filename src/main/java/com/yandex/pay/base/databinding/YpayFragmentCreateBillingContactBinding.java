/*
 * Binds the create-billing-contact form: two ContactEditText fields for email and phone, back and
 * main buttons, and a title.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.presentation.views.contact.ContactEditText;
import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;

public final class YpayFragmentCreateBillingContactBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ContactEditText email;
    public final ContactEditText phone;
    public final BackButtonView ypayBackButton;
    public final MainButton ypayMainButton;
    public final TextView ypayTitle;

    /**
     * email and phone share a type, so the compiler cannot catch a swap; the first ContactEditText
     * must be the email field.
     */
    public YpayFragmentCreateBillingContactBinding(ConstraintLayout constraintLayout, ContactEditText contactEditText, ContactEditText contactEditText2, BackButtonView backButtonView, MainButton mainButton, TextView textView) {
        this.rootView = constraintLayout;
        this.email = contactEditText;
        this.phone = contactEditText2;
        this.ypayBackButton = backButtonView;
        this.ypayMainButton = mainButton;
        this.ypayTitle = textView;
    }

    /**
     * Returns the ConstraintLayout root exactly as passed in.
     */
    public final View getRoot() {
        return this.rootView;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayFragmentCreateBillingContactBinding bind(View view) {
        // Lookups follow the constructor order, email then phone. The ConstraintLayout cast throws
        // when the root differs, so a layout change must keep these five ids under a
        // ConstraintLayout root.
        return new YpayFragmentCreateBillingContactBinding((ConstraintLayout) view,
                ViewCompat.requireViewById(view, R.id.email),
                ViewCompat.requireViewById(view, R.id.phone),
                ViewCompat.requireViewById(view, R.id.ypayBackButton),
                ViewCompat.requireViewById(view, R.id.ypayMainButton),
                ViewCompat.requireViewById(view, R.id.ypayTitle));
    }
}
