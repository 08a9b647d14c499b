/*
 * Binds the error screen: root, back button, image, main button, subtitle and title. Each child is
 * checked with a null test instead of a throwing lookup.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;
import androidx.viewbinding.ViewBindings;
import com.yandex.yazeka.R;

import yads.mx$$ExternalSyntheticLambda0;

public final class YpayFragmentErrorBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BackButtonView ypayErrorBack;
    public final ImageView ypayErrorImageView;
    public final MainButton ypayErrorMainButton;
    public final TextView ypayErrorSubtitle;
    public final TextView ypayErrorTitle;

    public YpayFragmentErrorBinding(ConstraintLayout constraintLayout, BackButtonView backButtonView, ImageView imageView, MainButton mainButton, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.ypayErrorBack = backButtonView;
        this.ypayErrorImageView = imageView;
        this.ypayErrorMainButton = mainButton;
        this.ypayErrorSubtitle = textView;
        this.ypayErrorTitle = textView2;
    }

    /**
     * Each view is looked up only if the previous one was found. ViewBindings.findChildViewById
     * searches the views below the given root and gives null on a miss. i is set to each id just
     * before its lookup, so after a miss it holds the first absent id. For example, if the main
     * button is absent, i is R.id.ypayErrorMainButton and the subtitle and title are never sought.
     */
    public static YpayFragmentErrorBinding bind(View view) {
        int i = R.id.ypayErrorBack;
        BackButtonView backButtonView = (BackButtonView) ViewBindings.findChildViewById(view, R.id.ypayErrorBack);
        if (backButtonView != null) {
            i = R.id.ypayErrorImageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ypayErrorImageView);
            if (imageView != null) {
                i = R.id.ypayErrorMainButton;
                MainButton mainButton = (MainButton) ViewBindings.findChildViewById(view, R.id.ypayErrorMainButton);
                if (mainButton != null) {
                    i = R.id.ypayErrorSubtitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.ypayErrorSubtitle);
                    if (textView != null) {
                        i = R.id.ypayErrorTitle;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.ypayErrorTitle);
                        if (textView2 != null) {
                            // The subtitle is passed before the title, matching the constructor's
                            // textView, textView2 order.
                            return new YpayFragmentErrorBinding((ConstraintLayout) view, backButtonView, imageView, mainButton, textView, textView2);
                        }
                    }
                }
            }
        }
        // The resource name of the missing id goes into the message handed to m$1. If that call
        // returns, the method gives back null, so callers must be ready for it.
        mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public final View getRoot() {
        return this.rootView;
    }
}
