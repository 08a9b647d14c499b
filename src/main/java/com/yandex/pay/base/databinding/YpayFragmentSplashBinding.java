/*
 * Keeps typed references to the views of the loading screen: a bottom bar, a back button and five
 * placeholder views for the add-card button, cards, cart info, cart sum and Plus card. bind casts
 * the top view to ConstraintLayout and resolves the children with ViewCompat.requireViewById in
 * constructor order. getRoot returns the top view.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.core.widgets.buttons.BackButtonView;
import androidx.core.view.ViewCompat;
import com.yandex.yazeka.R;

public final class YpayFragmentSplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as LinearLayout, so the view under this id must be one or bind fails with a cast
     * error.
     */
    @NonNull
    public final LinearLayout ypayBottomBar;

    @NonNull
    public final BackButtonView ypayPaymentBackButton;

    /**
     * The five placeholder fields are plain Views, so any view class is accepted under their ids.
     */
    @NonNull
    public final View ypayShimmerAddCard;

    @NonNull
    public final View ypayShimmerCards;

    @NonNull
    public final View ypayShimmerCartInfo;

    @NonNull
    public final View ypayShimmerCartSum;

    @NonNull
    public final View ypayShimmerPlusCardView;

    /**
     * The five View arguments are all the same type, so only their position maps them to add-card,
     * cards, cart info, cart sum and Plus card, in that order.
     */
    public YpayFragmentSplashBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull BackButtonView backButtonView, @NonNull View view, @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5) {
        this.rootView = constraintLayout;
        this.ypayBottomBar = linearLayout;
        this.ypayPaymentBackButton = backButtonView;
        this.ypayShimmerAddCard = view;
        this.ypayShimmerCards = view2;
        this.ypayShimmerCartInfo = view3;
        this.ypayShimmerCartSum = view4;
        this.ypayShimmerPlusCardView = view5;
    }

    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /** Binds to an inflated layout; a required view missing from it throws. */
    public static YpayFragmentSplashBinding bind(View view) {
        // The lookups must stay in the same order as the constructor's View parameters, or
        // placeholders would be bound to the wrong fields without any error.
        return new YpayFragmentSplashBinding((ConstraintLayout) view,
                ViewCompat.requireViewById(view, R.id.ypayBottomBar),
                ViewCompat.requireViewById(view, R.id.ypayPaymentBackButton),
                ViewCompat.requireViewById(view, R.id.ypayShimmerAddCard),
                ViewCompat.requireViewById(view, R.id.ypayShimmerCards),
                ViewCompat.requireViewById(view, R.id.ypayShimmerCartInfo),
                ViewCompat.requireViewById(view, R.id.ypayShimmerCartSum),
                ViewCompat.requireViewById(view, R.id.ypayShimmerPlusCardView));
    }
}
