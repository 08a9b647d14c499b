/*
 * Binds the views of the paymentsdk_activity_payment layout. inflate builds the layout without a
 * parent and then checks thirteen child IDs one after another. The first missing view stops the
 * chain; otherwise the binding is constructed from the views it keeps. Five containers
 * (challenge_fragment, content_layout, exit_fragment_container, fragment_container and
 * loading_fragment_container) are only required to exist and are not stored. getRoot hands the
 * inflated root back to whoever attaches it.
 */
package com.yandex.payment.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;
import androidx.viewbinding.ViewBindings;
import com.yandex.yazeka.R;

import yads.mx$$ExternalSyntheticLambda0;

public final class PaymentsdkActivityPaymentBinding implements ViewBinding {
    /**
     * When built by inflate, this and rootView are the same inflated ConstraintLayout; getRoot
     * returns this one.
     */
    public final ConstraintLayout rootView_;
    public final View blurView;
    public final View closeArea;
    public final ConstraintLayout containerLayout;
    public final TextView footerText;
    public final PaymentButtonView payButton;
    public final ConstraintLayout rootView;
    public final FrameLayout sheetContainer;
    public final ImageView slideView;
    public final TextView textViewDebug;

    public PaymentsdkActivityPaymentBinding(ConstraintLayout rootLayout, View blurView, View closeArea, ConstraintLayout containerLayout, TextView footerText, PaymentButtonView payButton, ConstraintLayout rootView, FrameLayout sheetContainer, ImageView slideView, TextView textViewDebug) {
        this.rootView_ = rootLayout;
        this.blurView = blurView;
        this.closeArea = closeArea;
        this.containerLayout = containerLayout;
        this.footerText = footerText;
        this.payButton = payButton;
        this.rootView = rootView;
        this.sheetContainer = sheetContainer;
        this.slideView = slideView;
        this.textViewDebug = textViewDebug;
    }

    public static PaymentsdkActivityPaymentBinding inflate(LayoutInflater layoutInflater) {
        // Inflating with a null parent and attachToRoot false yields the unattached root, so
        // layout params from a parent are not applied here.
        View root = layoutInflater.inflate(R.layout.paymentsdk_activity_payment, (ViewGroup) null, false);
        // id is reassigned before every lookup so that, when a lookup fails, it holds exactly the
        // ID that was missing.
        int id = R.id.blur_view;
        View blurView = ViewBindings.findChildViewById(root, R.id.blur_view);
        if (blurView != null) {
            id = R.id.challenge_fragment;
            if (((FrameLayout) ViewBindings.findChildViewById(root, R.id.challenge_fragment)) != null) {
                id = R.id.close_area;
                View closeArea = ViewBindings.findChildViewById(root, R.id.close_area);
                if (closeArea != null) {
                    id = R.id.container_layout;
                    ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.container_layout);
                    if (containerLayout != null) {
                        id = R.id.content_layout;
                        if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.content_layout)) != null) {
                            id = R.id.exit_fragment_container;
                            if (((FrameLayout) ViewBindings.findChildViewById(root, R.id.exit_fragment_container)) != null) {
                                // Lookup order decides which ID is reported: if both footer_text
                                // and pay_button are missing, only footer_text is named, because
                                // the chain stops at the first null.
                                id = R.id.footer_text;
                                TextView footerText = (TextView) ViewBindings.findChildViewById(root, R.id.footer_text);
                                if (footerText != null) {
                                    id = R.id.fragment_container;
                                    if (((FrameLayout) ViewBindings.findChildViewById(root, R.id.fragment_container)) != null) {
                                        id = R.id.loading_fragment_container;
                                        // The loading fragment container is required, but like the
                                        // other fragment containers it is only null-checked and
                                        // not stored.
                                        if (((FrameLayout) ViewBindings.findChildViewById(root, R.id.loading_fragment_container)) != null) {
                                            id = R.id.pay_button;
                                            PaymentButtonView payButton = (PaymentButtonView) ViewBindings.findChildViewById(root, R.id.pay_button);
                                            if (payButton != null) {
                                                // The root view itself is cast to ConstraintLayout
                                                // and later fills both root fields; a different root
                                                // type in the layout would throw ClassCastException
                                                // here.
                                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                id = R.id.sheet_container;
                                                FrameLayout sheetContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.sheet_container);
                                                if (sheetContainer != null) {
                                                    id = R.id.slide_view;
                                                    ImageView slideView = (ImageView) ViewBindings.findChildViewById(root, R.id.slide_view);
                                                    if (slideView != null) {
                                                        id = R.id.textViewDebug;
                                                        TextView textViewDebug = (TextView) ViewBindings.findChildViewById(root, R.id.textViewDebug);
                                                        if (textViewDebug != null) {
                                                            // Constructed only after all thirteen lookups
                                                            // succeed; rootLayout is passed for both rootView_
                                                            // and rootView.
                                                            return new PaymentsdkActivityPaymentBinding(rootLayout, blurView, closeArea, containerLayout, footerText, payButton, rootLayout, sheetContainer, slideView, textViewDebug);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup, with id still naming it. For example, a layout without
        // pay_button produces a message ending in the resource name of pay_button, and
        // sheet_container, slide_view and textViewDebug are never looked up.
        mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView_;
    }
}
