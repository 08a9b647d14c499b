/*
 * Gives typed access to the confirm-exit sheet's root and its four child views: bind resolves each
 * one from an inflated view, the constructor keeps them in final fields, and getRoot returns the
 * root as ViewBinding requires.
 */
package com.yandex.payment.sdk.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.yandex.yazeka.R;

/**
 * Binding of paymentsdk_layout_confirm_exit, the sheet that asks whether to leave the payment.
 */
public final class PaymentsdkLayoutConfirmExitBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView brandIcon;
    public final Button confirmButton;
    public final Button hideButton;
    public final TextView titleConfirmExitTextView;

    /**
     * Takes the views already resolved and checks none of them; bind is what looks them up.
     */
    public PaymentsdkLayoutConfirmExitBinding(FrameLayout rootView, ImageView brandIcon, Button confirmButton,
            Button hideButton, TextView titleConfirmExitTextView) {
        this.rootView = rootView;
        this.brandIcon = brandIcon;
        this.confirmButton = confirmButton;
        this.hideButton = hideButton;
        this.titleConfirmExitTextView = titleConfirmExitTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static PaymentsdkLayoutConfirmExitBinding bind(View view) {
        // The passed view is itself cast and kept as the root, so the layout's root must be a
        // FrameLayout; otherwise a ClassCastException is thrown before any child lookup runs.
        return new PaymentsdkLayoutConfirmExitBinding((FrameLayout) view,
                ViewCompat.requireViewById(view, R.id.brandIcon),
                ViewCompat.requireViewById(view, R.id.confirmButton),
                ViewCompat.requireViewById(view, R.id.hideButton),
                ViewCompat.requireViewById(view, R.id.titleConfirmExitTextView));
    }
}
