/*
 * Holds the loading screen's root, avatar image, back button and two texts. Callers build it
 * through the constructor with views they have already found.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.buttons.BackButtonView;

public final class YpayFragmentLoadingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ypayAvatar;
    public final BackButtonView ypayLoadingBackButton;
    public final TextView ypayLoadingSubtitle;
    public final TextView ypayLoadingTitle;

    /**
     * The first TextView is the subtitle and the second the title. As both are TextView, a swap
     * compiles unnoticed.
     */
    public YpayFragmentLoadingBinding(ConstraintLayout constraintLayout, ImageView imageView, BackButtonView backButtonView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.ypayAvatar = imageView;
        this.ypayLoadingBackButton = backButtonView;
        this.ypayLoadingSubtitle = textView;
        this.ypayLoadingTitle = textView2;
    }

    public final View getRoot() {
        return this.rootView;
    }
}
