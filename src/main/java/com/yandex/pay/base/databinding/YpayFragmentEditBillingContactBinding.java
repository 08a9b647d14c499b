/*
 * Binds the edit-billing-contact form: four ContactEditText fields, back and main buttons, a
 * remove icon, a shadow divider view and a title. All are held as final references for the life of
 * the binding.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.base.presentation.views.contact.ContactEditText;
import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;

public final class YpayFragmentEditBillingContactBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ContactEditText email;
    public final ContactEditText name;
    public final ContactEditText phone;
    public final ContactEditText surname;
    public final BackButtonView ypayBackButton;
    public final MainButton ypayMainButton;
    public final ImageView ypayRemoveIcon;
    public final View ypayShadowDivider;
    public final TextView ypayTitle;

    /**
     * The four ContactEditText parameters arrive in the order email, name, phone, surname. Since
     * they share a type, a reordering compiles but binds the wrong fields. ypayShadowDivider is a
     * plain View.
     */
    public YpayFragmentEditBillingContactBinding(ConstraintLayout constraintLayout, ContactEditText contactEditText, ContactEditText contactEditText2, ContactEditText contactEditText3, ContactEditText contactEditText4, BackButtonView backButtonView, MainButton mainButton, ImageView imageView, View view, TextView textView) {
        this.rootView = constraintLayout;
        this.email = contactEditText;
        this.name = contactEditText2;
        this.phone = contactEditText3;
        this.surname = contactEditText4;
        this.ypayBackButton = backButtonView;
        this.ypayMainButton = mainButton;
        this.ypayRemoveIcon = imageView;
        this.ypayShadowDivider = view;
        this.ypayTitle = textView;
    }

    /**
     * Returns the root ConstraintLayout as passed to the constructor; it is not looked up again.
     */
    public final View getRoot() {
        return this.rootView;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayFragmentEditBillingContactBinding bind(View view) {
        // Nine ids are looked up under the root in constructor order, and the first absent one
        // stops the build, so the binding is never half-made. Keep this argument list in step with
        // the constructor whenever a view is added to or removed from the layout.
        return new YpayFragmentEditBillingContactBinding((ConstraintLayout) view,
                ViewCompat.requireViewById(view, R.id.email),
                ViewCompat.requireViewById(view, R.id.name),
                ViewCompat.requireViewById(view, R.id.phone),
                ViewCompat.requireViewById(view, R.id.surname),
                ViewCompat.requireViewById(view, R.id.ypayBackButton),
                ViewCompat.requireViewById(view, R.id.ypayMainButton),
                ViewCompat.requireViewById(view, R.id.ypayRemoveIcon),
                ViewCompat.requireViewById(view, R.id.ypayShadowDivider),
                ViewCompat.requireViewById(view, R.id.ypayTitle));
    }
}
