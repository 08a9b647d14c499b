/*
 * Holds views of the preselect screen that are handed to it already found. The constructor stores
 * each argument in the field of the same role, and getRoot returns the first argument. Whoever
 * constructs it supplies every view, including separate references for rootView_ and rootView.
 */
package com.yandex.payment.sdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;

public final class PaymentsdkActivityPreselectBinding implements ViewBinding {
    /**
     * getRoot returns this field, not rootView; the two are the same object only if the caller
     * passes the same layout twice.
     */
    public final ConstraintLayout rootView_;
    public final View blurView;
    public final View closeArea;
    public final ConstraintLayout containerLayout;
    public final TextView licenseAgreement;
    public final PaymentButtonView preselectButton;
    public final ConstraintLayout rootView;
    public final ImageView slideView;
    public final TextView textViewDebug;

    public PaymentsdkActivityPreselectBinding(ConstraintLayout rootLayout, View blurView, View closeArea, ConstraintLayout containerLayout, TextView licenseAgreement, PaymentButtonView preselectButton, ConstraintLayout rootView, ImageView slideView, TextView textViewDebug) {
        this.rootView_ = rootLayout;
        this.blurView = blurView;
        this.closeArea = closeArea;
        this.containerLayout = containerLayout;
        this.licenseAgreement = licenseAgreement;
        this.preselectButton = preselectButton;
        this.rootView = rootView;
        this.slideView = slideView;
        this.textViewDebug = textViewDebug;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView_;
    }
}
