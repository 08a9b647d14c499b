/*
 * Keeps typed references to the split-payment info screen: a main button, a link text and a title
 * text under a ConstraintLayout root. bind resolves the three children with
 * ViewCompat.requireViewById and passes them to the constructor in order.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.buttons.MainButton;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;

public final class YpayFragmentSplitInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MainButton ypayMainButton;

    @NonNull
    public final TextView ypayTextviewLink;

    @NonNull
    public final TextView ypayTextviewTitle;

    /**
     * The first TextView argument is the link and the second is the title; both have the same
     * type, so swapping them would still compile.
     */
    public YpayFragmentSplitInfoBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MainButton mainButton, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.ypayMainButton = mainButton;
        this.ypayTextviewLink = textView;
        this.ypayTextviewTitle = textView2;
    }

    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayFragmentSplitInfoBinding bind(View view) {
        // The top view must be a ConstraintLayout, and the main button's id must hold a
        // MainButton, or a ClassCastException follows.
        return new YpayFragmentSplitInfoBinding((ConstraintLayout) view,
                ViewCompat.requireViewById(view, R.id.ypayMainButton),
                ViewCompat.requireViewById(view, R.id.ypayTextviewLink),
                ViewCompat.requireViewById(view, R.id.ypayTextviewTitle));
    }
}
