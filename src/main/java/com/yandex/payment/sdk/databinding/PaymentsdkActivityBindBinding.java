/*
 * Binds the views of the paymentsdk_activity_bind layout. inflate builds the layout with no parent
 * and looks up each required child by ID in a fixed order. Only if every lookup succeeds does it
 * construct the binding from the views it keeps. Some children, such as the fragment containers
 * and the content layout, are checked for presence but not stored. The local id holds the ID
 * currently being looked up, so the failure path can name the first missing view.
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

public final class PaymentsdkActivityBindBinding implements ViewBinding {
    /**
     * When built by inflate, rootView_ and rootView receive the same inflated ConstraintLayout;
     * getRoot returns rootView_.
     */
    public final ConstraintLayout rootView_;
    public final PaymentButtonView bindButton;
    public final View blurView;
    public final View closeArea;
    public final ConstraintLayout containerLayout;
    public final ConstraintLayout rootView;
    public final FrameLayout sheetContainer;
    public final ImageView slideView;
    public final TextView textViewDebug;

    public PaymentsdkActivityBindBinding(ConstraintLayout rootLayout, PaymentButtonView bindButton, View blurView, View closeArea, ConstraintLayout containerLayout, ConstraintLayout rootView, FrameLayout sheetContainer, ImageView slideView, TextView textViewDebug) {
        this.rootView_ = rootLayout;
        this.bindButton = bindButton;
        this.blurView = blurView;
        this.closeArea = closeArea;
        this.containerLayout = containerLayout;
        this.rootView = rootView;
        this.sheetContainer = sheetContainer;
        this.slideView = slideView;
        this.textViewDebug = textViewDebug;
    }

    public static PaymentsdkActivityBindBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the layout's own root view unattached, so
        // the caller must add it to a window or container.
        View root = layoutInflater.inflate(R.layout.paymentsdk_activity_bind, (ViewGroup) null, false);
        int id = R.id.bind_button;
        // Each lookup searches the root's descendants for that ID, and a null result drops
        // straight to the failure path, skipping every later lookup.
        PaymentButtonView bindButton = (PaymentButtonView) ViewBindings.findChildViewById(root, R.id.bind_button);
        if (bindButton != null) {
            id = R.id.blur_view;
            View blurView = ViewBindings.findChildViewById(root, R.id.blur_view);
            if (blurView != null) {
                id = R.id.challenge_fragment;
                // The challenge fragment container must exist but is not kept; the cast result is
                // only null-checked.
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
                                    id = R.id.fragment_container;
                                    if (((FrameLayout) ViewBindings.findChildViewById(root, R.id.fragment_container)) != null) {
                                        // The inflated root itself becomes the ConstraintLayout
                                        // used for both root fields; a layout whose root has
                                        // another type would throw ClassCastException here.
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
                                                    // Reached only after all eleven child lookups
                                                    // returned non-null views; rootLayout is passed
                                                    // twice, once for each root field.
                                                    return new PaymentsdkActivityBindBinding(rootLayout, bindButton, blurView, closeArea, containerLayout, rootLayout, sheetContainer, slideView, textViewDebug);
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
        // Reached when any lookup returned null, and id still holds that view's ID. For example,
        // if slide_view is absent, the message ends with the full resource name of slide_view and
        // textViewDebug is never searched for.
        mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView_;
    }
}
