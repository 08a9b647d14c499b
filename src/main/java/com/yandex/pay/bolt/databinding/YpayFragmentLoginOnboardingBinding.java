/*
 * Typed view holder for a ConstraintLayout root with a BackButtonView and a MainButton. bind
 * builds it from an inflated view and exposes the views through public final fields.
 */
package com.yandex.pay.bolt.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;

public final class YpayFragmentLoginOnboardingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BackButtonView ypayBackButton;
    public final MainButton ypayLoginButton;

    /**
     * Stores the references as given; only the bind path guarantees that they are non-null.
     */
    public YpayFragmentLoginOnboardingBinding(ConstraintLayout rootView, BackButtonView ypayBackButton, MainButton ypayLoginButton) {
        this.rootView = rootView;
        this.ypayBackButton = ypayBackButton;
        this.ypayLoginButton = ypayLoginButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayFragmentLoginOnboardingBinding bind(View view) {
        // A root of another layout class throws ClassCastException before any child lookup, and an
        // absent id throws from requireViewById.
        return new YpayFragmentLoginOnboardingBinding((ConstraintLayout) view,
                ViewCompat.requireViewById(view, R.id.ypayBackButton),
                ViewCompat.requireViewById(view, R.id.ypayLoginButton));
    }
}
