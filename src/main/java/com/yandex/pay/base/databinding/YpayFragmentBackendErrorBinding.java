/*
 * Binds the backend-error screen: a root layout, its button, close icon, header spacer, session-id
 * text, and a nested binding for the included error-info block.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.buttons.MainButton;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;

public final class YpayFragmentBackendErrorBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MainButton ypayButton;
    public final ImageView ypayClose;
    public final View ypayHeaderSpace;
    public final YpayItemPaymentResultErrorBinding ypayUnknownErrorInfo;
    public final TextView ypayUnknownErrorTextviewSessionId;

    /**
     * The ypayUnknownErrorInfo parameter is a finished child binding, not a raw view, so callers
     * must bind the included block first.
     */
    public YpayFragmentBackendErrorBinding(ConstraintLayout constraintLayout, MainButton mainButton, ImageView imageView, View view, YpayItemPaymentResultErrorBinding ypayItemPaymentResultErrorBinding, TextView textView) {
        this.rootView = constraintLayout;
        this.ypayButton = mainButton;
        this.ypayClose = imageView;
        this.ypayHeaderSpace = view;
        this.ypayUnknownErrorInfo = ypayItemPaymentResultErrorBinding;
        this.ypayUnknownErrorTextviewSessionId = textView;
    }

    public final View getRoot() {
        return this.rootView;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayFragmentBackendErrorBinding bind(View view) {
        // The included block is found by its id on this root and handed to
        // YpayItemPaymentResultErrorBinding.bind, which runs before this constructor. The header
        // spacer is kept as a plain View, so a view of any type fits there.
        return new YpayFragmentBackendErrorBinding((ConstraintLayout) view,
                ViewCompat.requireViewById(view, R.id.ypayButton),
                ViewCompat.requireViewById(view, R.id.ypayClose),
                ViewCompat.requireViewById(view, R.id.ypayHeaderSpace),
                YpayItemPaymentResultErrorBinding.bind(ViewCompat.requireViewById(view, R.id.ypayUnknownErrorInfo)),
                ViewCompat.requireViewById(view, R.id.ypayUnknownErrorTextviewSessionId));
    }
}
