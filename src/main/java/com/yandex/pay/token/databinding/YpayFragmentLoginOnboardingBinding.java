/*
 * Holds typed references to the login onboarding layout's root ConstraintLayout, back button and
 * login button. Instances normally come from bind, which works over a view that is already
 * inflated, and getRoot returns the root view to view-binding consumers.
 */
package com.yandex.pay.token.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;

public final class YpayFragmentLoginOnboardingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BackButtonView ypayBackButton;

    @NonNull
    public final MainButton ypayLoginButton;

    public YpayFragmentLoginOnboardingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull BackButtonView ypayBackButton,
            @NonNull MainButton ypayLoginButton
    ) {
        this.rootView = rootView;
        this.ypayBackButton = ypayBackButton;
        this.ypayLoginButton = ypayLoginButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayFragmentLoginOnboardingBinding bind(View view) {
        // The passed view is itself cast to ConstraintLayout, so it must be the layout root or the
        // cast throws. Both buttons are then looked up by id beneath that view.
        return new YpayFragmentLoginOnboardingBinding((ConstraintLayout) view,
                ViewCompat.requireViewById(view, R.id.ypayBackButton),
                ViewCompat.requireViewById(view, R.id.ypayLoginButton));
    }
}
