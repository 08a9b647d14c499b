package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.buttons.MainButton;

/**
 * Fields are final and set once in the constructor. No view lookup is done here.
 */
public final class YpayFragmentBackendErrorBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MainButton ypayButton;
    public final ImageView ypayClose;
    public final View ypayHeaderSpace;
    public final YpayItemPaymentResultErrorBinding ypayUnknownErrorInfo;
    public final TextView ypayUnknownErrorTextviewSessionId;

    /**
     * The plain View argument becomes ypayHeaderSpace, and the single TextView becomes the session
     * ID label.
     */
    public YpayFragmentBackendErrorBinding(ConstraintLayout constraintLayout, MainButton mainButton, ImageView imageView, View view, YpayItemPaymentResultErrorBinding ypayItemPaymentResultErrorBinding, TextView textView) {
        this.rootView = constraintLayout;
        this.ypayButton = mainButton;
        this.ypayClose = imageView;
        this.ypayHeaderSpace = view;
        this.ypayUnknownErrorInfo = ypayItemPaymentResultErrorBinding;
        this.ypayUnknownErrorTextviewSessionId = textView;
    }

    /**
     * Returns the ConstraintLayout passed first to the constructor.
     */
    public final View getRoot() {
        return this.rootView;
    }
}
